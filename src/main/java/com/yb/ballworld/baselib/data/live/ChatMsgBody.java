/*
 * Carries one chat message between the IM layer and the chat lists: the sender's profile and
 * badges, what was sent, and a local send status. Nearly every field arrives as received and is
 * only read; setters exist for just seven of them: sender id and name, message type, content, the
 * linked user's id and name, and the status.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * One chat-room message as the chat lists show it: who sent it (badges, levels, identity in the
 * room), its type and content (text, gift, return gift, mount, colour barrage, link, @mention) and
 * its send status (0 sending, 1 sent, 2 failed). Sent over the IM as its JSON.
 */
public class ChatMsgBody {

    private String userId;
    private String nickName;
    private String userType;
    private String identity;
    /**
     * experienceLevel is an int, while nobleLevel and wealthLevel are strings, so comparing or
     * sorting the three together needs parsing first.
     */
    private int experienceLevel;
    private String nobleLevel;
    private String wealthLevel;
    private String wealthImgUrl;
    private String fontColor;
    private String contentColor;
    private int msgType;
    private String content;
    /**
     * count, multiple and qzNum are strings as received; any arithmetic on them must parse them
     * and cope with null or non-numeric text.
     */
    private String count;
    private String multiple;
    private String qzNum;
    private String linkUserId;
    private String linkNickName;
    private String mountName;
    private String colorBarrageBotColor;
    private String colorBarrageLogoUrl;
    /**
     * isLink is a string, not a boolean, so it has to be tested by comparing text.
     */
    private String isLink;
    private String preLink;
    private String link;
    private String sufLink;
    /**
     * transient keeps the send status out of the message's serialized form under serializers that
     * honour the keyword. It starts at 1, so a message built without an explicit status counts as
     * sent.
     */
    private transient int status = 1;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserType() {
        return userType;
    }

    public String getIdentity() {
        return identity;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getContentColor() {
        return contentColor;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getQzNum() {
        return qzNum;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public String getMountName() {
        return mountName;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getPreLink() {
        return preLink;
    }

    public String getLink() {
        return link;
    }

    public String getSufLink() {
        return sufLink;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int without a check; the values described for this class are 0, 1 and 2.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
