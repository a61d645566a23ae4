package com.yb.ballworld.match.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

/**
 * A row of a team's info page (titleType 0 info, 1 honours title, 2 honour, 3 transfers title,
 * 4 transfer): its texts, icon and, for transfers, the player, teams and dates.
 */
public class CompetetionTeamInfoBean implements MultiItemEntity {
    public int titleType;
    public int leftDrawable;
    public String leftText;
    public String rightText;
    public String ranking;
    public String middleText;
    public String honorTime;
    public int transfer;
    public String postion;
    public String playerLogo;
    public String fromTeamName;
    public String toTeamName;
    public String joinTime;
    public String leaveTime;
    public String price;

    @Override
    public int getItemType() {
        return titleType;
    }
}
