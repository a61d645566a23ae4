/*
 * Shows a live-streaming page with one featured anchor playing in an embedded player above a
 * two-column grid of other anchors, plus an optional sliding bottom panel that lists teams. The
 * fragment's lifecycle hooks call initVM, initView and bindEvent to set things up, and a refresh
 * result from AnchorLiveVM then picks the featured anchor (hotLive), fills the grid and starts
 * playback through parseUrl and startVideo. Team data arrives separately on hotLiveData and is
 * shown either in full or as the followed subset, depending on mType. Event-bus messages trigger
 * reloads, skin updates, a guide overlay and tab-shadow sync, and onResume and onPause re-attach,
 * restart or pause the shared player.
 */
package com.yb.ballworld.main.home.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belnevio.sports.ApiResult
import com.belnevio.sports.AppConfig
import com.belnevio.sports.ColorResolver
import com.belnevio.sports.DensityUtils
import com.belnevio.sports.DimenUtils
import com.belnevio.sports.EventTracker
import com.belnevio.sports.FollowFormatter
import com.belnevio.sports.GuideHelper
import com.belnevio.sports.GuideLayout
import com.belnevio.sports.ImageLoader
import com.belnevio.sports.LeagueFilter
import com.belnevio.sports.LiveNavigator
import com.belnevio.sports.LiveVideoManager
import com.belnevio.sports.NormalLiveVideoManager
import com.belnevio.sports.PlayerStateChecker
import com.belnevio.sports.RefreshEvent
import com.belnevio.sports.RobotLiveVideoManager
import com.belnevio.sports.UserManager
import com.dueeeke.videocontroller.HotAnchorVideoController
import com.dueeeke.videocontroller.component.match.MatchErrorView
import com.dueeeke.videocontroller.component.match.MatchPrepareView
import com.dueeeke.videoplayer.videoview.DanmukuVideoView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.superplayer.SuperPlayerGlobalConfig
import com.yb.ballworld.anchor.AnchorHotInfoItem
import com.yb.ballworld.anchor.AnchorInfo
import com.yb.ballworld.anchor.ChildAnchor
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.baselib.utils.NumberUtils
import com.yb.ballworld.baselib.widget.placeholder.HomePlaceholderView
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseRefreshFragment
import com.yb.ballworld.common.presenter.LoadMoreVM
import com.yb.ballworld.common.webview.LiveWebview
import com.yb.ballworld.common.widget.STCircleImageView
import com.yb.ballworld.launcher.entity.LiveParams
import com.yb.ballworld.main.R
import com.yb.ballworld.main.anchor.adapter.AnchorsAdapter
import com.yb.ballworld.main.home.adapter.AnchorLiveFlipperAdapter
import com.yb.ballworld.main.home.adapter.FlipperBanner
import com.yb.ballworld.main.home.adapter.HotTeamAdapter
import com.yb.ballworld.main.home.vm.AnchorLiveVM
import com.yb.ballworld.main.widget.expand.ExpandableRecyclerView
import com.yb.ballworld.main.widget.viewdrag.SlidingUpPanelLayout
import com.yb.ballworld.main.widget.viewdrag.SlidingUpPanelLayout.PanelState
import com.yb.ballworld.main.widget.viewdrag.SlidingUpPanelLayout.PanelState.COLLAPSED
import com.yb.ballworld.main.widget.viewdrag.SlidingUpPanelLayout.PanelState.EXPANDED
import com.yb.ballworld.skin.SkinManager
import com.youth.banner.listener.OnPageChangeListener

/**
 * Extends BaseRefreshFragment, which supplies the placeholder, page-loading and pull-to-refresh
 * handling that the overridden getters and callbacks below plug into.
 */
class AnchorLiveFragment : BaseRefreshFragment() {
    /**
     * Holds the grid's anchors and is handed to anchorAdapter when the adapter is created. After a
     * refresh it holds every sorted result except the featured anchor; the observers refill it and
     * then notify the adapter.
     */
    private val mAnchorList: MutableList<AnchorInfo> = ArrayList()
    private val tournamentId by lazy { arguments?.getString("tournamentId") }
    private val tabName by lazy { arguments?.getString("tabName") }
    /**
     * Null only when the fragment has no arguments at all. newInstance always sets this key, so
     * the later `!!` reads depend on the fragment being built through it.
     */
    private val isShowBottom by lazy { arguments?.getBoolean("isShowBottom") }

    private val anchorAdapter by lazy {
        AnchorsAdapter(mAnchorList)
    }

    private val teamAdapter by lazy {
        HotTeamAdapter()
    }

    /**
     * mTeams holds every team from the last hotLiveData result, and focusTeams holds only those
     * whose userIsAppointment is true. mType decides which one the panel and banner display.
     */
    private val mTeams: MutableList<AnchorHotInfoItem> = arrayListOf()
    private val focusTeams: MutableList<AnchorHotInfoItem> = arrayListOf()

    private var mVideoView: DanmukuVideoView? = null
    private var mLiveWebView: LiveWebview? = null
    private var liveVideoManager: LiveVideoManager? = null
    private var mAnchorVM: AnchorLiveVM? = null
    private var standardVideoController: HotAnchorVideoController? = null
    /**
     * Stays true until the first refreshData result is handled. Until then tab_select does not
     * reload teams and onResume does not restart the player.
     */
    private var isFirstLoad = true
    /**
     * Detaches the view from any current parent before adding it, because Android throws if a view
     * that already has a parent is added elsewhere. Re-adding to the same container therefore
     * moves the view to the end. Either argument being null makes this a no-op.
     */
    private fun addView(
        viewGroup: ViewGroup?,
        view: View?
    ) {
        if (viewGroup == null || view == null) {
            return
        }
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
        viewGroup.addView(view)
    }

    /**
     * Read only when a hotLiveData result is delivered. Each click handler requests data before
     * changing mType, so the list shown follows whatever mType holds at the moment the result
     * comes back.
     */
    private var mType = 1 // 1热门球队 2 我关注的球队
    /**
     * Sets up two copies of the filter controls, an "all" text and a collect icon for each panel
     * header. Every handler updates both copies so the two headers show the same selection.
     */
    private fun initBottomView() {
        requireView().findViewById<TextView>(R.id.tv_all)!!.setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_all2)!!.setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_all)!!.setOnClickListener {
            mAnchorVM?.getAnchorLives()

            mType = 1

            requireView().findViewById<TextView>(R.id.tv_type_name)!!.text = "热门球队"
            requireView().findViewById<TextView>(R.id.tv_type_name)!!.visibility = GONE
            requireView().findViewById<TextView>(R.id.tv_type_name2)!!.text = "热门球队"
            requireView().findViewById<TextView>(R.id.tv_empty)!!.text = "暂无数据"

            requireView().findViewById<TextView>(R.id.tv_all)!!.isSelected = true
            requireView().findViewById<ImageView>(R.id.iv_collect)!!.isSelected = false
            requireView().findViewById<TextView>(R.id.tv_all2)!!.isSelected = true
            requireView().findViewById<ImageView>(R.id.iv_collect2)!!.isSelected = false
        }
        requireView().findViewById<TextView>(R.id.tv_all2)!!.setOnClickListener {
            mAnchorVM?.getAnchorLives()

            mType = 1

            requireView().findViewById<TextView>(R.id.tv_type_name)!!.text = "热门球队"
            requireView().findViewById<TextView>(R.id.tv_type_name)!!.visibility = GONE
            requireView().findViewById<TextView>(R.id.tv_type_name2)!!.text = "热门球队"
            requireView().findViewById<TextView>(R.id.tv_empty)!!.text = "暂无数据"

            requireView().findViewById<TextView>(R.id.tv_all)!!.isSelected = true
            requireView().findViewById<ImageView>(R.id.iv_collect)!!.isSelected = false
            requireView().findViewById<TextView>(R.id.tv_all2)!!.isSelected = true
            requireView().findViewById<ImageView>(R.id.iv_collect2)!!.isSelected = false
        }
        // The followed-teams filter needs a logged-in user. Otherwise it only opens login and
        // leaves mType and selection unchanged; the KEY_UserLoginSuccess observer reloads teams
        // afterwards.
        requireView().findViewById<ImageView>(R.id.iv_collect2)!!.setOnClickListener {
            if (mAnchorVM?.isLogin == true) {
                mAnchorVM?.getAnchorLives()

                mType = 2

                requireView().findViewById<TextView>(R.id.tv_type_name)!!.text = "我关注的球队"
                requireView().findViewById<TextView>(R.id.tv_type_name2)!!.text = "我关注的球队"
                requireView().findViewById<TextView>(R.id.tv_empty)!!.text = "您还未预约或收藏赛事"

                requireView().findViewById<TextView>(R.id.tv_all)!!.isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_collect)!!.isSelected = true
                requireView().findViewById<TextView>(R.id.tv_all2)!!.isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_collect2)!!.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_collect)!!.setOnClickListener {
            if (mAnchorVM?.isLogin == true) {
                mAnchorVM?.getAnchorLives()

                mType = 2

                requireView().findViewById<TextView>(R.id.tv_type_name)!!.text = "我关注的球队"
                requireView().findViewById<TextView>(R.id.tv_type_name2)!!.text = "我关注的球队"
                requireView().findViewById<TextView>(R.id.tv_empty)!!.text = "您还未预约或收藏赛事"

                requireView().findViewById<TextView>(R.id.tv_all)!!.isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_collect)!!.isSelected = true
                requireView().findViewById<TextView>(R.id.tv_all2)!!.isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_collect2)!!.isSelected = true
            } else {
                mAnchorVM?.toLogin(mContext)
            }
        }
        // Turns off user swiping on the banner so it changes page only through its own start/stop
        // cycling.
        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.isUserInputEnabled = false
        val rv = requireView().findViewById<ExpandableRecyclerView>(R.id.anchor_rv)!!
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = teamAdapter

        EventTracker.instance.apply {
            //全部
            bind(requireView().findViewById<TextView>(R.id.tv_all)!!)
            bind(requireView().findViewById<TextView>(R.id.tv_all2)!!)
            bind(requireView().findViewById<ImageView>(R.id.iv_collect)!!)
            bind(requireView().findViewById<ImageView>(R.id.iv_collect2)!!)
        }

    }

    private var isFirstGuide = true
    /**
     * Builds the player, the web view used as a mask for blocked leagues and the controller, then
     * puts the player into its container. Locking, orientation changes, seeking and gestures are
     * all switched off, so the embedded preview only plays; taps on the surrounding container open
     * the full live screen instead.
     */
    private fun initVideoView() {
        mVideoView = DanmukuVideoView(mContext)
        mLiveWebView = LiveWebview(mContext)
        standardVideoController = HotAnchorVideoController(mContext)
        val prepareView = MatchPrepareView(mContext)
        val errorView = MatchErrorView(mContext)
        standardVideoController?.apply {
            showLock(false)
            setEnableOrientation(false)
            setAdaptCutout(true)
            setCanChangePosition(false)
            setGestureEnabled(false)
            addControlComponent(prepareView, errorView)
        }
        mVideoView?.setVideoController(standardVideoController)
        addView(requireView().findViewById(R.id.fl_live_video_container), mVideoView)
    }

    /**
     * Set by parseUrl from the featured anchor's league. When true, startVideo and onResume strip
     * the controller and mute the player, and startVideo covers it with mLiveWebView instead of
     * setting a URL.
     */
    private var isForbidden = false
    /**
     * Does nothing when no featured anchor is set. Otherwise it fills the featured card, then
     * chooses the video manager by isRobot: 1 means a robot stream whose resolved URL is played
     * with a Referer header taken from AppConfig; any other value uses a normal manager and picks
     * a quality.
     */
    private fun parseUrl() {
        if (hotLive != null) {
            requireView().findViewById<CardView>(R.id.anchor_card)!!.visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.tv_team_name)!!.text = hotLive?.title
            requireView().findViewById<TextView>(R.id.tv_nick)!!.text = hotLive?.nickName
            ImageLoader.loadImageWithSize(
                mContext,
                hotLive?.headImageUrl,
                requireView().findViewById<STCircleImageView>(R.id.iv_photo)!!,
                DimenUtils.toPx(R.dimen.dp_32).toInt(),
                DimenUtils.toPx(R.dimen.dp_32).toInt()
            )
            requireView().findViewById<TextView>(R.id.tv_follow_num)!!.text =
                FollowFormatter.format(NumberUtils.format(hotLive?.anchorHot))

            val url = hotLive?.playAddr
            var isRobot = false
            isRobot = if (1 == hotLive!!.isRobot) {
                true
            } else {
                false
            }

            // leagueId goes through Kotlin's toString, so a null id is checked as the string
            // "null".
            isForbidden = LeagueFilter.isBlocked(hotLive?.leagueId.toString())

            if (isRobot) {
                liveVideoManager = RobotLiveVideoManager()
                liveVideoManager!!.setSource(url)
                val headers = HashMap<String, String>()
                headers["Referer"] = AppConfig.getInstance().videoPlayUrl
                startVideo(liveVideoManager?.url, headers)
            } else {
                liveVideoManager = NormalLiveVideoManager()
                liveVideoManager?.setSource(url)
                // Non-VIP users are asked for the first quality label and fall back to the second
                // when that comes back null or empty. VIP users go straight to the second. If both
                // are empty, startVideo returns without playing.
                var playUrl: String?
                if (!UserManager.isVip()) {
                    playUrl = liveVideoManager?.getUrlByQuality("高清")
                    if (TextUtils.isEmpty(playUrl)) {
                        playUrl = liveVideoManager?.getUrlByQuality("原画质")
                    }
                } else {
                    playUrl = liveVideoManager?.getUrlByQuality("原画质")
                }

                startVideo(playUrl, null)
            }
        }
    }

    /**
     * An empty list hides the team list and shows the empty view, whose text the filter clicks
     * set; any other list does the reverse.
     */
    private fun setContentVisibility(datas: List<AnchorHotInfoItem>) {
        if (datas.isEmpty()) {
            requireView().findViewById<ExpandableRecyclerView>(R.id.anchor_rv)!!.visibility =
                GONE
            requireView().findViewById<FrameLayout>(R.id.fl_empty)!!.visibility = VISIBLE
        } else {
            requireView().findViewById<ExpandableRecyclerView>(R.id.anchor_rv)!!.visibility =
                VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_empty)!!.visibility = GONE
        }
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity to the
     * front instead of stacking a new one.
     */
    private fun startLiveActivity(anchorInfo: AnchorInfo) {
        LiveNavigator.openLive(requireContext(), LiveParams().apply {
            anchorId = anchorInfo.anchorId
            flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    private fun startVideo(url: String?, headers: Map<String, String>?) {
        // Playback is only started while the fragment is resumed and has a non-empty URL. While
        // paused, the player only takes the URL, and onResume starts it.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // The player is released first so the new source replaces the old one, then the old mask
        // is removed and the view is re-attached before either branch below sets it up again.
        if (mVideoView != null) {
            mVideoView?.release()
        }
        if (mVideoView != null) {
            mVideoView?.removeMask()
            addView(requireView().findViewById(R.id.fl_live_video_container), mVideoView)
            if (isForbidden) {
                mVideoView?.setVideoController(null)
                mLiveWebView?.setBackgroundColor(Color.BLACK)
                // The web view loads the animation only when animUrl is non-null and non-empty.
                // The mask is added either way, so a blocked league with no animation shows only
                // the black web view background.
                hotLive?.animUrl?.let {
                    if (!TextUtils.isEmpty(hotLive?.animUrl)) {
                        mLiveWebView?.loadAnimUrl(hotLive?.animUrl)
                    }
                }
                mVideoView?.addMask(mLiveWebView)
            } else {
                mVideoView?.setVideoController(standardVideoController)
                if (url != null) {
                    mVideoView?.setUrl(url, headers)
                    if (isResumed) mVideoView?.start()
                }
            }
        }
        // Runs outside the null check on mVideoView, but the safe call makes it a no-op when there
        // is no player.
        if (isForbidden) {
            mVideoView?.setMute(true)
        }
    }

    /**
     * Remembers the last shadow state posted from onPanelSlide: true at half slide or more.
     * onResume and onHiddenChanged post it again so the host's tab shadow matches this page when
     * it becomes visible.
     */
    private var isShowTabShadow = false

    override fun initVM() {
        super.initVM()
        mAnchorVM = getViewModel(
            AnchorLiveVM::class.java
        )
        // tournamentId passes through toString, so a missing argument reaches the view model as
        // the string "null".
        mAnchorVM?.tournamentId = tournamentId.toString()
    }

    /**
     * With the bottom panel on, the panel peeks 36dp tall and the content gets the same 36dp of
     * bottom padding so the peeking panel does not cover it; the featured card also gets a 16dp
     * top margin. With it off, the panel, its shadow, the padding and the margin are all zero.
     */
    override fun initView() {
        val margin = requireView().findViewById<CardView>(R.id.anchor_card)!!.layoutParams as MarginLayoutParams
        if (isShowBottom == true) {
            requireView().findViewById<LinearLayout>(R.id.sliding_view)!!.visibility = VISIBLE
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                .setShadowHeight(DensityUtils.dp(4))
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                .setPanelHeight(DensityUtils.dp(36))
            requireView().findViewById<FrameLayout>(R.id.fl_cotent)!!
                .setPadding(0, 0, 0, DensityUtils.dp(36))
            margin.topMargin = DensityUtils.dp(16)
        } else {
            requireView().findViewById<LinearLayout>(R.id.sliding_view)!!.visibility = GONE
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                .setShadowHeight(DensityUtils.dp(0))
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                .setPanelHeight(DensityUtils.dp(0))
            requireView().findViewById<FrameLayout>(R.id.fl_cotent)!!
                .setPadding(0, 0, 0, 0)
            margin.topMargin = 0
        }
        requireView().findViewById<CardView>(R.id.anchor_card)!!.layoutParams = margin

        // Deferred with post so the skin-dependent shadow and placeholder background are applied
        // after the view's first layout pass: night mode gets no shadow and no placeholder
        // background.
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!.post {
            if (SkinManager.getInstance().isNightMode) {
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setShadowHeight(0)
                requireView().findViewById<HomePlaceholderView>(R.id.placeholder)!!
                    .setBgDraw(null)
            } else {
                requireView().findViewById<HomePlaceholderView>(R.id.placeholder)!!.setBgDraw(
                    resources.getDrawable(
                        R.drawable.bg_normal_f0f3f8
                    )
                )
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setShadowHeight(DensityUtils.dp(4))
            }

        }

        // Pull-to-refresh is enabled and load-more disabled. initBottomView must run after the
        // layout exists, because it looks up and binds the panel's views.
        initRefreshView()
        enableRefresh(true)
        enableLoadMore(false)
        initVideoView()
        initBottomView()
        // Stable ids let the grid keep item views across the full-list notifyDataSetChanged calls
        // the observers make.
        anchorAdapter.setHasStableIds(true)
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        val anchorLiveRv = requireView().findViewById<RecyclerView>(R.id.anchor_live_rv)!!
        anchorLiveRv.layoutManager = gridLayoutManager
        anchorLiveRv.adapter = anchorAdapter
        anchorLiveRv.isFocusable = false

    }

    /**
     * Shows the page loader and requests anchors. Team data is requested only when the bottom
     * panel is shown. The placeholder's retry listener calls this again after an error.
     */
    override fun initData() {
        showPageLoading()
        mAnchorVM?.refresh()
        if (isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    override fun bindEvent() {
        requireView().findViewById<FrameLayout>(R.id.fl_banner_bg)!!
            .setBackground(ColorResolver.getDrawable(context, R.drawable.bg_f8f8f7_radius_6))

        // On a skin change the banner background is reloaded, and the placeholder background
        // follows the same night/day rule as initView.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this, Observer { s: String? ->
            requireView().findViewById<FrameLayout>(R.id.fl_banner_bg)!!
                .setBackground(ColorResolver.getDrawable(context, R.drawable.bg_f8f8f7_radius_6))
            if (SkinManager.getInstance().isNightMode) {
                requireView().findViewById<HomePlaceholderView>(R.id.placeholder)!!.setBgDraw(null)
            } else {
                requireView().findViewById<HomePlaceholderView>(R.id.placeholder)!!.setBgDraw(
                    resources.getDrawable(
                        R.drawable.bg_normal_f0f3f8
                    )
                )
            }
        })
        // Team data reloads when this page's tab is selected again. It is skipped before the first
        // refresh result, because initData already asked for it.
        LiveEventBus.get("tab_select", String::class.java).observe(this, Observer { t: String ->
            if (t == tabName && !isFirstLoad) {
                if (isShowBottom!!) {
                    mAnchorVM?.getAnchorLives()
                }
            }
        })
        // Shows the second guide page, highlighting the content area, only when this fragment is
        // resumed, so hidden tabs ignore the message.
        LiveEventBus.get("guide1_remove", String::class.java).observe(this, Observer {
            if (!isResumed) return@Observer
            isFirstGuide = true

            GuideHelper.with(this@AnchorLiveFragment)
                .setLabel("anchor_guide2")
                .autoDismiss(true)
                .addPage(
                    com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(
                        requireView().findViewById<ConstraintLayout>(R.id.cos_cotent)!!,
                        GuideLayout(R.layout.anchor_home_guide2, Gravity.TOP)
                    )
                ).show()
        })
        // A login changes which teams count as followed, so team data is fetched again when the
        // panel is shown.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this, Observer<UserInfo> { loginReturnInfo ->
                if (isShowBottom!!) {
                    mAnchorVM?.getAnchorLives()
                }
            })

        LiveEventBus.get("key_slide_view_close", Int::class.java)
            .observe(this, Observer { s ->
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setPanelState(COLLAPSED)
            })

        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
            .setFadeOnClickListener {
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setPanelState(COLLAPSED)
            }

        placeholderView?.setPageErrorRetryListener {
            initData()
        }
        // Tapping the header toggles the panel: collapsed becomes expanded, and any other state
        // collapses it.
        requireView().findViewById<View>(R.id.banner_bg)!!.setOnClickListener {
            if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!.panelState == COLLAPSED) {
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setPanelState(EXPANDED)
            } else {
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setPanelState(COLLAPSED)
            }
        }
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!.addPanelSlideListener(
            object : SlidingUpPanelLayout.PanelSlideListener {
                override fun onPanelStateChanged(
                    panel: View,
                    previousState: PanelState,
                    newState: PanelState
                ) {
                    // On expanding, the panel gets its expanded background and the team list is
                    // redrawn. On collapsing, it switches to the second background.
                    if (newState == EXPANDED) {
                        if (requireView().findViewById<LinearLayout>(R.id.sliding_view)!! != null) {
                            requireView().findViewById<LinearLayout>(R.id.sliding_view)!!
                                .setBackground(
                                    ColorResolver.getDrawable(
                                        context,
                                        R.drawable.anchor_live_bg_ffffff_top
                                    )
                                )
                            teamAdapter.notifyDataSetChanged()
                        }
                    }
                    if (newState == COLLAPSED) {
                        if (requireView().findViewById<LinearLayout>(R.id.sliding_view)!! != null) {
                            requireView().findViewById<LinearLayout>(R.id.sliding_view)!!
                                .setBackground(
                                    ColorResolver.getDrawable(
                                        context,
                                        R.drawable.anchor_live_bg_ffffff_top2
                                    )
                                )
                        }
                    }
                }

                // The raw offset is broadcast on key_slide_up for other screens to follow.
                override fun onPanelSlide(panel: View, slideOffset: Float) {
                    LiveEventBus.get("key_slide_up", Float::class.java).post(slideOffset)
                    val collapsedHeader = requireView().findViewById<ConstraintLayout>(R.id.bottom_content1)!!
                    // Below half the slide, the collapsed header (bottom_content1) shows and the
                    // tab shadow is turned off at once. At half or above, the tab shadow is turned
                    // back on at once; onResume and onHiddenChanged post isShowTabShadow again.
                    if (slideOffset < 0.5) {
                        collapsedHeader.visibility = VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.bottom_content2)!!.visibility =
                            INVISIBLE
                        LiveEventBus.get(
                            "KEY_MAIN_TAB_SHADOW",
                            Boolean::class.java
                        ).post(false)
                        isShowTabShadow = false
                    } else {
                        collapsedHeader.visibility = GONE
                        requireView().findViewById<ConstraintLayout>(R.id.bottom_content2)!!.visibility =
                            VISIBLE
                        LiveEventBus.get(
                            "KEY_MAIN_TAB_SHADOW",
                            Boolean::class.java
                        ).post(true)
                        isShowTabShadow = true
                    }
                }
            })
        // Handles a full refresh. It always clears the loaders and marks the first load done. On
        // success, the list is sorted and its first element becomes the featured anchor while the
        // rest fill the grid. For example, 5 anchors give 1 featured anchor and 4 grid items. An
        // empty success hides the card and grid and shows the empty page; a failure does the same
        // with the error page.
        mAnchorVM?.refreshData
            ?.observe(this, Observer { result: ApiResult<List<AnchorInfo>> ->
                hidePageLoading()
                isFirstLoad = false
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.finishRefresh()
                if (result.isSuccess) {
                    mAnchorList.clear()
                    val anchorInfos = result.data as ArrayList<AnchorInfo>
                    if (anchorInfos.isNotEmpty()) {
                        requireView().findViewById<CardView>(R.id.anchor_card)!!.visibility = VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.anchor_live_rv)!!.visibility =
                            VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.anchor_card)!!.visibility = GONE
                        requireView().findViewById<RecyclerView>(R.id.anchor_live_rv)!!.visibility =
                            GONE
                        showPageEmpty(result.errorMsg)
                        return@Observer
                    }

                    // The list is filled only inside sortData's callback, so the grid and the
                    // featured anchor are updated only after the view model calls it back.
                    mAnchorVM?.sortData(anchorInfos) {
                        mAnchorList.addAll(anchorInfos)
                        hotLive = mAnchorList[0]
                        // remove drops the first element equal to hotLive, which is index 0
                        // itself, so the featured anchor never appears twice.
                        hotLive?.let { mAnchorList.remove(it) }
                        anchorAdapter.notifyDataSetChanged()
                        parseUrl()
                    }
                } else {
                    requireView().findViewById<CardView>(R.id.anchor_card)!!.visibility = GONE
                    requireView().findViewById<RecyclerView>(R.id.anchor_live_rv)!!.visibility = GONE
                    showPageError(result.errorMsg)
                }
            })
        // Replaces the whole grid with the returned data rather than appending to it, and does not
        // remove hotLive. A NO_MORE_DATA code marks the footer as finished; other failures leave
        // the list cleared.
        mAnchorVM?.loadMoreData
            ?.observe(this, Observer { result: ApiResult<List<AnchorInfo>> ->
                hidePageLoading()
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.finishRefresh()
                mAnchorList.clear()
                if (result.isSuccess) {
                    mAnchorList.addAll(result.data)
                    mAnchorVM?.sortData(mAnchorList) {
                        anchorAdapter.notifyDataSetChanged()
                    }
                } else if (result.code == LoadMoreVM.NO_MORE_DATA) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }

            })

        // Opens the live screen only when the tapped item is an AnchorInfo.
        anchorAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItem(position)
            if (item is AnchorInfo) {
                startLiveActivity(item)
            }
        }

        // Both the card background and the video container open the featured anchor, and both do
        // nothing before the first successful refresh.
        requireView().findViewById<View>(R.id.bg_view)!!.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_live_video_container)!!.setOnClickListener {
            if (hotLive != null) {
                startLiveActivity(hotLive!!)
            }
        }


        // Periodic team refresh, run only when the panel is shown and the page is resumed, so
        // background tabs skip it.
        LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshEvent::class.java)
            .observe(this, androidx.lifecycle.Observer { refreshEvent: RefreshEvent? ->
                if (isShowBottom!!) {
                    if (isResumed) {
                        mAnchorVM?.getAnchorLives()
                    }
                }
            })

        // Each delivered team gets two ChildAnchor entries, flagged true and false, that share its
        // anchorList. These are added to the team's existing childAnchors list. For example, 3
        // teams with one appointment give mTeams 3 and focusTeams 1. The adapter, the empty view
        // and the banner all show the list chosen by mType.
        mAnchorVM?.hotLiveData?.observe(
            this,
            androidx.lifecycle.Observer { apiResult: ApiResult<List<AnchorHotInfoItem>> ->
                if (apiResult.isSuccess) {
                    val anchorHotItems = apiResult.data

                    // 清空 focusTeams 列表
                    focusTeams.clear()

                    // 遍历 anchorHotItems，处理子主播并将符合条件的 AnchorHotInfoItem 添加到 focusTeams 列表
                    anchorHotItems.forEach { anchorHotInfo ->
                        (anchorHotInfo.childAnchors as ArrayList).apply {
                            add(ChildAnchor(true, anchorHotInfo.anchorList))
                            add(ChildAnchor(false, anchorHotInfo.anchorList))
                        }
                        if (anchorHotInfo.userIsAppointment == true) {
                            focusTeams.add(anchorHotInfo)
                        }
                    }

                    // 清空 mTeams 列表并添加所有 anchorHotItems
                    mTeams.clear()
                    mTeams.addAll(anchorHotItems)

                    // 根据 mType 的值设置适配器数据和内容可见性
                    if (mType == 1) {
                        teamAdapter.setDatas(mTeams)
                        setContentVisibility(mTeams) // 无数据EmptyView
                        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!
                            .setAdapter(AnchorLiveFlipperAdapter(mTeams)) // 设置 FlipperBanner 数据源
                    } else {
                        teamAdapter.setDatas(focusTeams)
                        setContentVisibility(focusTeams) // 无数据EmptyView
                        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!
                            .setAdapter(AnchorLiveFlipperAdapter(focusTeams)) // 设置 FlipperBanner 数据源
                    }

                    // 停止当前轮播并重新开始
                    requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.stop()
                    requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.start()
                }

            })

        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // For a position within the adapter's real count, this increments that team's
                // countIndex and redraws the banner. Any exception from the adapter cast or lookup
                // is caught and ignored.
                override fun onPageSelected(position: Int) {
                    try {
                        val adapter: AnchorLiveFlipperAdapter =
                            requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!
                                .getAdapter() as AnchorLiveFlipperAdapter
                        if (position <= adapter.getRealCount() - 1 && position >= 0) {
                            val team: AnchorHotInfoItem =
                                adapter.getData(position)
                            team.countIndex++
                            requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.getAdapter()
                                .notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })


        // Periodic reload of the anchor list through the view model, run only while the page is
        // resumed.
        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshEvent::class.java)
            .observe(this, androidx.lifecycle.Observer { refreshEvent: RefreshEvent? ->
                if (isResumed) {
                    if (mAnchorVM != null) {
                        mAnchorVM!!.reload()
                    }
                }
            })
    }

    /**
     * The shadow state is posted only when the fragment is not hidden. The player is released and
     * re-attached to the container each time, and the controller is then chosen by isForbidden, as
     * in startVideo.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
            .post(isShowTabShadow)
        // Render mode is a global player setting, set to 0 while this page is in front and to 1 in
        // onPause.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        if (mVideoView != null) {
            mVideoView?.release()
        }
        if (mVideoView != null) {
            addView(requireView().findViewById(R.id.fl_live_video_container), mVideoView)
            if (isForbidden) {
                mVideoView?.setVideoController(null)
            } else {
                mVideoView?.setVideoController(standardVideoController)
                // On resume, playback restarts only after the first refresh result has arrived and
                // the player reports ready. The first start comes from parseUrl through startVideo
                // instead, or from here when the result arrived while paused.
                if (PlayerStateChecker.isReady(mVideoView) && !isFirstLoad
                ) {
                    mVideoView?.start()
                }
            }
        }
        if (isForbidden) {
            mVideoView?.setMute(true)
        }
        // Brings the panel shadow in line with the skin: 0 in night mode, 4dp otherwise. The early
        // returns only skip the setter when the height already matches.
        if (SkinManager.getInstance().isNightMode) {
            if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!.shadowHeight == 0)
                return
            else
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setShadowHeight(0)
        } else {
            if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!.shadowHeight != 0)
                return
            else
                requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)!!
                    .setShadowHeight(DensityUtils.dp(4))
        }
    }

    /**
     * Passes load-more to the view model, whose loadMoreData result the observer in bindEvent
     * handles.
     */
    override fun onLoadMoreData() {
        super.onLoadMoreData()
        mAnchorVM?.loadMore()
    }

    /**
     * Only pauses the player; onResume releases and re-attaches it when the page returns.
     */
    override fun onPause() {
        super.onPause()
        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        if (mVideoView != null) {
            mVideoView?.pause()
        }
    }

    override fun getPlaceholderView(): PlaceholderView {
        return requireView().findViewById<HomePlaceholderView>(R.id.placeholder)!!
    }

    /**
     * The featured anchor. It is set from the first sorted refresh result, kept out of
     * mAnchorList, and read by parseUrl, startVideo and the two click handlers.
     */
    private var hotLive: AnchorInfo? = null

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return requireView().findViewById<SmartRefreshLayout>(R.id.live_refresh)!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_anchor_live
    }

    /**
     * Pull-to-refresh runs the same requests as initData but without the full-page loader.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        mAnchorVM?.refresh()
        if (isShowBottom!!) {
            mAnchorVM?.getAnchorLives()
        }
    }

    override fun enableLazyData(): Boolean {
        return true
    }

    /**
     * The banner is stopped and destroyed while its view still exists, before super tears down the
     * view.
     */
    override fun onDestroyView() {
        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.stop()
        requireView().findViewById<FlipperBanner>(R.id.tv_banner)!!.destroy()
        super.onDestroyView()
    }

    /**
     * When the tab becomes visible again, the shadow state is sent so the host's tab bar matches
     * this page's panel position.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean::class.java)
            .post(isShowTabShadow)
    }

    companion object {
        /**
         * Arguments are stored under the keys that the lazy properties read, so fragments built
         * this way always have isShowBottom set.
         */
        @JvmStatic
        fun newInstance(
            tournamentId: String,
            isShowBottom: Boolean,
            tabName: String?
        ): AnchorLiveFragment {
            val fragment = AnchorLiveFragment()
            val bundle = Bundle().apply {
                putString("tournamentId", tournamentId)
                putString("tabName", tabName)
                putBoolean("isShowBottom", isShowBottom)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
