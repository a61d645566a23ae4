/*
 * Runs a match-library screen: a list header holds a nine-slot grid of upcoming matches, a
 * drag-sortable grid of the user's followed tournaments, ranking shortcuts and sport/region tabs,
 * and an expandable list of tournament groups fills the body. MatchLibVM loads data into LiveData,
 * and the observers in bindEvent push it into the adapters. Follow and unfollow taps edit one
 * shared followed list, reached through follows(), and redraw the grid through showFollows.
 * Leaving edit mode compares that list with the view model's baseline and asks before saving.
 * After a successful save or a cache change, the current list becomes the new baseline. followMap
 * is rebuilt from each followed-list load and sets the follow marks on each group list that
 * arrives later.
 */
package com.yb.ballworld.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.belnevio.sports.ConfirmDialog
import com.belnevio.sports.ColorResolver
import com.belnevio.sports.DensityUtils
import com.belnevio.sports.EsportConfig
import com.belnevio.sports.EventTracker
import com.belnevio.sports.LayoutManagerFactory
import com.belnevio.sports.LogoutEvent
import com.belnevio.sports.MatchDetailNavigator
import com.belnevio.sports.MatchDetailParams
import com.belnevio.sports.MatchRouter
import com.belnevio.sports.RouteNavigator
import com.belnevio.sports.ScreenUtils
import com.belnevio.sports.SpHelper
import com.belnevio.sports.ThreadTask
import com.belnevio.sports.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yb.ballworld.baselib.api.HotScheduleManager
import com.yb.ballworld.baselib.api.MatchLibSubTabAdapter
import com.yb.ballworld.baselib.api.MatchLibSubTabAdapter.SelectorBean
import com.yb.ballworld.baselib.api.MatchLibTabAdapter
import com.yb.ballworld.baselib.api.MatchLibVM
import com.yb.ballworld.baselib.api.data.LeagueAttentionEvent
import com.yb.ballworld.baselib.data.MatchEnum
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.baselib.widget.StickyExpandListview
import com.yb.ballworld.baselib.widget.drag.ItemDragHelperCallback
import com.yb.ballworld.baselib.widget.drag.MatchDragAdapter
import com.yb.ballworld.baselib.widget.drag.MatchLib
import com.yb.ballworld.baselib.widget.drag.MatchLibExpandAdapter
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup
import com.yb.ballworld.baselib.widget.drag.NearMatchAdapter
import com.yb.ballworld.baselib.widget.drag.OnDragAdapterListener
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseRefreshFragment
import com.yb.ballworld.common.widget.CommonTitleBar
import com.yb.ballworld.common.widget.TabAdapter
import com.yb.ballworld.common.widget.TabSelector
import com.yb.ballworld.rxjava.RxJavaExKit
import java.util.ArrayList

class MatchLibFragment : BaseRefreshFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = MatchLibFragment()

    }

    /**
     * Toggles the follow state of a whole e-sport group, reached through the child-select callback
     * with childPosition -1. The group's id is looked up in follows(), and only a non-negative
     * index counts as present. A followed group is removed from the list, unless the view model
     * reports its alias as a default match. An unfollowed group is added as a new MatchLib,
     * subject to the 30-entry cap. Each change is redrawn through showFollows, and nothing is
     * saved until edit mode is left.
     */
    private fun addESportMatchToHot(skinFollowView: View?, groupPosition: Int) {

        var group: MatchLibGroup? = null
        // A null adapter list leaves group null, and the non-null assertion on the next line then
        // throws.
        val data = expandAdapter?.data
        if (data != null) group = data[groupPosition]

        // A null presenter gives a null index, which the checks below treat as -1, the same as not
        // found.
        val index = mPresenter?.findById(follows(), group?.id!!)

        //取消关注
        if (group?.isFollow() == true) {
            // Default matches cannot be unfollowed: the tap is ignored and the selector keeps its
            // state.
            if (mPresenter!!.isDefaultMatch(group.cnAlias)) {
                return
            }

            if ((index ?: -1) >= 0) {
                group.isFollow = 0
                if (skinFollowView != null) {
                    // Mirrors the new flag onto the selector inside the row view the tap came
                    // from, so the row updates without a full list refresh.
                    skinFollowView.findViewById<View>(R.id.iv_selector)?.isSelected = (group.isFollow())
                }

                // Removes by position from the shared list, so the grid, the save comparison and
                // the next showFollows all see the shorter list.
                follows().removeAt(index!!)
                showFollows()
            }
        } else {
            // The group is not flagged as followed, yet its id is already in the followed list, so
            // only a toast is shown and nothing changes.
            if ((index ?: -1) >= 0) {
                showToastMsgLong("该赛事已关注")
            } else {
                // The followed list holds at most 30 entries; with 30 present, its size is above
                // 29 and no more can be added.
                if (follows().size > 29) {
                    showToastMsgLong("已达可添加上限（30）")
                } else {
                    if (group != null) {
                        group.isFollow = 1
                    }
                    if (skinFollowView != null) {
                        skinFollowView.findViewById<View>(R.id.iv_selector)?.isSelected = group?.isFollow() == true
                    }
                    //加入热门赛程
                    val matchLib = MatchLib()
                    // Copies the group's fields into a followed-list entry; the group's logoUrl is
                    // stored in the entry's logo field.
                    matchLib.tournamentId = group?.id!!
                    matchLib.cnAlias = group.cnAlias
                    matchLib.cnName = group.cnName
                    matchLib.logo = group.logoUrl
                    matchLib.isFollow = group.isFollow()
                    matchLib.sportType = group.sportId
                    matchLib.setType(group.type)
                    // E-sport entries are always added as editable, so they enter followMap on the
                    // next reload.
                    matchLib.setIsEdit(1)
                    follows().add(matchLib)
                    showFollows()
                }
            }
        }
    }

    /**
     * Creates the view model that every request and LiveData observer in this fragment goes
     * through; every later mPresenter!! depends on it.
     */
    override fun initVM() {
        mPresenter = getViewModel(MatchLibVM::class.java)
    }

    /**
     * Builds the view tree. initHead must run before addHeaderView, since it wires the views
     * inside headView. Each list header is inflated against expandListview without being attached
     * to it.
     */
    override fun initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar)
        expandListview = findViewById(R.id.list_view)
        headView = LayoutInflater.from(context).inflate(R.layout.head_match_data_layout, expandListview, false)
        ll_sjpm = headView?.findViewById(R.id.ll_sjpm)
        placeholderView = findViewById(R.id.placeholder)
        val padding = resources.getDimension(R.dimen.dp_14).toInt()
        commonTitleBar?.rightImageButton?.setPadding(padding, padding, (padding * 0.8f).toInt(), padding)
        initHead()
        expandListview?.addHeaderView(headView)
        val title = LayoutInflater.from(context).inflate(R.layout.item_match_lib_group_outside, expandListview, false)
        // A second inflated group-title row, set as the list's pinned header view.
        expandListview?.setHeaderView(title)
        expandAdapter = MatchLibExpandAdapter(expandListview)
        expandListview?.setAdapter(expandAdapter)
        // Must run before the bind calls below, which dereference tv_near and tv_focus with
        // !!.
        initNearMatch()
        // sportId is the constant "1", the same code the football tab sends, so the first load of
        // the upcoming grid is the football list.
        mPresenter!!.getNearMatch(sportId)
        EventTracker.instance.bind(tv_near!!)
        EventTracker.instance.bind(tv_focus!!)
    }

    /**
     * Wires every listener and LiveData observer. It uses adapters and views created in initView,
     * so it must run after it.
     */
    override fun bindEvent() {
        // A failed page load retries through initData, which requests the followed list and the
        // current group list again.
        placeholderView!!.setPageErrorRetryListener { this.initData() }
        commonTitleBar!!.setListener { _, _, _ -> }
        iv_edit!!.setOnClickListener {
            // The field is flipped before showEditState and updateEditMode run, since updateEditMode
            // reads this field for the section visibility.
            isEdit = !isEdit
            showEditState(isEdit)
            updateEditMode(isEdit)
            if (!isEdit) {
                showDialog()
            }

            if (UserManager.isLogin()) {
                // Each guide screen is shown once per stored key. After this one opens, the key is
                // set to 3, and later taps skip it.
                val guide = SpHelper.getInt("guide_matchlib_3", -1)
                if (guide == null || guide.toInt() != 3) {
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    MatchGuideActivity.start(bundle, requireContext())
                    SpHelper.putInt("guide_matchlib_3", 3)
                }
            }
        }
        // The "done" control flips edit mode like iv_edit, but it never opens a guide.
        tv_down?.setOnClickListener {
            isEdit = !isEdit
            showEditState(isEdit)
            updateEditMode(isEdit)
            if (!isEdit) {
                showDialog()
            }
        }
        // All three ranking entries open the same route and differ only in the int extra: 2 here,
        // 1 for the club entry and 3 for the FIBA entry.
        layoutFiFa!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 2)
                .navigation(mContext)
        }
        football_ranking!!.setOnClickListener {
            val params = Bundle()
            params.putString("sport_type", "football")
            RouteNavigator.navigate(activity, params, "/SCORE/FootRankingActivity")
        }
        baskball_ranking!!.setOnClickListener {
            val params = Bundle()
            params.putString("sport_type", "basekball")
            RouteNavigator.navigate(activity, params, "/SCORE/FootRankingActivity")
        }
        layoutClube!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 1)
                .navigation(mContext)
        }

        layoutFiba!!.setOnClickListener {
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity")
                .withInt("type", 3)
                .navigation(mContext)
        }
        layoutEsport!!.setOnClickListener { MatchRouter.openESportRank(activity) }

        //我关注的赛程
        mPresenter!!.myHotMatchData.observe(this, Observer { result ->
            hidePageLoading()
            // A successful load replaces the followed list. followMap is rebuilt from the entries
            // marked editable, keyed by tournamentId, so entries stored as not editable never show
            // as followed in the group list. Collapsed, the grid receives a subList view of the
            // first three entries; for example, with five followed entries only indices 0 to 2 are
            // shown, while matchLibs_gz keeps all five.
            if (result.isSuccess) {
                matchLibs_gz = result.data
                followMap = if (matchLibs_gz != null) {
                    matchLibs_gz?.filter { it.isEdit }?.associateBy { it.tournamentId }
                } else {
                    null
                }
                if (isExpand_gz) {
                    dragAdapter?.setNewData(matchLibs_gz)
                } else {
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                }
            } else {
                showPageError(result.errorMsg)
            }
        })

        //今日热门赛程
        mPresenter!!.myNearMatchData.observe(this, Observer { data ->
            if (nearMatchAdapter != null && data != null) {
                // Pads short results up to nine cells with placeholders flagged isEmpty; for
                // example, four matches get five placeholders, nine cells in all. The padding is
                // appended to the received list itself, so after this block it holds at least nine
                // items and subList(0, 9) stays in range.
                if (data.size < 9) {
                    // 不足 9 个时用空项补齐
                    val count = 9 - data.size
                    var index = 1
                    while (index <= count) {
                        val item = MatchLib()
                        item.isEmpty = true
                        data.add(item)
                        index++
                    }
                }
                // Kept so the expand toggle in onClick can slice the same list later without a new
                // request.
                matchLibs = data
                if (isExpand) {
                    nearMatchAdapter?.setNewData(data.subList(0, 9))
                } else {
                    if (data.size >= 3) {
                        nearMatchAdapter?.setNewData(data.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(data.subList(0, 9))
                    }
                }

                nearMatchAdapter?.notifyDataSetChanged()
            }
        })

        // On a successful save, the current followed list becomes the view model's baseline, so
        // the next isChanged compares against what was just stored. The list is also written to
        // the hot-schedule cache.
        mPresenter!!.saveLibData.observe(this, Observer {
            hideDialogLoading()
            if (it.isSuccess) {
                updateEditMode(false)
                showToastMsgLong("操作成功")
                mPresenter!!.updateOriginFollow(follows())
                //更新热门赛程缓存
                HotScheduleManager.saveSelectCache(follows())
            } else showToastMsgLong("操作失败")
        })

        //类型选择
        tabGameTypeSelector!!.setOnItemClickListener(object : TabSelector.OnItemClickListener<SelectorBean> {
            // Tab positions follow createGameTypeTab: 0 is football, 1 is basketball and 2 is
            // e-sport. Each branch swaps the region tabs and resets subIndex before requesting
            // data, because initData later reuses subIndex for its reload.
            override fun onItem(item: SelectorBean, pos: Int) {
                EventTracker.instance.track()
                showDialogLoading()
                tabGameTypeAdapter!!.selected(pos)
                when (pos) {
                    //电竞
                    2 -> {
                        // In e-sport mode the region row holds game titles instead. The first
                        // enabled title is requested, and the current followed grid is passed
                        // along with the request.
                        isSelectedESport = true
                        tabCountryAdapter?.setNewData(createESportGameTypeTab())
                        subIndex = 0
                        mPresenter!!.getTournamentDataList(
                            getESportGameType(tabCountryAdapter?.getItem(0)?.tabName ?: ""),
                            dragAdapter!!.data
                        )
                    }
                    //篮球
                    1 -> {
                        // Basketball opens on region index 3 and football on index 1, both taken
                        // from createCountryTab's order.
                        isSelectedESport = false
                        tabCountryAdapter!!.setNewData(createCountryTab())
                        tabCountryAdapter?.selected(3)
                        subIndex = 3
                        mPresenter?.getLibGroup(pos, subIndex)
                    }
                    //足球
                    else -> {
                        isSelectedESport = false
                        tabCountryAdapter!!.setNewData(createCountryTab())
                        tabCountryAdapter?.selected(1)
                        subIndex = 1
                        mPresenter?.getLibGroup(pos, subIndex)
                    }
                }
            }
        })

        //国家选择 数据
        tabCountryAdapter?.setOnItemClickListener { adapter, _, position ->
            EventTracker.instance.track()
            // subIndex tracks the region tab, so a later initData reload requests the same tab.
            showDialogLoading()
            tabCountryAdapter?.selected(position)
            subIndex = position
            //电竞分类网络请求
            if (isSelectedESport) {
                // In e-sport mode the tab's display name is mapped back to a game code through
                // getESportGameType.
                val item = adapter?.getItem(position) as SelectorBean
                mPresenter!!.getTournamentDataList(getESportGameType(item.tabName ?: ""), dragAdapter!!.data)
            } else {
                // Collapses every currently expanded group before the new region loads, so
                // expansion state from the old groups is not left on the groups that arrive at the
                // same positions.
                for (x in 0 until expandAdapter?.groupCount!!) {
                    if (expandListview!!.isGroupExpanded(x)) expandListview!!.collapseGroup(x)
                }
                mPresenter!!.getLibGroup(tabGameTypeAdapter!!.selectPosition, position)
            }
        }

        //赛程数据接口返回
        mPresenter!!.libGroupData.observe(this, Observer {
            // Both loading indicators are cleared first, since either a tab click or initData may
            // have started them.
            hideDialogLoading()
            subPlaceholderView!!.hideLoading()
            if (it.isSuccess) {
                if (it.data != null && it.data.isNotEmpty()) {
                    subPlaceholderView!!.setVisibility(View.GONE)
                    val libGroups = it.data
                    // Follow flags are rebuilt from followMap on every load; with followMap null,
                    // everything shows as not followed.
                    libGroups?.forEach r@{ libGroup ->
                        if (libGroup?.isESport == true) {
                            // E-sport groups carry one follow flag for the whole group, matched by
                            // group id; other groups flag each child by tournamentId. return@r
                            // only skips to the next group.
                            libGroup.isFollow = if (followMap?.containsKey(libGroup.id) == true) 1 else 0
                            return@r
                        } else {
                            libGroup?.list?.forEach right@{ matchLib ->
                                matchLib.isFollow = followMap?.containsKey(matchLib?.tournamentId) == true
                            }
                        }
                    }
                    expandAdapter!!.setNewData(it.data)

                } else {
                    // An empty result and a failed request both clear the list; they differ only
                    // in image and message, and the failure shows the server's error text.
                    expandAdapter!!.setNewData(mutableListOf())
                    subPlaceholderView!!.setVisibility(View.VISIBLE)
                    subPlaceholderView!!.setEmptyImage(R.drawable.wushuju_01)
                    subPlaceholderView!!.showEmpty("暂无数据")
                }
            } else {
                expandAdapter!!.setNewData(mutableListOf())
                subPlaceholderView!!.setVisibility(View.VISIBLE)
                subPlaceholderView!!.setEmptyImage(R.drawable.wuwangluo01)
                subPlaceholderView!!.showEmpty(it.errorMsg)
            }
        })

        //附近赛程单击
        nearMatchAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = nearMatchAdapter!!.getItem(position) ?: return@setOnItemClickListener
            // An empty padding cell has no id and opens nothing.
            item.id ?: return@setOnItemClickListener
            // The four e-sport codes open the tournament page with a copy of the whole grid. Other
            // sports open the detail page, built from sportId, id and currentSeasonId, which are
            // not the fields the followed grid uses.
            if (item.sportType == MatchEnum.DOTA.code ||
                item.sportType == MatchEnum.CS.code ||
                item.sportType == MatchEnum.LOL.code ||
                item.sportType == MatchEnum.KOG.code
            ) {
                MatchRouter.openESportTournament(
                    activity,
                    item.id,
                    item.sportId,
                    true,
                    ArrayList(nearMatchAdapter!!.data)
                )
            } else {
                val params = MatchDetailParams(
                    item!!.sportId,
                    item.id.toString(),
                    item.currentSeasonId.toString()
                )
                MatchDetailNavigator.open(activity, params)
            }
        }

        //关注的赛程点击
        dragAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = dragAdapter!!.getItem(position) ?: return@setOnItemClickListener

            // Followed entries hold sportType, tournamentId and seasonId, so detail pages are
            // built from those fields.
            if (item.sportType == MatchEnum.DOTA.code ||
                item.sportType == MatchEnum.CS.code ||
                item.sportType == MatchEnum.LOL.code ||
                item.sportType == MatchEnum.KOG.code
            ) {
                MatchRouter.openESportTournament(activity, item.tournamentId, item.sportType, true, ArrayList(dragAdapter!!.data))
            } else {
                val params = MatchDetailParams(
                    item!!.sportType,
                    item.tournamentId.toString(),
                    item.seasonId.toString()
                )
                MatchDetailNavigator.open(activity, params)
            }
        }

        //删除单击
        dragAdapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The entry's flag is cleared before compareData receives follows(), which still
                // contains the entry at that point. The group list is refreshed only when
                // compareData returns true, and the grid row is removed afterwards.
                R.id.iv_delete -> {
                    val followed = dragAdapter!!.getItem(position)
                    if (followed != null) {
                        followed.setFollow(false) // 这里在取消关注时设置false
                        if (mPresenter!!.compareData(expandAdapter!!.data, follows())) {
                            expandAdapter!!.notifyDataSetChanged()
                        }
                        dragAdapter!!.remove(position)
                    }
                }
            }
        }

        // 展开列表组的点击事件
        expandListview!!.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
            // 跳转赛程详情
            if (isSelectedESport) {
                // Guards the position before indexing, because the list's own header rows can
                // shift the positions it reports.
                if (groupPosition < 0 || groupPosition >= expandAdapter!!.data.size) {
                    return@OnGroupClickListener true
                }
                val group = expandAdapter!!.data[groupPosition] ?: return@OnGroupClickListener true
                // An e-sport group opens its tournament page with its follow state and child list
                // instead of expanding. Returning true consumes the click.
                MatchRouter.openESportTournament(
                    activity,
                    group.id,
                    group.sportId,
                    group.isFollow(),
                    group.getList() as ArrayList<MatchLib>?
                )
                return@OnGroupClickListener true
            }
            // Other groups are expanded or collapsed here by hand, with the arrow at 0 degrees
            // when collapsed and 180 when expanded. The listener returns true so the list does not
            // toggle the group a second time.
            val ivArrow = v?.findViewById<View>(R.id.arrow_image)
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition)
                ivArrow?.rotation = 0f
            } else {
                parent.expandGroup(groupPosition)
                ivArrow?.rotation = 180f
                parent.setSelectedGroup(groupPosition)
            }
            true
        })

        // 选择
        expandAdapter!!.setOnChildSelectClickListener { _, radioView, groupPosition, childPosition, id ->
            if (childPosition == -1) {
                // childPosition -1 marks a tap on an e-sport group's own selector rather than on a
                // child row.
                addESportMatchToHot(radioView, groupPosition)
                return@setOnChildSelectClickListener
            }

            // The child is looked up in follows() by tournamentId; a non-negative index means it
            // is already followed.
            val child = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib?
            val index = mPresenter!!.findById(follows(), child!!.tournamentId)
            // Unfollow path. Only football entries (sportType 1) are checked against the default
            // list, so default entries of other sports can be removed.
            if (child.isFollow == true) {
                //取消关注
                if (1 == child.sportType) {
                    if (mPresenter!!.isDefaultMatch(child.cnAlias)) {
                        return@setOnChildSelectClickListener
                    }
                }

                // Toggles the flag, mirrors it onto the row's selector, then removes the entry
                // from the shared list and redraws the grid.
                if (index >= 0) {
                    child.setFollow(!child.isFollow)
                    radioView?.findViewById<View>(R.id.iv_selector)?.isSelected = child.isFollow

                    follows().removeAt(index)
                    showFollows()
                }
            } else {
                // Follow path. The limit message is shown when 30 entries are already present.
                // Otherwise a copy of the child is appended, and the handler returns early so no
                // toast is shown.
                val showMsg = if (index < 0) {
                    if (follows().size > 29) "已达可添加上限（30）"
                    else {
                        child.setFollow(!child.isFollow)
                        radioView?.findViewById<View>(R.id.iv_selector)?.isSelected = child.isFollow

                        val matchLib = MatchLib()
                        matchLib.tournamentId = child?.tournamentId!!
                        matchLib.cnAlias = child.cnAlias
                        matchLib.cnName = child.cnName
                        matchLib.logo = child.logo
                        matchLib.isFollow = child.isFollow
                        matchLib.seasonId = child.seasonId
                        matchLib.sportType = child.sportType
                        matchLib.logoUrl = child.logoUrl
                        matchLib.setType(child.type)
                        // Default football matches are stored as not editable, so they stay out of
                        // followMap and cannot be deleted or moved as user picks.
                        matchLib.setIsEdit(
                            if (1 == child.sportType) {
                                if (mPresenter!!.isDefaultMatch(child.cnAlias)) 0 else 1
                            } else {
                                1
                            }
                        )
                        follows().add(matchLib)
                        showFollows()
                        return@setOnChildSelectClickListener
                    }
                } else {
                    // The list already holds this tournament but the child's flag was false, so
                    // the toggle only marks it followed before the toast.
                    child.setFollow(!child.isFollow)
                    "该赛事已关注"
                }
                showToastMsgLong(showMsg)
            }
        }

        //展开列表子项的点击事件
        expandListview!!.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val item = expandAdapter!!.getChild(groupPosition, childPosition) as MatchLib?
            val params = MatchDetailParams(
                item!!.sportType,
                item.tournamentId.toString(),
                item.seasonId.toString()
            )
            // Child taps open the match detail page. Returning false leaves the event unconsumed.
            MatchDetailNavigator.open(activity, params)
            false
        })

        // Each account change leaves edit mode without the save prompt, reloads both lists and
        // resets the login-dependent header.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this, Observer {
                isEdit = false
                showEditState(false)
                updateEditMode(false)
                // 需要重新获取一次
                initData()
                reloadTips()
            })

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java)
            .observe(this, Observer {
                isEdit = false
                showEditState(false)
                updateEditMode(false)
                // 需要重新获取一次
                initData()
            })

        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java)
            .observe(this, Observer {
                isEdit = false
                showEditState(false)
                updateEditMode(false)
                // 需要重新获取一次
                initData()
            })

        // A change to the hot-schedule cache replaces the followed grid with the whole cached list
        // and makes that list the baseline. compareData then sets the group flags again from it.
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java).observe(this) {
            // The cache is read off the main thread; the group list's flags and the adapters are
            // only touched in doInUIThread.
            RxJavaExKit.execute(object : ThreadTask<String, List<MatchLib>>("") {
                override fun doInThread(input: String): List<MatchLib> {
                    return HotScheduleManager.getSelectCacheList()
                }
                override fun doInUIThread(output: List<MatchLib>) {
                    //对比数据
                    mPresenter?.compareData(expandAdapter?.data, output)
                    mPresenter!!.updateOriginFollow(output)
                    dragAdapter!!.setNewData(output)
                    expandAdapter!!.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * No per-view handling here; clicks registered with this fragment go through onClick.
     */
    override fun processClick(v: View) {

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The football and basketball switches request the upcoming grid with sport codes "1"
            // and "2" and swap the highlighted text and background.
            R.id.tv_zq -> {
                EventTracker.instance.track()
                mPresenter?.getNearMatch("1")
                titlebg?.background = ColorResolver.getDrawable(getContext(), R.drawable.nav_ziliaoku_zq)
                tv_zq?.setTextColor(ColorResolver.getColor(getContext(), R.color.color_theme_color))
                tv_lq?.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_9BA7BD_67B6FF))
            }
            R.id.tv_lq -> {
                EventTracker.instance.track()
                mPresenter?.getNearMatch("2")
                tv_lq?.setTextColor(ColorResolver.getColor(getContext(), R.color.color_theme_color))
                tv_zq?.setTextColor(ColorResolver.getColor(getContext(), R.color.skin_9BA7BD_67B6FF))
                titlebg?.background = ColorResolver.getDrawable(getContext(), R.drawable.nav_ziliaoku_lq)
            }
            R.id.iv_sjpm -> {
                // Toggles the ranking-shortcut section; updateEditMode also sets this section's
                // visibility.
                if (ll_sjpm?.visibility == View.GONE) {
                    ll_sjpm?.visibility = View.VISIBLE
                } else {
                    ll_sjpm?.visibility = View.GONE
                }
            }
            R.id.iv_xiala_hotpoint -> {
                // Collapsed, at most the first three cells are shown. Expanded, at most nine are
                // shown, or the whole list when it is shorter.
                isExpand = !isExpand
                if (!isExpand) {
                    if ((matchLibs?.size ?: 0) >= 3) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 3))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)
                    }
                    iv_xiala?.setImageResource(R.drawable.icon_zhankai_1)
                } else {
                    if ((matchLibs?.size ?: 0) >= 9) {
                        nearMatchAdapter?.setNewData(matchLibs?.subList(0, 9))
                    } else {
                        nearMatchAdapter?.setNewData(matchLibs)
                    }
                    iv_xiala?.setImageResource(R.drawable.icon_zhankai_2)
                }
            }
            R.id.iv_xiala_hotpoint_2 -> {
                // Switches the followed-grid container between 54dp and 154dp tall and swaps what
                // the grid shows: collapsed, a view of the first three entries; expanded, the
                // whole list.
                isExpand_gz = !isExpand_gz
                if (!isExpand_gz) {
                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(54f)
                    )
                    if ((matchLibs_gz?.size ?: 0) >= 3) {
                        dragAdapter?.setNewData(matchLibs_gz?.subList(0, 3))
                    } else {
                        dragAdapter?.setNewData(matchLibs_gz)
                    }
                    iv_xiala2?.setImageResource(R.drawable.icon_zhankai_1)
                } else {
                    rl_rv_head?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(154f)
                    )
                    dragAdapter?.setNewData(matchLibs_gz)
                    iv_xiala2?.setImageResource(R.drawable.icon_zhankai_2)
                }
            }
            // isFocusTab is read in onResume to decide whether to offer the second guide.
            R.id.tv_near -> {
                showNearMatch(true)
                isFocusTab = false
            }
            R.id.tv_focus -> {
                // Logged-in users see the "guide_matchlib_2" guide once, the same as the check in
                // onResume.
                if (UserManager.isLogin()) {
                    val guide = SpHelper.getInt("guide_matchlib_2", -1)
                    if (guide == null || guide.toInt() != 2) {
                        val bundle = Bundle()
                        bundle.putInt("type", 2)
                        MatchGuideActivity.start(bundle, requireContext())
                        SpHelper.putInt("guide_matchlib_2", 2)
                    }
                }
                isFocusTab = true
                showNearMatch(false)
            }
            R.id.tv_login -> {
                // Opens login only while logged out; a successful login comes back through the
                // KEY_UserLoginSuccess observer.
                if (!UserManager.isLogin()) {
                    ARouter.getInstance()
                        .build("/USER/LoginRegisterActivity")
                        .navigation(getContext())
                }
            }
        }
    }


    /**
     * Adapter of the followed grid. Collapsed, its data is a subList view of matchLibs_gz.
     */
    private var dragAdapter: MatchDragAdapter? = null

    private var dragRecyclerView: RecyclerView? = null

    private var recyclerView_match_near: RecyclerView? = null

    private var iv_edit: ImageView? = null

    private var tv_down: TextView? = null
    private var ll_sjpm: View? = null

    private var placeholderView: PlaceholderView? = null

    //加载状态
    private var subPlaceholderView: PlaceholderView? = null

    private var titlebg: View? = null

    private var tv_zq: TextView? = null
    private var tv_lq: TextView? = null

    //编辑状态
    private var isEdit: Boolean = false

    private var commonTitleBar: CommonTitleBar? = null

    /**
     * Starts drags for the followed grid from the adapter's press and long-press callbacks.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private var expandAdapter: MatchLibExpandAdapter? = null

    private var nearMatchAdapter: NearMatchAdapter? = null

    /**
     * Constant 1, so initHead always preselects the football tab.
     */
    private val sportType = 1
    /**
     * Sport code sent with the first request for the upcoming grid.
     */
    private val sportId = "1"

    /**
     * Game-type tabs: football, basketball and e-sport.
     */
    private var tabGameTypeSelector: TabSelector<SelectorBean>? = null // 比赛分类
    /**
     * Region tabs, or game-title tabs in e-sport mode.
     */
    private var tabCountrySelector: RecyclerView? = null

    private var tabGameTypeAdapter: MatchLibTabAdapter? = null
    private var tabCountryAdapter: MatchLibSubTabAdapter? = null

    private var tabESportTypeAdapter: TabAdapter<String>? = null

    private var mPresenter: MatchLibVM? = null

    /**
     * Selected position in the region or game-title row; initData reuses it on reload.
     */
    private var subIndex = 0
    /**
     * Created lazily on first use and reused for every save prompt.
     */
    private var choiceDialog: ConfirmDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_match_data_layout
    }

    override fun getPlaceholderView() = placeholderView!!

    private var expandListview: StickyExpandListview? = null

    private var rl_rv_head: RelativeLayout? = null

    private var baskball_ranking: ViewGroup? = null
    private var football_ranking: ViewGroup? = null
    private var layoutFiFa: ViewGroup? = null
    private var layoutClube: ViewGroup? = null
    private var layoutEsport: ViewGroup? = null
    private var layoutFiba: ViewGroup? = null
    private var rl_tips: RelativeLayout? = null
    private var rl_attention_bottom: RelativeLayout? = null

    //临时关注池
    private var followMap: Map<Long, MatchLib>? = null
    /**
     * Seven region tabs with the first one marked selected. The game-type handler then selects
     * index 1 or 3 itself.
     */
    private fun createCountryTab() = arrayListOf<SelectorBean>(
        SelectorBean("洲际", true),
        SelectorBean("欧洲", false),
        SelectorBean("亚洲", false),
        SelectorBean("南美", false),
        SelectorBean("北美", false),
        SelectorBean("非洲", false),
        SelectorBean("大洋", false),
    )


    /**
     * Its order fixes the positions the game-type handler switches on.
     */
    private fun createGameTypeTab(): List<SelectorBean?> {
        val data = mutableListOf<SelectorBean?>()
        data.add(SelectorBean("足球", true))
        data.add(SelectorBean("篮球", false))
        data.add(SelectorBean("电竞", false))
        return data
    }


    /**
     * Lists only the e-sport titles enabled in EsportConfig. Only DOTA is marked selected, so when
     * DOTA is disabled no tab starts selected.
     */
    private fun createESportGameTypeTab(): List<SelectorBean?> {
        val data = mutableListOf<SelectorBean?>()
        if (EsportConfig.isDotaOpen()) {
            data.add(SelectorBean(MatchEnum.DOTA.desc, true))
        }
        if (EsportConfig.isCsOpen()) {
            data.add(SelectorBean(MatchEnum.CS.desc, false))
        }
        if (EsportConfig.isLolOpen()) {
            data.add(SelectorBean(MatchEnum.LOL.desc, false))
        }
        if (EsportConfig.isKogOpen()) {
            data.add(SelectorBean(MatchEnum.KOG.desc, false))
        }
        return data
    }

    /**
     * Maps a title's description back to its game code. Any name that matches none of the first
     * three descriptions yields the KOG code.
     */
    private fun getESportGameType(desc: String): Int {
        if (MatchEnum.DOTA.desc == desc) {
            return MatchEnum.DOTA.code
        }
        if (MatchEnum.CS.desc == desc) {
            return MatchEnum.CS.code
        }
        if (MatchEnum.LOL.desc == desc) {
            return MatchEnum.LOL.code
        }
        return MatchEnum.KOG.code
    }

    /**
     * Reloads the followed list and the group list for the current tab and region, resets the edit
     * flag, shows the edit icon only when logged in, and refreshes the login-dependent header.
     */
    override fun initData() {
        showPageLoading()
        mPresenter!!.getMyHotMatch()
        if (isSelectedESport) {
            mPresenter!!.getTournamentDataList(getESportGameType(tabCountryAdapter?.getItem(subIndex)?.tabName ?: ""), dragAdapter!!.data)
        } else mPresenter!!.getLibGroup(tabGameTypeAdapter?.selectPosition ?: 0, subIndex)
        isEdit = false
        if (!UserManager.isLogin()) {
            iv_edit?.visibility = View.GONE
            tv_down?.visibility = View.GONE
        } else {
            iv_edit?.visibility = View.VISIBLE
        }
        reloadTips()
    }

    /**
     * Wires the header views. This must finish before bindEvent, which asserts these views are
     * non-null.
     */
    private fun initHead() {
        iv_edit = headView?.findViewById(R.id.iv_edit)
        tv_down = headView?.findViewById(R.id.tv_down)
        subPlaceholderView = headView?.findViewById(R.id.sub_placeholder)
        val subParams = subPlaceholderView?.layoutParams

        if (subParams != null) {
            // The empty and error placeholder fills two thirds of the screen height; for example,
            // a 1920px screen gives 1280px.
            subParams.height = ScreenUtils.getScreenHeight(requireContext()) * 2 / 3
        }
        subPlaceholderView?.layoutParams = subParams
        showEditState(false)

        dragRecyclerView = headView!!.findViewById(R.id.recyclerView_head)
        rl_rv_head = headView!!.findViewById(R.id.rl_rv_head)
        rl_tips = headView?.findViewById(R.id.rl_login_tips)
        headView?.findViewById<View>(R.id.tv_login)?.setOnClickListener(this)
        tabCountrySelector = headView!!.findViewById(R.id.tab_selector)
        tabGameTypeSelector = headView!!.findViewById(R.id.tab_match)

        layoutFiFa = headView!!.findViewById(R.id.layout_fifa)
        football_ranking = headView!!.findViewById(R.id.football_ranking)
        baskball_ranking = headView!!.findViewById(R.id.baskball_ranking)
        layoutClube = headView!!.findViewById(R.id.rl_club)
        layoutFiba = headView!!.findViewById(R.id.rl_fiba)
        headView?.findViewById<View>(R.id.iv_sjpm)?.setOnClickListener(this)
        layoutEsport = headView!!.findViewById(R.id.rl_esport_rank)


        // Three columns, matching the three entries shown while the followed grid is collapsed.
        dragRecyclerView?.layoutManager = GridLayoutManager(context, 3)
        itemTouchHelper = ItemTouchHelper(ItemDragHelperCallback())
        itemTouchHelper?.attachToRecyclerView(dragRecyclerView)
        dragAdapter = MatchDragAdapter(context)
        dragAdapter?.setEditMode(isEdit)
        dragAdapter?.setDragAdapterListener(object : OnDragAdapterListener {
            // A press drags immediately; a long press first enters edit mode and then drags.
            override fun onPress(viewHolder: BaseViewHolder, position: Int) {
                if (itemTouchHelper != null) {
                    itemTouchHelper!!.startDrag(viewHolder)
                }
            }

            override fun onLongPress(viewHolder: BaseViewHolder, position: Int) {
                isEdit = true
                updateEditMode(true)
                if (itemTouchHelper != null) {
                    itemTouchHelper!!.startDrag(viewHolder)
                }
                showEditState(isEdit)
            }
        })

        dragRecyclerView?.adapter = dragAdapter


        tabGameTypeAdapter = MatchLibTabAdapter()
        tabGameTypeAdapter?.setData(createGameTypeTab())
        tabGameTypeSelector?.setAdapter(tabGameTypeAdapter)
        // sportType is fixed at 1, so this always reaches the final branch and selects tab 0.
        if (sportType == 2) {
            tabGameTypeSelector?.setSelectItem(1)
        } else if (sportType == -2) {
            tabGameTypeSelector?.setSelectItem(2)
        } else {
            tabGameTypeSelector?.setSelectItem(0)
        }

        tabCountryAdapter = MatchLibSubTabAdapter()
        tabCountrySelector?.layoutManager = LayoutManagerFactory.linear(context)
        tabCountrySelector?.adapter = tabCountryAdapter
        tabCountryAdapter?.setNewData(createCountryTab())
    }

    private var headView: View? = null

    private var tv_focus: TextView? = null

    private var tv_near: TextView? = null


    private var iv_xiala: ImageView? = null

    private var iv_xiala2: ImageView? = null

    private var iv_xiala_hotpoint_2: FrameLayout? = null

    /**
     * Both grids start expanded.
     */
    private var isExpand: Boolean = true
    private var isExpand_gz: Boolean = true
    private var isFocusTab: Boolean = false
    /**
     * The full upcoming list, padded to at least nine, which the expand toggle slices.
     */
    private var matchLibs: MutableList<MatchLib>? = null
    /**
     * Set when the e-sport tab is chosen; it switches the region row, the group click and the
     * reload between e-sport and regular handling.
     */
    private var isSelectedESport = false
    /**
     * Backing list of the followed grid and the list follows() prefers; it stays null until the
     * first successful load.
     */
    private var matchLibs_gz: MutableList<MatchLib>? = null
    /**
     * Must run before initView's EventTracker bind calls, which assert that tv_near and tv_focus
     * are non-null.
     */
    private fun initNearMatch() {

        recyclerView_match_near = headView?.findViewById(R.id.recyclerView_match_near)
        nearMatchAdapter = NearMatchAdapter(arrayListOf())
        recyclerView_match_near?.layoutManager = LayoutManagerFactory.grid(context, 3)
        tv_near = headView?.findViewById(R.id.tv_near)
        tv_focus = headView?.findViewById(R.id.tv_focus)
        rl_attention_bottom = headView?.findViewById(R.id.rl_attention_bottom)
        iv_xiala_hotpoint_2 = headView?.findViewById(R.id.iv_xiala_hotpoint_2)

        tv_near?.setOnClickListener(this)
        tv_focus?.setOnClickListener(this)
        titlebg = headView?.findViewById(R.id.title_bg_2)

        iv_xiala = headView?.findViewById(R.id.iv_xiala)
        iv_xiala2 = headView?.findViewById(R.id.iv_xiala_2)
        recyclerView_match_near?.adapter = nearMatchAdapter
        tv_zq = headView?.findViewById(R.id.tv_zq)
        tv_zq?.setOnClickListener(this)
        tv_lq = headView?.findViewById(R.id.tv_lq)
        tv_lq?.setOnClickListener(this)
        headView?.findViewById<View>(R.id.iv_xiala_hotpoint)?.setOnClickListener(this)
        iv_xiala_hotpoint_2?.setOnClickListener(this)
    }

    /**
     * Switches the header between the upcoming grid and the followed grid. Showing the followed
     * side also reapplies the login-dependent layout through reloadTips.
     */
    private fun showNearMatch(show: Boolean) {
        if (show) {
            headView?.findViewById<View>(R.id.rl_bj)?.visibility = View.GONE
            tv_near?.setTextColor(ColorResolver.getColor(context, R.color.white))
            tv_focus?.setTextColor(ColorResolver.getColor(context, R.color.skin_748298_99ffffff))
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.VISIBLE
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.GONE
            tv_near?.background = ColorResolver.getDrawable(context, R.drawable.btn_zlk)
            tv_focus?.background = ColorResolver.getDrawable(context, R.drawable.indicator_hot_unselect)
        } else {
            headView?.findViewById<View>(R.id.rl_bj)?.visibility = View.VISIBLE
            tv_focus?.setTextColor(ColorResolver.getColor(context, R.color.white))
            tv_near?.setTextColor(ColorResolver.getColor(context, R.color.skin_748298_99ffffff))
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.GONE
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.VISIBLE
            //关注中
            reloadTips()
            tv_focus?.background = ColorResolver.getDrawable(context, R.drawable.btn_zlk)
            tv_near?.background = ColorResolver.getDrawable(context, R.drawable.indicator_hot_unselect)
        }
    }

    /**
     * The adapters take the argument, while the ranking section follows the field. Callers set the
     * field first to keep the two in step.
     */
    private fun updateEditMode(isEdit: Boolean) {
        if (this.isEdit) {
            ll_sjpm?.visibility = View.GONE
        } else {
            ll_sjpm?.visibility = View.VISIBLE
        }
        dragAdapter!!.setEditMode(isEdit)
        expandAdapter!!.setEditMode(isEdit)
    }

    /**
     * Swaps the edit and done controls, and expands every group while editing or collapses every
     * group otherwise.
     */
    private fun showEditState(edit: Boolean) {
        if (edit) {
            iv_edit?.visibility = View.GONE
            tv_down?.visibility = View.VISIBLE
        } else {
            iv_edit?.visibility = View.VISIBLE
            tv_down?.visibility = View.GONE
        }
        val groupCount = expandAdapter?.data?.size ?: 0
        var i = 0
        while (i < groupCount) {
            if (edit) {
                expandListview?.expandGroup(i)
            } else {
                expandListview?.collapseGroup(i)
            }
            i++
        }
    }

    /** The whole followed list with the edits applied: collapsed, the grid holds a view of its first three. */
    private fun follows(): MutableList<MatchLib> = matchLibs_gz ?: dragAdapter!!.data

    /** Shows the whole followed list in the grid after a change: its first three while collapsed. */
    private fun showFollows() = dragAdapter!!.setNewData(if (isExpand_gz || follows().size < 3) follows() else follows().subList(0, 3))

    /**
     * 编辑内容有变动时弹出保存确认框
     */
    private fun showDialog() {
        // With no change from the baseline, edit mode is left without a prompt.
        if (!mPresenter!!.isChanged(follows())) {
            updateEditMode(false)
            return
        }
        if (choiceDialog == null)
            choiceDialog = ConfirmDialog(requireContext(), null, "是否保存此次编辑内容？")
        // A dialog already on screen is left alone, so repeated exits do not stack prompts.
        if (choiceDialog!!.isShowing) return
        choiceDialog!!.setListener(object : ConfirmDialog.Listener {
            override fun sure() {
                choiceDialog!!.dismiss()
                showDialogLoading()
                //保存热门赛程，这里是调整顺序保存
                if (mPresenter != null) {
                    // Saves the current order and contents; the result comes back through
                    // saveLibData.
                    mPresenter!!.saveFollow(follows())
                }
            }

            override fun cancel() {
                //恢复数据
                choiceDialog!!.dismiss()
                updateEditMode(false)
                // Cancel asks the view model to restore the baseline instead of saving the edited
                // list.
                mPresenter?.getOriginFollow()
            }
        })
        choiceDialog?.show()
    }

    /**
     * Uses the stored user info, not isLogin, to pick between the followed grid and the login
     * prompt, together with the matching background and expand control.
     */
    private fun reloadTips() {
        if (UserManager.getUserInfo() != null) {
            //已登录
            rl_rv_head?.visibility = View.VISIBLE
            rl_tips?.visibility = View.GONE
            rl_attention_bottom?.setBackgroundResource(R.drawable.img_zlk_01_2)
            iv_xiala_hotpoint_2?.visibility = View.VISIBLE
        } else {
            //未登录
            rl_rv_head?.visibility = View.GONE
            rl_tips?.visibility = View.VISIBLE
            rl_attention_bottom?.setBackgroundResource(R.drawable.img_zlk_04)
            iv_xiala_hotpoint_2?.visibility = View.GONE
        }
    }


    /**
     * Offers the first guide once ever, and the second guide once when a logged-in user returns to
     * the followed tab.
     */
    override fun onResume() {
        super.onResume()
        val guide = SpHelper.getInt("guide_matchlib_1", -1)
        if (guide == null || guide.toInt() != 1) {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            MatchGuideActivity.start(bundle, requireContext())
            SpHelper.putInt("guide_matchlib_1", 1)
        }
        if (UserManager.isLogin() && isFocusTab) {
            val guide = SpHelper.getInt("guide_matchlib_2", -1)
            if (guide == null || guide.toInt() != 2) {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                MatchGuideActivity.start(bundle, requireContext())
                SpHelper.putInt("guide_matchlib_2", 2)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
