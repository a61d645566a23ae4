/*
 * Builds the text of one chat row in a live-room chat list as a single spannable string shown in
 * one TextView. convert binds the send-status views, the row background and margins, and the
 * user-type icon. It then builds the string in order: icon prefix (msgPrefix), clickable nickname,
 * then a body chosen by msgType. Taps on the nickname, the noble icon and the body go to
 * chatClickListener with type 0, 1 and 3. Wealth icons come from an image cache. On a cache miss
 * the row is drawn without icons, and the load result is sent to callback with the row position so
 * the host can rebind that row.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.belnevio.sports.ChatClickListener
import com.belnevio.sports.ChatLongClickListener
import com.belnevio.sports.ColorResolver
import com.belnevio.sports.DeviceUtils
import com.belnevio.sports.ChatImageLoader
import com.belnevio.sports.MainThreadCallback
import com.belnevio.sports.NobleIconResolver
import com.belnevio.sports.SpanFactory
import com.belnevio.sports.TextSanitizer
import com.belnevio.sports.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scorenet.sncomponent.loglib.Logan
import com.yb.ballworld.base.manager.GiftManager
import com.yb.ballworld.baselib.data.Gift
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.baselib.data.live.ChatMsgBody
import com.yb.ballworld.baselib.utils.Utils
import com.yb.ballworld.baselib.utils.NumberUtils
import com.yb.ballworld.score.R
import com.yb.ballworld.skin.SkinManager

/**
 * Item provider for view type 0 that fills R.layout.live_item_chat; anchorId marks whose messages
 * get the anchor prefix.
 */
class TextProvider(
    var activity: Activity,
    var anchorId: String?
) : BaseItemProvider<ChatMsgBody, BaseViewHolder>() {

    /**
     * Full-width placeholder character that each image span draws over; half_space separates
     * consecutive icons.
     */
    private val space = "　"
    private val half_space = " "

    /**
     * Content colour used when a message has no usable colour of its own; convert resets it for
     * the current skin before building each body.
     */
    private var default_color = -15658735;
    /**
     * Pixel sizes read once from dimension resources in init and used as icon bounds.
     */
    var dp_16 = 0
    var dp_22 = 0
    var dp_24 = 0
    var dp_51 = 0

    /**
     * Receives taps on spans with the item, a tap type and the adapter position.
     */
    var chatClickListener: ChatClickListener? = null
    var itemLongClickListener: ChatLongClickListener? = null
    var onRetryListener: LiveChatHolder.OnRetryListener? = null
    /**
     * Told the adapter position of a row whose wealth image has just loaded; set through
     * setLoadImageListener.
     */
    var callback: Utils.Callback<Int>? = null

    init {
        dp_16 = activity.resources.getDimension(R.dimen.dp_16).toInt()
        dp_22 = activity.resources.getDimension(R.dimen.dp_22).toInt()
        dp_24 = activity.resources.getDimension(R.dimen.dp_24).toInt()
        dp_51 = activity.resources.getDimension(R.dimen.dp_51).toInt()
    }

    /**
     * Holds downloaded wealth drawables so a later bind of the same row can read them
     * synchronously through getCachedDrawable.
     */
    private val imageLoader = ChatImageLoader(activity)
    private val rxMainListener: MainThreadCallback<ChatImageLoader.LoadTag> =
        MainThreadCallback { data ->
            Logan.d("callback-->callback")
            // 主线程 通知adapter
            if (callback != null) {
                // Runs on the main thread after an asynchronous load; data.position is the LoadTag
                // position given in msgPrefix, so the host can rebind just that row. Nothing
                // happens when no callback is set.
                callback!!.onCall(data.position)
            }
        }

    override fun viewType(): Int {
        // The only view type this provider reports.
        return 0
    }

    /**
     * Every bind rewrites status views, background, margins, icon and text, because recycled
     * holders keep whatever a previous item set.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMsgBody?, position: Int) {
        val container = helper.getView<ViewGroup>(R.id.container)
        val contentView = helper.getView<TextView>(R.id.tvContent) as ControlClickSpanTextView
        var ivLevel = helper.getView<ImageView>(R.id.ivLevel)
        item?.apply {
            // userType "1" maps to per_pt and "2" to per_nf; any other value, including null or
            // empty, falls back to per_yh.
            var linkUserType = item.userType
            if (item.userType != null && item.userType != "") {
                if (linkUserType == "1") {
                    if (ivLevel != null) {
                        ivLevel.setImageResource(R.mipmap.per_pt)
                    }
                } else if (linkUserType == "2") {
                    if (ivLevel != null) {
                        ivLevel.setImageResource(R.mipmap.per_nf)
                    }
                } else {
                    //默认用户
                    if (ivLevel != null) {
                        ivLevel.setImageResource(R.mipmap.per_yh)
                    }
                }
            } else {
                if (ivLevel != null) {
                    ivLevel.setImageResource(R.mipmap.per_yh)
                }
            }
            // The retry icon hands the whole item back to onRetryListener, so the host resends the
            // same message body.
            helper.setOnClickListener(R.id.ivChatError) { v ->
                onRetryListener?.onRetry(item)
            }
            updateMsgStatus(status, helper)
            setItemViewBgColor(container, item!!)
            var userInfo: UserInfo? = null
            var myId: Long = 0

            // When no user is logged in myId stays 0, so the own-message check below matches only
            // a userId of "0".
            userInfo = UserManager.getUserInfo()
            if (null != userInfo) {         //获取我的ID
                myId = userInfo.getUid().toLong()
            }
            val defColor = ColorResolver.getColor(activity, R.color.color_333333)
            var nickColor = defColor
            // With fontColor set, the nickname is coloured one way for the current user and
            // another way for everyone else; without it, one fixed colour is used for all.
            if (fontColor != null) {
                nickColor =
                    if (item.userId == myId.toString()) ColorResolver.getColor(activity, R.color.color_FC8E3E)
                    else ColorResolver.getColor(activity, R.color.colorPrimary)
            } else {
                nickColor = ColorResolver.getColor(activity, R.color.color_4185ff)
            }
            val builder = SpannableStringBuilder()
            // Can return without appending anything while a wealth image is still downloading; the
            // row then starts directly with the nickname.
            msgPrefix(builder, item, position)
            // A null nickName becomes the text "null:" through the string template; two spaces
            // then separate the name from the body.
            val nickName = "${item.nickName}"+":"
            builder.append(tintNickName(nickName + "  ", nickColor, item, position))

            // default_color is a field read later by getContentColor and the gift branches, so
            // it must be set before the message body is built, on each bind for the current skin.
            default_color = if (SkinManager.getInstance().isDarkMode()) 0xe6ffffff.toInt() else -15658735

            // msgType picks the body: 8 and 9 gifts, 14 reward gifts, 0 plain text with an
            // optional mention, and any other type plain content.
            when (item.msgType) {
                //礼物
                8, 9 -> {
                    builder.append(tintContent("送给主播 ", default_color, item, position))
                    val giftName = item.content
                    val giftNum = item.count
                    // The gift name and count are joined with " x"; for example content "rose" and
                    // count 3 give "rose x3", drawn in its own colour.
                    var formatText: String = giftName + " x" + giftNum
                    builder.append(
                        tintContent(formatText, 0xfffe9100.toInt(), item, position)
                    )
                }

                //奖励礼物
                14 -> {
                    // For example multiple 2 and qzNum 50 give "通过赠送返奖礼物，获得2倍返奖" followed by
                    // "50球钻" in a second colour.
                    val member: String = "通过赠送返奖礼物，获得" + item.multiple + "倍返奖"
                    builder.append(tintContent(member, default_color, item, position))

                    val diamonds = item.qzNum
                    val formatText = "${diamonds}球钻"
                    builder.append(tintContent(formatText, 0xffd8ad66.toInt(), item, position))
                }

                //文字
                0 -> {
                    // No linkUserId, or an empty one, shows content unchanged; only a non-empty
                    // linkUserId adds a coloured @name before the body.
                    var showContent: String
                    if (null == item.linkUserId) {
                        showContent = item.content
                    } else {
                        showContent = ""
                        if (item.linkUserId.isNotEmpty()) {
                            //被引用人
                            val linkUserColor = Color.parseColor("#4171e3")
                            val linkUserColor2 = Color.parseColor("#3aa02c")

                            // "Self" is decided by nickname equality, not by user id, and it needs
                            // a logged-in user.
                            if (UserManager.getUserInfo() != null && UserManager.getUserInfo()!!.nickName == item.nickName) {//是自己

                                val mention = "@" + item.linkNickName
                                showContent = item.content
                                // Turns "&nbsp;" entities in the content into plain spaces before
                                // the @name is removed.
                                showContent = showContent.replace("&nbsp;", " ")
                                // The mention is drawn as a separate clickable span, and its text
                                // is removed from the body so it is not shown twice; for example
                                // linkNickName "Tom" and content "@Tom hi" give "@Tom" then " hi".
                                builder.append(tintNickName(mention, linkUserColor, item, position))
                                showContent = showContent.replace(mention, "")
                            } else {//不是自己
                                showContent = item.content
                                val linkName = item.linkNickName
                                val linkId = item.linkUserId
                                if (linkId.isNotEmpty()) {//有艾特人 先加有色的昵称 再加内容
                                    val mention = "@$linkName"
                                    // For other senders the mention uses a second colour and is
                                    // followed by a plain, non-clickable space.
                                    builder.append(tintNickName(mention, linkUserColor2, item, position))

                                    builder.append(" ")
                                    showContent = showContent.replace("@" + linkName.toRegex(), "")
                                } else {
                                    showContent = item.content
                                }
                            }
                        } else {
                            showContent = item.content
                        }
                    }
                    // Body colour comes from getContentColor, which can depend on msgType, the
                    // sender's own colour, and noble or wealth status.
                    builder.append(tintContent(showContent, getContentColor(item), item, position))
                }

                else -> {
                    builder.append(tintContent(item.content, getContentColor(item), item, position))
                }

            }
            // Trailing space after the body span.
            builder.append(" ")
            contentView.setText(builder)
            // Without LinkMovementMethod the ClickableSpans would never receive taps.
            contentView.movementMethod = LinkMovementMethod.getInstance()
            // Returning true consumes the long press whether or not a listener is set; the
            // listener gets type 0.
            contentView.setOnLongClickListener { v ->
                if (itemLongClickListener != null) {
                    itemLongClickListener?.onLongClick(item, 0, position);
                    handlerLongPressItemBg(contentView)
                }
                true
            }
        }


    }

    //设置加载livechat 回调
    fun setLoadImageListener(callback: Utils.Callback<Int>) {
        // Replaces any earlier callback; only the latest one gets load notifications.
        this.callback = callback
    }

    override fun layout(): Int {
        return R.layout.live_item_chat
    }

    /**
     * @param item     模型
     * @param type     事件类型  ：0点击昵称  1点击勋章  3内容点击
     * @param position [0~]
     */
    fun tintColorWithClickSpan(
        text: String, color: Int, item: ChatMsgBody, position: Int, type: Int
    ): SpannableString {
        // Sanitizes the text, then makes the whole result one clickable span. If the sanitized
        // text is empty, an empty string with no span comes back.
        var text = text
        text = TextSanitizer.sanitize(text)
        val result = SpannableString(text)
        if (result.isNotEmpty()) {
            result.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (chatClickListener != null) {
                            chatClickListener!!.onClick(item, type, position)
                        }
                        // Clears the TextView highlight so a tapped span shows no selection
                        // background.
                        handlerLongPressItemBg(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Sets the span's own colour and drops the underline, so clickable text
                        // looks like plain coloured text.
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }, 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return result
    }

    fun tintNickName(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        // Nickname and mention spans report tap type 0.
        return tintColorWithClickSpan(text, color, item, position, 0)
    }

    /**
     * 内容体单独一个颜色
     */
    fun tintContent(
        text: String,
        color: Int,
        item: ChatMsgBody,
        position: Int
    ): SpannableString {
        // Body spans report tap type 3.
        return tintColorWithClickSpan(text, color, item, position, 3)

    }


    //创建主播等级图片span
    private fun createAnchorLevelImageSpan(levelDrawable: Drawable?): SpannableStringBuilder {
        // Icon is 1.5 times as wide as dp_24 is tall; for example dp_24 of 72 px gives 108 by 72.
        // A null drawable gives an empty builder.
        val builder = SpannableStringBuilder()
        levelDrawable?.apply {
            levelDrawable.setBounds(
                0,
                0,
                (dp_24 * 1.5f).toInt(),
                dp_24
            )
            builder.append(SpanFactory.imageSpan(space, levelDrawable))
            builder.append(half_space)
        }
        return builder
    }

    //主播房中标签
    private fun createIdentityImageSPan(identity: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Identity 1, 2 and 3 each map to a tag drawable; any other value leaves resId at -1 and
        // returns an empty builder.
        var resId = -1;
        when (identity) {
            1 -> resId = R.drawable.ic_tag_fangguan
            2 -> resId = R.drawable.ic_tag_chaoguan
            3 -> resId = R.drawable.ic_tag_zhubo
        }

        if (resId != -1) {
            val drawable = activity.resources.getDrawable(resId)
            // Tag icons are drawn at a 2:1 ratio, for example 96 by 48 px when dp_16 is 48 px.
            drawable.setBounds(
                0,
                0,
                (dp_16 * 2f).toInt(),
                dp_16
            )
            builder.append(SpanFactory.imageSpan(space, drawable))
            builder.append(half_space)
        }
        return builder
    }

    //主播房中 播报消息
    private fun createBroadcastImageSpan(msgType: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Only msgType 15 gets the broadcast icon, sized dp_51 by dp_22.
        if (msgType == 15) {
            val drawable = mContext.resources.getDrawable(R.drawable.ic_chat_broadcast)
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    dp_51,
                    dp_22
                )
                builder.append(SpanFactory.imageSpan(space, drawable))
                builder.append(half_space)
            }
        }
        return builder
    }

    //创建福袋图片span
    private fun createLuckyPackageImageSpan(msgType: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // msgType 17 and 18 share one lucky-package icon, drawn as a 20dp square.
        if (msgType == 17 || msgType == 18) {
            val drawable = mContext.resources.getDrawable(R.drawable.ic_lucky_pkg_new2)
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    DeviceUtils.getDimension(R.dimen.dp_20).toInt(),
                    DeviceUtils.getDimension(R.dimen.dp_20).toInt()
                )
                builder.append(SpanFactory.imageSpan(space, drawable))
                builder.append(half_space)
            }
        }
        return builder
    }

    //创建贵族图片span
    private fun createNobleImageSpan(item: ChatMsgBody, position: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Levels that do not parse to a positive number get no icon. A resource the resolver maps
        // to no drawable also returns the empty builder.
        val nobleLevel = NumberUtils.parseInt(item.nobleLevel)
        if (nobleLevel > 0) {
            val res = NobleIconResolver.getIconRes(nobleLevel)
            val colorDrawable = DeviceUtils.getDrawable(res) ?: return builder
            colorDrawable.setBounds(
                0,
                0,
                dp_22,
                dp_22
            )
            builder.append(SpanFactory.imageSpan(space, colorDrawable))
            // The click span covers only the icon placeholder and reports type 1; the half space
            // appended after it is outside the span.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (chatClickListener != null) {
                            chatClickListener!!.onClick(item, 1, position)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // A paint colour of 0 is fully transparent, so the placeholder character
                        // under the image stays invisible.
                        ds.color = 0x0000
                        ds.isUnderlineText = false
                    }
                }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(half_space)
        }
        return builder
    }

    //创建财富图片span
    private fun createWealthImageSpan(wealthImg: Drawable?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        wealthImg?.let {
            // Width is dp_22 times 2.25 and height is dp_24; for example 66 px and 72 px give
            // about 148 by 72. A null drawable gives an empty builder.
            it.setBounds(
             0,
                0,
                (dp_22 * 2.25f).toInt(),
                dp_24
            )
            builder.append(SpanFactory.imageSpan(space, it))
            builder.append(half_space)
        }
        return builder
    }

    //创建vip图片
    private fun createMemberLevelIageSpan(level: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Levels 1 through 9 have their own drawables; any other level, including 0 and negatives,
        // uses the level-0 image, so this icon is always appended.
        val drawable = when (level) {
            1 -> mContext.resources.getDrawable(R.drawable.live_member_level_1)
            2 -> mContext.resources.getDrawable(R.drawable.live_member_level_2)
            3 -> mContext.resources.getDrawable(R.drawable.live_member_level_3)
            4 -> mContext.resources.getDrawable(R.drawable.live_member_level_4)
            5 -> mContext.resources.getDrawable(R.drawable.live_member_level_5)
            6 -> mContext.resources.getDrawable(R.drawable.live_member_level_6)
            7 -> mContext.resources.getDrawable(R.drawable.live_member_level_7)
            8 -> mContext.resources.getDrawable(R.drawable.live_member_level_8)
            9 -> mContext.resources.getDrawable(R.drawable.live_member_level_9)
            else -> mContext.resources.getDrawable(R.drawable.live_member_level_0)
        }
        drawable.setBounds(
            0,
            0,
            (dp_22 * 2.25f).toInt(),
            dp_24
        )
        builder.append(SpanFactory.imageSpan(space, drawable))
        builder.append(half_space)
        return builder
    }

    /**
     * Checks in order: msgType 10 gets a fixed colour; then a non-empty contentColor is parsed;
     * then noble or wealth senders get a fixed colour; otherwise default_color is used.
     */
    private fun getContentColor(item: ChatMsgBody): Int {
        var contentColor = item.contentColor
        if (10 == item.msgType) {
            return -0xc34334
        }
        // "#32343a" and "#ff32343a" in any case are treated like no colour. For example "#FF0000"
        // is parsed, while "#32343A" falls through to the noble and wealth check.
        if (!TextUtils.isEmpty(contentColor) && !("#32343a".equals(
                contentColor,
                ignoreCase = true
            ) || "#ff32343a".equals(contentColor, ignoreCase = true))
        ) {
            return try {
                Color.parseColor(contentColor)
            } catch (e: Exception) {
                e.printStackTrace()
                // A colour string that Color.parseColor rejects falls back to the skin default
                // instead of failing the bind.
                default_color
            }
        } else if (isNobleUser(item) || isWealthUser(item)) {
            return 0xfff54e11.toInt()
        }
        return default_color
    }

    private fun handlerLongPressItemBg(view: View) {
        if (view is TextView) {
            view.highlightColor =
                DeviceUtils.getContext().getResources()
                    .getColor(android.R.color.transparent)
        }
    }

    private fun isAnchor(anchorId: String?, userId: String?): Boolean {
        // An empty or null anchorId means no sender counts as the anchor.
        return if (TextUtils.isEmpty(anchorId)) {
            false
        } else anchorId == userId
    }

    private fun isNobleUser(item: ChatMsgBody?): Boolean {
        // A sender counts as noble only if nobleLevel is non-empty and the resolver returns a
        // non-zero icon for its parsed value.
        return if (item != null && !TextUtils.isEmpty(item.getNobleLevel()) && NobleIconResolver.getIconRes(
                NumberUtils.parseInt(item.getNobleLevel())
            ) != 0
        ) {
            true
        } else false
    }

    private fun isWealthUser(item: ChatMsgBody?): Boolean {
        // Any non-empty wealthImgUrl marks a wealth user, whether or not its image has loaded.
        return if (item != null && !TextUtils.isEmpty(item.wealthImgUrl)) {
            true
        } else false
    }

    private fun mountEnter(item: ChatMsgBody?) {
        if (item == null) {
            return
        }
        // Builds a mount gift from the message and posts it under a fixed event-bus key, so a
        // listener on that key can play the entry animation; a null item posts nothing.
        val gift = GiftManager.instance.createMountGift(item)
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_SCORE", Gift::class.java).post(gift)
    }

    private fun msgPrefix(builder: SpannableStringBuilder, item: ChatMsgBody, position: Int) {
        // The anchor's prefix always uses identity tag 3 and never shows noble or wealth icons.
        if (isAnchor(anchorId, item.userId)) {//主播本人
            builder
                .append(createMemberLevelIageSpan(item.experienceLevel))
                .append(createLuckyPackageImageSpan(item.msgType))
                .append(createIdentityImageSPan(3))
                .append(createBroadcastImageSpan(item.msgType))
        } else {
            val list: MutableList<ChatImageLoader.ImageSpec> = ArrayList()
            // The image is requested at a fixed 282 by 108 size.
            list.add(ChatImageLoader.ImageSpec(item.wealthImgUrl, 282, 108))
            val wealthDrawable = imageLoader.getCachedDrawable(item.wealthImgUrl)
            Logan.d("callback-->callback ,drawable = $wealthDrawable")
            // On a cache miss with a non-empty URL, the download starts with this position as its
            // tag and the prefix is skipped. The row shows no icons until rebinding reads the
            // cached drawable. An empty URL goes on, with an empty wealth span.
            if (wealthDrawable == null && !TextUtils.isEmpty(item.wealthImgUrl)) { //说明当前下载的还不在缓存内
                //异步下载图片
                imageLoader.load(list, ChatImageLoader.LoadTag(position), rxMainListener)
                return
            }
            // Icon order: member level, lucky package, identity tag, broadcast, noble, then
            // wealth. Each helper appends nothing when it does not apply.
            builder
                .append(createMemberLevelIageSpan(item.experienceLevel))
                .append(createLuckyPackageImageSpan(item.msgType))
                .append(createIdentityImageSPan(NumberUtils.parseInt(item.identity)))
                .append(createBroadcastImageSpan(item.msgType))
                .append(createNobleImageSpan(item, position))
                .append(createWealthImageSpan(wealthDrawable))
        }
    }

    private fun setItemViewBgColor(container: ViewGroup, item: ChatMsgBody) {
        var bgColor = 0
        // Type 13 and 15 get fixed tints, type 11 uses its own bar colour, noble or wealth senders
        // get a tint, and a message whose linkNickName equals the current user's nickname is
        // tinted as a mention.
        if (13 == item.msgType) {
            bgColor = -0xc0801
        } else if (15 == item.msgType) {
            bgColor = -0x181801
        } else if (11 == item.msgType) {
            val colorBarrageBotColor: String? = item.getColorBarrageBotColor()
            if (!TextUtils.isEmpty(colorBarrageBotColor)) {
                try {
                    // If the colour fails to parse, bgColor stays 0, so the row is laid out as an
                    // untinted one.
                    bgColor = Color.parseColor(colorBarrageBotColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (isNobleUser(item) || isWealthUser(item)) {
            bgColor = -0x70c
        } else if (UserManager.getUserInfo() != null) { //设置@我的消息颜色
            val userInfo = UserManager.getUserInfo()
            if (userInfo!!.nickName == item.linkNickName) {
                bgColor = -0x160523
            }
        }
        container.setBackgroundColor(bgColor)
        //皮肤自定义View的颜色处理
        if (SkinManager.getInstance().isDarkMode()) {
            // In dark mode the visible background is always cleared, but the bgColor chosen above
            // still drives the sizing below.
            container.setBackgroundColor(ColorResolver.getColor(mContext, R.color.transparent))
        }

        // bgColor doubles as a layout flag. Only rows left at 0 (transparent) get the compact 28dp
        // height with no margins. Tinted rows get 33dp and 2dp top and bottom margins. This holds
        // even in dark mode, where the visible tint is cleared above.
        if (bgColor == 0) {
            container.minimumHeight = DeviceUtils.getDimension(R.dimen.dp_28).toInt()
            setMargin(container, 0)
        } else {
            container.minimumHeight = DeviceUtils.getDimension(R.dimen.dp_33).toInt()
            setMargin(container, DeviceUtils.getDimension(R.dimen.dp_2).toInt())
        }
    }

    private fun setMargin(v: View, margin: Int) {
        val lp = v.layoutParams
        // Margins are set only when the view is in a RecyclerView layout. Assigning layoutParams
        // again makes the change take effect.
        if (lp != null && lp is RecyclerView.LayoutParams) {
            lp.topMargin = margin
            lp.bottomMargin = margin

            v.layoutParams = lp
        }
    }

    private fun updateMsgStatus(status: Int, helper: BaseViewHolder?): Unit {

        val modelStatus: RelativeLayout? = helper?.getView(R.id.rlStatus)
        val ivChatError: ImageView? = helper?.getView(R.id.ivChatError)
        val ivLoading: ProgressBar? = helper?.getView(R.id.ivLoading)

        // 0 shows the spinner, 1 hides the status area, and 2 shows the error icon. Any other
        // value changes nothing, so a recycled row keeps its previous state.
        when (status) {

            //发送中
            0 -> {
                modelStatus?.visibility = View.VISIBLE
                ivChatError?.visibility = View.GONE
                ivLoading?.visibility = View.VISIBLE
            }

            //发送成功
            1 -> {
                modelStatus?.visibility = View.GONE
                ivChatError?.visibility = View.GONE
                ivLoading?.visibility = View.GONE
            }

            //发送失败
            2 -> {
                modelStatus?.visibility = View.VISIBLE
                ivChatError?.visibility = View.VISIBLE
                ivLoading?.visibility = View.GONE
            }

        }

    }
}
