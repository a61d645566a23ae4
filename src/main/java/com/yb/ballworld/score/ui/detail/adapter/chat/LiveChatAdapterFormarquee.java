/*
 * Builds one chat row per message as a single span-formatted line in a TextView. The line has
 * badge images, a clickable nickname, body text coloured by message type and an optional failure
 * icon. convert runs the image load first, then styles the row background and builds the text.
 * Badge images come from the loader's cache, so a missing image is fetched in the background. When
 * the fetch finishes, the text is rebuilt with it. Taps on spans and long presses go to the two
 * registered listeners, each with an int type saying what was hit.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnevio.sports.ChatClickListener;
import com.belnevio.sports.ChatLongClickListener;
import com.belnevio.sports.ColorResolver;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.ChatImageLoader;
import com.belnevio.sports.MainThreadCallback;
import com.belnevio.sports.NobleIconResolver;
import com.belnevio.sports.SpanFactory;
import com.belnevio.sports.TextSanitizer;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.baselib.utils.NumberUtils;
import com.yb.ballworld.score.R;
import com.yb.ballworld.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Each row is one TextView holding a SpannableStringBuilder, with a ClickableSpan over each
 * tappable piece. The inflated item_live_chat layout must contain the container and userMsgContent
 * views.
 */
public class LiveChatAdapterFormarquee extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    private Context context;
    private ChatImageLoader imageLoader;
    /**
     * Kept as "" when null is passed. isAnchor needs a non-empty id, so in that case no sender is
     * treated as the anchor.
     */
    private String anchorUserId;//主播的user_id
    private String anchorLevelUrl;//主播等级图片

    private ChatClickListener chatClickListener;
    private ChatLongClickListener longClickListener;
    /**
     * Day-mode text colour used when a message has no usable colour of its own.
     */
    private static int default_color = 0xff111111;

    /**
     * Resolved once in the constructor to pixel sizes. They set the bounds of the badge drawables.
     */
    private int dp_22, dp_24, dp_16,dp_51;
    /**
     * Single placeholder character that each ImageSpan replaces with its drawable. half_space
     * separates the pieces of the line.
     */
    private static String space = "\u3000";
    private static String half_space = " ";

    /**
     * Starts with an empty list; rows are added later through the base adapter's data methods. The
     * dimension lookups need the context's resources, so they run here and not per row.
     */
    public LiveChatAdapterFormarquee(Context context, String anchorUserId, String anchorLevelUrl) {
        super(R.layout.item_live_chat, new ArrayList<>());
        this.context = context;
        imageLoader = new ChatImageLoader(context);
        this.anchorLevelUrl = anchorLevelUrl == null ? "" : anchorLevelUrl;
        this.anchorUserId = anchorUserId == null ? "" : anchorUserId;
        this.dp_22 = (int) context.getResources().getDimension(R.dimen.dp_22);
        this.dp_24 = (int) context.getResources().getDimension(R.dimen.dp_24);
        this.dp_16 = (int) context.getResources().getDimension(R.dimen.dp_16);
        this.dp_51 = (int) context.getResources().getDimension(R.dimen.dp_51);
    }

    /**
     * Rebinds a recycled row. The order is: cancel or start image loads, then set the background,
     * then set the text, then replace the long-press listener. Each step overwrites state left on
     * the view by the row it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgBody item, int position) {
        ViewGroup layout = helper.getView(R.id.container);
        final TextView userMsgContent = helper.getView(R.id.userMsgContent);
        // Runs before the type check, so a recycled view's pending load is cancelled for every
        // message type.
        loadImage(userMsgContent, item, position);
        // Without LinkMovementMethod, the ClickableSpans built below would never get taps.
        userMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Type -1 shows only the red-tinted content on a fixed background, with no badges or
        // nickname. The early return also skips the background and content setup below; a long
        // press on it reports nothing, whatever row the view showed before.
        if (item.getMsgType() == -1) {
            layout.setBackgroundColor(ColorResolver.getColor(mContext, R.color.color_fff8faff_0affffff));

            SkinManager.getInstance().isNightMode();
            userMsgContent.setText(SpanFactory.colored(item.getContent(), ColorResolver.getColor(mContext, R.color.color_f26161)));
            layout.setMinimumHeight((int) DeviceUtils.getDimension(R.dimen.dp_33));
            setMargin(layout, (int) DeviceUtils.getDimension(R.dimen.dp_2));
            // getLineCount is only valid once the text has been laid out, so the padding check is
            // posted to run after layout.
            userMsgContent.post(new Runnable() {
                @Override
                public void run() {
                    if (userMsgContent.getLineCount() > 1) {
                        userMsgContent.setPadding(userMsgContent.getPaddingLeft(), (int) DeviceUtils.getDimension(R.dimen.dp_6),
                                userMsgContent.getPaddingRight(), (int) DeviceUtils.getDimension(R.dimen.dp_8));
                    } else {
                        userMsgContent.setPadding(userMsgContent.getPaddingLeft(), 0,
                                userMsgContent.getPaddingRight(), 0);
                    }
                }
            });
            // Clears the listener so a long press here does not fire a previous row's handler.
            userMsgContent.setOnLongClickListener(null);
            return;
        }

        //设置背景色
        setItemViewBgColor(layout, item);
        //设置内容
        setItemViewContent(userMsgContent, item, position);
        //长按点击事件
        userMsgContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a listener consumed the press. Otherwise false lets the
                // view's default long-press handling run. Type 0 is passed for every long press.
                if (longClickListener != null) {
                    longClickListener.onLongClick(item, 0, position);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores the load's Disposable in the view tag so the next bind of this view can cancel it.
     * Only URLs missing from the loader's cache are requested, so a row whose images are all
     * cached starts no load at all.
     */
    private void loadImage(TextView textView, ChatMsgBody item, int position) {
        // A recycled view may still hold a load for an older message. Cancelling it stops a late
        // callback from writing that message's text into this row.
        Object tag = textView.getTag();
        if (null != tag && tag instanceof Disposable) {
            imageLoader.cancel((Disposable) tag);
        }
        textView.setTag(null);

        List<ChatImageLoader.ImageSpec> imageSpecs = new ArrayList<>();
        // The anchor level image is only needed when the sender is the anchor, which matches the
        // branch in msgPrefix that shows it.
        if (isAnchor(anchorUserId, item.getUserId()) && !TextUtils.isEmpty(anchorLevelUrl) && imageLoader.getCachedDrawable(anchorLevelUrl) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(anchorLevelUrl, 183, 108));
        }
        if (!TextUtils.isEmpty(item.getWealthImgUrl()) && imageLoader.getCachedDrawable(item.getWealthImgUrl()) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(item.getWealthImgUrl(), 282, 108));
        }
        // The colour-barrage logo is only drawn for type 11 (see msgContent), so other types never
        // fetch it.
        if (item.getMsgType() == 11 && !TextUtils.isEmpty(item.getColorBarrageLogoUrl()) && imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl()) == null) {
            imageSpecs.add(new ChatImageLoader.ImageSpec(item.getColorBarrageLogoUrl(), 108, 108));
        }

        // When nothing is missing, the tag stays null and the text built in convert already has
        // every image.
        if (!imageSpecs.isEmpty()) {
            ChatImageLoader.LoadTarget target = new ChatImageLoader.LoadTarget(textView, item, position);
            textView.setTag(imageLoader.load(imageSpecs, target, rxMainListener));
        }
    }

    /**
     * Runs on the main thread when a load finishes. It rebuilds only the text of the target view
     * from the body and position captured at load time. Background and long-press setup are left
     * as they were.
     */
    private MainThreadCallback<ChatImageLoader.LoadTarget> rxMainListener = new MainThreadCallback<ChatImageLoader.LoadTarget>() {
        @Override
        public void onMainThread(@NonNull ChatImageLoader.LoadTarget target) {
            if (null != target && null != target.view && null != target.body) {
                setItemViewContent(target.view, target.body, target.position);
            }
        }
    };

    /**
     * A row with a tint gets a minimum height of dp_33 and 2dp top and bottom margins. A row with
     * 0 gets dp_28 and no margins. Types 13 and 15 are always tinted. Type 11 uses the fixed tint
     * at night and the message's own colour by day. Other types are tinted when the message links
     * to the logged-in user's uid, or when the sender is noble or wealth.
     */
    private void setItemViewBgColor(ViewGroup layout, ChatMsgBody item) {
        int bg;

        if (13 == item.getMsgType() || 15 == item.getMsgType()) {
            bg = ColorResolver.getColor(layout.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else if (11 == item.getMsgType()) {
            if(SkinManager.getInstance().isNightMode()){
                bg = ColorResolver.getColor(layout.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
            }else{
                String colorHex = item.getColorBarrageBotColor();
                if (!TextUtils.isEmpty(colorHex)) {
                    try {
                        // A bad colour string is caught and treated as no tint, so one bad message
                        // cannot crash the bind.
                        bg = Color.parseColor(colorHex);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bg = 0;
                    }
                } else {
                    bg = 0;
                }
            }
        } else if ((null != UserManager.getUserInfo() && (UserManager.getUserInfo().getUid() + "").equals(item.getLinkUserId()))
                || isNobleUser(item) || isWealthUser(item)) {
            bg = ColorResolver.getColor(layout.getContext(), R.color.skin_EFF8FF_0AFFFFFF);
        } else {
            bg = 0;
        }
        layout.setBackgroundColor(bg);
        // The choice uses the resolved int. A parsed colour whose value is 0, such as "#00000000",
        // is therefore laid out like an untinted row.
        if (bg != 0) {
            layout.setMinimumHeight((int) DeviceUtils.getDimension(R.dimen.dp_33));
            setMargin(layout, (int) DeviceUtils.getDimension(R.dimen.dp_2));
        } else {
            layout.setMinimumHeight((int) DeviceUtils.getDimension(R.dimen.dp_28));
            setMargin(layout, 0);
        }
    }

    /**
     * Shared by convert and the image-load callback, so it must rebuild the whole text from the
     * message and the current cache state. Drawables missing from the cache just leave their badge
     * out.
     */
    private void setItemViewContent(TextView textView, ChatMsgBody item, final int position) {
        if (13 == item.getMsgType()) {
            // Type 13 gets a fixed announcement line in place of the prefix/content/suffix layout.
            // It has no click spans and skips the padding check below.
            textView.setText(createWealthLevelChangeBuilder(item, imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            msgPrefix(ssb, item, position);
            msgContent(ssb, item, position);
            msgSuffix(ssb, item, position);
            textView.setText(ssb);
            // Same post-layout padding rule as type -1. Multi-line text gets dp_6 top and dp_8
            // bottom, single-line text gets none.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 1) {
                        textView.setPadding(textView.getPaddingLeft(), (int) DeviceUtils.getDimension(R.dimen.dp_6),
                                textView.getPaddingRight(), (int) DeviceUtils.getDimension(R.dimen.dp_8));
                    } else {
                        textView.setPadding(textView.getPaddingLeft(), 0,
                                textView.getPaddingRight(), 0);
                    }
                }
            });
        }
    }

    /**
     * Rules are applied in order, and later ones override earlier ones. First, parse the message
     * colour unless it is empty or one of the two listed values; on a parse failure the default is
     * kept. For an empty or listed colour, use orange for noble or wealth senders. Next, night
     * mode forces #e6ffffff. Last, an empty colour with noble level above 0 forces orange again.
     * Example: colour empty, noble level 3, night mode gives orange. Colour "#32343a", non-noble,
     * no wealth image, day gives default_color.
     */
    private int getContentColor(ChatMsgBody item) {
        int color = default_color;
        String colorHex = item.getContentColor();
        if (!TextUtils.isEmpty(colorHex) && !"#32343a".equalsIgnoreCase(colorHex) && !"#ff32343a".equalsIgnoreCase(colorHex)) {
            try {
                color = Color.parseColor(colorHex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isNobleUser(item) || isWealthUser(item)) {
                color = Color.parseColor("#FFF54E11");
            }
        }
        if(SkinManager.getInstance().isNightMode()){
            color =  Color.parseColor("#e6ffffff");
        }
        // Unlike the first check, this one only applies when the colour is empty, not for the two
        // listed values. It also overrides the night colour.
        if (TextUtils.isEmpty(colorHex) && NumberUtils.toInt(item.getNobleLevel()) > 0) {
            color = Color.parseColor("#FFF54E11");
        }
        return color;
    }

    /**
     * Badges in display order are member level, lucky package, identity, broadcast, then a
     * sender-specific badge. Each builder returns an empty builder when it has nothing to show, so
     * appending it adds nothing.
     */
    private void msgPrefix(SpannableStringBuilder ssb, ChatMsgBody item, int position) {
        // For the anchor, the identity is fixed to 3 and the anchor level badge is shown. There is
        // no noble or wealth badge.
        if (isAnchor(anchorUserId, item.getUserId())) {
            ssb.append(createMemberLevelIageSpan(item.getExperienceLevel()))
                    .append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(3))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createAnchorLevelImageSpan(imageLoader.getCachedDrawable(anchorLevelUrl)));
        } else {
            ssb.append(createMemberLevelIageSpan(item.getExperienceLevel()))
                    .append(createLuckyPackageImageSpan(item.getMsgType()))
                    .append(createIdentityImageSPan(NumberUtils.toInt(item.getIdentity())))
                    .append(createBroadcastImageSpan(item.getMsgType()))
                    .append(createNobleImageSpan(item, position))
                    .append(createWealthImageSpan(imageLoader.getCachedDrawable(item.getWealthImgUrl())));
        }
    }

    /**
     * Appends the nickname with a colon, two spaces, then the body. Some types first add a fixed
     * or computed lead-in before the body. The body is built in content, which is appended once at
     * the end with a trailing half_space. Nickname pieces report click type 0, body pieces type 3
     * and link pieces type 4.
     */
    private void msgContent(SpannableStringBuilder ssb, ChatMsgBody item, int position) {
        ssb.append(tintNickName(item.getNickName() + ":", 0xff4171e3, item, position));
        ssb.append("  ");

        CharSequence content = null;
        // Type 1 has no fixed colour. Noble or wealth senders get orange, others a muted grey that
        // is lighter at night.
        if (1 == item.getMsgType()) {
            if (isNobleUser(item) || isWealthUser(item)) {
                content = tintContent(item.getContent(), 0xFFF54E11, item, position);
            }else{
                if(SkinManager.getInstance().isNightMode()){
                    content = tintContent(item.getContent(), 0x66ffffff, item, position);
                }else{
                    content = tintContent(item.getContent(), 0xffb6bfce, item, position);
                }
            }
        } else if (4 == item.getMsgType() || 9 == item.getMsgType() || 8 == item.getMsgType()) {
            // Types 4, 8 and 9 share one layout. The lead-in text comes first, then the content
            // and count in orange. For example, content "rose" with count 5 becomes "rose x5".
            if(SkinManager.getInstance().isNightMode()){
                ssb.append(tintContent("送给主播 ", 0xe6ffffff, item, position));
            }else{
                ssb.append(tintContent("送给主播 ", default_color, item, position));
            }
            content = tintContent(item.getContent() + " " + "x" + item.getCount(), 0xfffe9100, item, position);
        } else if (10 == item.getMsgType()) {
            // Built from getMountName rather than getContent.
            content = tintContent("骑着 " + item.getMountName() + " 驾临", 0xff3cbccc, item, position);
        } else if (15 == item.getMsgType()) {
            content = tintContent(item.getContent(), 0xff3e2cbd, item, position);
        } else if (14 == item.getMsgType()) {
            if(SkinManager.getInstance().isNightMode()){
                ssb.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", 0xe6ffffff, item, position));
            }else{
                ssb.append(tintContent("通过赠送返奖礼物，获得" + item.getMultiple() + "倍返奖", default_color, item, position));
            }
            // The lead-in includes the multiplier, and the body is the amount from getQzNum with
            // the unit appended.
            content = tintContent(item.getQzNum() + "球钻", 0xffd8ad66, item, position);
        } else if (17 == item.getMsgType() || 18 == item.getMsgType()) {
            content = tintContent(item.getContent(), 0xffd8ad66, item, position);
        } else if (11 == item.getMsgType()) {
            if(SkinManager.getInstance().isNightMode()){
                ssb.append(tintContent(item.getContent(), 0xe6ffffff, item, position));
            }else{
                ssb.append(tintContent(item.getContent(), default_color, item, position));
            }
            // For type 11 the text is the lead-in, and content is only the logo image. It is empty
            // until the logo is cached.
            content = createBubbleImageSpan(imageLoader.getCachedDrawable(item.getColorBarrageLogoUrl()));
        } else if (item.getMsgType() == 0) {
            // Plain type 0 is the only type that handles an @-mention. Other unlisted types share
            // the same link logic in the last branch but skip mentions.
            int color = getContentColor(item);
            if ("1".equals(item.getIsLink())) {
                ssb.append(tintContent(item.getPreLink(), color, item, position));
                // With no explicit link, the link text is the content with two characters cut from
                // each end. For example, a 9-character content gives characters 2 to 6. Content
                // must have at least four characters here.
                String link = TextUtils.isEmpty(item.getLink()) ? item.getContent().substring(2, item.getContent().length() - 2) : item.getLink();
                ssb.append(tintLink(link, 0xff4171e3, item, position));
                content = tintContent(item.getSufLink(), color, item, position);
            } else {
                String mainContent = null;
                if (item.getLinkUserId() != null && !item.getLinkUserId().isEmpty()) {
                    int dzColor = Color.parseColor("#4171e3");
                    int dzNoColor = Color.parseColor("#3aa02c");

                    // When the current user sent the message, "&nbsp;" entities become spaces and
                    // every "@name" is removed from the body. Here the mention is not followed by
                    // an extra space.
                    if (UserManager.getUserInfo() != null
                            && UserManager.getUserInfo().getNickName().equals(item.getNickName())) {
                        String linkNickName = "@" + item.getLinkNickName();
                        String body = item.getContent().replaceAll("&nbsp;", " ");
                        ssb.append(tintNickName(linkNickName, dzColor, item, position));
                        mainContent = body.replace(linkNickName, "");
                    } else {
                        String body = item.getContent();
                        String linkNickName = item.getLinkNickName();
                        String linkUserId = item.getLinkUserId();
                        if (null != linkUserId && !linkUserId.isEmpty()) {
                            String mention = "@" + linkNickName;
                            ssb.append(tintNickName(mention, dzColor, item, position));
                            ssb.append(" ");
                            // Every occurrence of "@name" is removed from the body, since the
                            // mention was already appended as its own coloured span.
                            mainContent = body.replace("@" + linkNickName, "");
                        } else {
                            mainContent = item.getContent();
                        }
                    }
                } else {
                    mainContent = item.getContent();
                }
                content = tintContent(mainContent, color, item, position);
            }
        } else {
            int color = getContentColor(item);
            if ("1".equals(item.getIsLink())) {
                ssb.append(tintContent(item.getPreLink(), color, item, position));
                String link = TextUtils.isEmpty(item.getLink()) ? item.getContent().substring(2, item.getContent().length() - 2) : item.getLink();
                ssb.append(tintLink(link, 0xff4171e3, item, position));
                content = tintContent(item.getSufLink(), color, item, position);
            } else {
                content = tintContent(item.getContent(), color, item, position);
            }
        }
        // content can still be null if getContent returned null. Each tint helper passes its
        // string through TextSanitizer first.
        ssb.append(content);
        ssb.append(half_space);
    }

    /**
     * Only status 2 gets the failure icon. Tapping it reports type 2, and its colour is set to
     * transparent with no underline.
     */
    private void msgSuffix(SpannableStringBuilder ssb, final ChatMsgBody item, final int position) {
        if (item.getStatus() != 2) {
            return;
        }
        int start = ssb.length();
        ssb.append(createMsgFailImageSpan());
        // The span is only added when the icon was appended. If the drawable failed to load, the
        // builder is empty and no span is set.
        if (ssb.length() > start) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != chatClickListener) {
                        chatClickListener.onClick(item, 2, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (ds != null) {
                        ds.setColor(Color.TRANSPARENT);
                        ds.setUnderlineText(false);
                    }
                }
            }, start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Requires a non-empty anchor id, so an empty id never matches even an empty user id.
     */
    private boolean isAnchor(String anchorUserId, String userId) {
        return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(userId);
    }

    /**
     * Noble means a non-empty level that NobleIconResolver maps to a non-zero icon. A level it has
     * no icon for is not noble here.
     */
    private boolean isNobleUser(ChatMsgBody item) {
        return null != item && !TextUtils.isEmpty(item.getNobleLevel())
                && NobleIconResolver.getIconRes(NumberUtils.toInt(item.getNobleLevel())) != 0;
    }

    /**
     * Wealth depends only on the image URL being present, not on any numeric level.
     */
    private boolean isWealthUser(ChatMsgBody item) {
        return null != item && !TextUtils.isEmpty(item.getWealthImgUrl());
    }

    /**
     * Only identities 1, 2 and 3 get a badge. 0 and any other value return an empty builder.
     * Badges are two dp_16 wide and one high.
     */
    private SpannableStringBuilder createIdentityImageSPan(int identity) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        //身份 0用户 1房管 2超管 3主播
        int id = -1;
        if (identity == 2) {
            id = R.drawable.ic_tag_chaoguan;
        } else if (identity == 3) {
            id = R.drawable.ic_tag_zhubo;
        } else if (identity == 1) {
            id = R.drawable.ic_tag_fangguan;
        }
        if (id != -1) {
            Drawable identity_drawable = context.getResources().getDrawable(id);
            if (identity_drawable != null) {
                identity_drawable.setBounds(0, 0, 2 * dp_16, dp_16);
                ssb.append(SpanFactory.imageSpan(space, identity_drawable)).append(half_space);
            }
        }
        return ssb;
    }

    /**
     * Levels 1 to 9 get their own image. Every other value, including 0, negatives and anything
     * above 9, falls to the level 0 image. So a member level badge is always present when the
     * drawable loads.
     */
    private SpannableStringBuilder createMemberLevelIageSpan(int level) {
        Drawable experience_level_drawable = null;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        switch (level) {
            case 1:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_1);
                break;
            case 2:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_2);
                break;
            case 3:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_3);
                break;
            case 4:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_4);
                break;
            case 5:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_5);
                break;
            case 6:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_6);
                break;
            case 7:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_7);
                break;
            case 8:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_8);
                break;
            case 9:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_9);
                break;
            default:
                experience_level_drawable = context.getResources().getDrawable(R.drawable.live_member_level_0);
                break;
        }
        if (experience_level_drawable != null) {
            // Width is 2.25 times dp_22 and then truncated. If dp_22 resolves to 44 px, the badge
            // is 99 px wide and dp_24 high.
            experience_level_drawable.setBounds(0, 0, (int) (2.25f * dp_22), dp_24);
            ssb.append(SpanFactory.imageSpan(space, experience_level_drawable)).append(half_space);
        }
        return ssb;
    }

    /**
     * Shown for any level above 0. The drawable comes from NobleIconResolver, and a null drawable
     * shows nothing.
     */
    private SpannableStringBuilder createNobleImageSpan(final ChatMsgBody item, final int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int level = NumberUtils.toInt(item.getNobleLevel());
        if (level > 0) {
            Drawable noble_drawable = DeviceUtils.getDrawable(NobleIconResolver.getIconRes(level));
            if (noble_drawable != null) {
                noble_drawable.setBounds(0, 0, dp_22, dp_22);
                builder.append(SpanFactory.imageSpan(space, noble_drawable));
                // The click span covers only the image. The half_space is appended after the span
                // is set, so it stays outside the tappable range. The tap reports type 1.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (null != chatClickListener) {
                            chatClickListener.onClick(item, 1, position);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (ds != null) {
                            ds.setColor(Color.TRANSPARENT);
                            ds.setUnderlineText(false);
                        }
                    }
                }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(half_space);
            }
        }
        return builder;
    }

    /**
     * The drawable comes from the loader cache. It is null until the wealth image has loaded, and
     * then the builder stays empty.
     */
    private SpannableStringBuilder createWealthImageSpan(Drawable wealth_drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (wealth_drawable != null) {
            wealth_drawable.setBounds(0, 0, (int) (2.25f * dp_22), dp_24);
            builder.append(SpanFactory.imageSpan(space, wealth_drawable)).append(half_space);
        }
        return builder;
    }

    /**
     * Same as the wealth badge but 1.5 times dp_24 wide.
     */
    private SpannableStringBuilder createAnchorLevelImageSpan(Drawable anchor_level_drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (anchor_level_drawable != null) {
            anchor_level_drawable.setBounds(0, 0, (int) (1.5f * dp_24), dp_24);
            builder.append(SpanFactory.imageSpan(space, anchor_level_drawable)).append(half_space);
        }
        return builder;
    }

    /**
     * The space comes before the image because the logo follows the body text.
     */
    private SpannableStringBuilder createBubbleImageSpan(Drawable bubble_drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (bubble_drawable != null) {
            bubble_drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space).append(SpanFactory.imageSpan(space, bubble_drawable));
        }
        return builder;
    }

    /**
     * Only type 15 gets the broadcast tag, dp_51 by dp_22.
     */
    private SpannableStringBuilder createBroadcastImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 15) {
            Drawable broadcast_drawable = mContext.getResources().getDrawable(R.drawable.ic_chat_broadcast);
            if (broadcast_drawable != null) {
                broadcast_drawable.setBounds(0, 0, dp_51, dp_22);
                builder.append(SpanFactory.imageSpan(space, broadcast_drawable)).append(half_space);
            }
        }
        return builder;
    }

    /**
     * Only types 17 and 18 get the lucky-package icon, sized from dimension lookups rather than
     * the cached fields.
     */
    private SpannableStringBuilder createLuckyPackageImageSpan(int msgType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgType == 17 || msgType == 18) {
            Drawable lucky_drawable = mContext.getResources().getDrawable(R.drawable.ic_lucky_pkg_new2);
            if (lucky_drawable != null) {
                lucky_drawable.setBounds(
                        0,
                        0,
                        (int) DeviceUtils.getDimension(R.dimen.dp_20), (int) DeviceUtils.getDimension(R.dimen.dp_20)
                );
                builder.append(SpanFactory.imageSpan(space, lucky_drawable)).append(half_space);
            }
        }
        return builder;
    }

    /**
     * Like the bubble, the space comes before the icon because it goes at the end of the line.
     */
    private SpannableStringBuilder createMsgFailImageSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable fail_drawable = DeviceUtils.getDrawable(R.drawable.ic_chat_error);
        if (fail_drawable != null) {
            fail_drawable.setBounds(0, 0, dp_16, dp_16);
            builder.append(half_space).append(SpanFactory.imageSpan(space, fail_drawable));
        }
        return builder;
    }

    /**
     * The wealth icon is drawn only when already cached; the load callback rebuilds this line when
     * it arrives. Nickname and level use fixed colours that do not change with night mode.
     */
    private SpannableStringBuilder createWealthLevelChangeBuilder(ChatMsgBody item, Drawable drawable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(createWealthImageSpan(drawable)).append("恭喜").append(SpanFactory.colored(item.getNickName(), 0xff5383ff)).append("财富等级晋升到").append(SpanFactory.colored(item.getWealthLevel() + "级", 0xfffe9100));
        return builder;
    }

    /**
     * Only RecyclerView.LayoutParams are changed. Before the view is attached, or with other
     * params, the call does nothing. setLayoutParams is called again so the new margins take
     * effect.
     */
    private void setMargin(View view, int margin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) layoutParams);
            params.topMargin = margin;
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Nickname and mention pieces report click type 0.
     */
    private SpannableString tintNickName(String nickName, final int color, final ChatMsgBody item, final int position) {
        return tintColorWithClickSpan(nickName, color, item, position, 0);
    }

    private SpannableString tintContent(String content, final int color, final ChatMsgBody item, final int position) {
        return tintColorWithClickSpan(content, color, item, position, 3);
    }

    private SpannableString tintLink(String link, int color, final ChatMsgBody item, final int position) {
        return tintLinkClickSpan(link, color, item, position, 4);
    }

    /**
     * Identical to tintColorWithClickSpan except for the underline. Sanitised text that comes out
     * empty gets no span, since a zero-length span would have no range.
     */
    private SpannableString tintLinkClickSpan(String content, final int color, final ChatMsgBody item, final int position, final int type) {
        content = TextSanitizer.sanitize(content);
        SpannableString tintContent = new SpannableString(content);
        if (tintContent.length() > 0)
            tintContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != chatClickListener) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(true);
                    }
                }
            }, 0, tintContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tintContent;
    }

    /**
     * Returns sanitised text whose whole length is one click span that draws in the given colour
     * with no underline. The click reports the given type with the captured item and position.
     */
    private SpannableString tintColorWithClickSpan(String content, final int color, final ChatMsgBody item, final int position, final int type) {
        content = TextSanitizer.sanitize(content);
        SpannableString tintContent = new SpannableString(content);
        if (tintContent.length() > 0)
            tintContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != chatClickListener) {
                        chatClickListener.onClick(item, type, position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, tintContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tintContent;
    }

    /**
     * Read when a span is tapped, not when it is built. A listener set after rows are bound still
     * receives their taps.
     */
    public void setChatClickListener(ChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public void setLongClickListener(ChatLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
