/*
 * Lists the available skins in a pull-to-refresh RecyclerView and switches the app skin when an
 * entry is tapped. initData shows a loading page and asks SkinManagerVm for the list, and a
 * pull-to-refresh sends the same request again. bindEvent observes the view model's mSkinLd: each
 * result stops the refresh, hides loading, and then either replaces the adapter data or shows an
 * error page with the result code. Tapping an unselected entry clears every selected flag, marks
 * that entry, applies it through SkinManager and redraws the list.
 */
package com.yb.ballworld.user.ui.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevio.sports.SkinBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.SystemBarActivity
import com.yb.ballworld.common.widget.CommonTitleBar
import com.yb.ballworld.skin.SkinManager
import com.yb.ballworld.user.R
import com.yb.ballworld.user.ui.account.activity.vm.SkinManagerVm
import com.yb.ballworld.user.ui.account.adapter.SkinListAdapter

class SkinManagerActivity : SystemBarActivity() {
    private var mCommonTitleBar: CommonTitleBar? = null
    /**
     * Fetched through getViewModel on first use.
     */
    private val mSkinManagerVm by lazy {
        getViewModel(SkinManagerVm::class.java)
    }
    val adapter: SkinListAdapter by lazy {
        SkinListAdapter(mutableListOf())
    }

    override fun getLayoutId(): Int = R.layout.activity_skin_manager

    override fun bindEvent() {
        mSkinManagerVm.mSkinLd.observe(this) {
            // Runs on both success and failure, so a pull-to-refresh spinner is stopped either
            // way.
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!.finishRefresh()
            hidePageLoading()
            if (it.isSuccess) {
                adapter.setNewData(it.data)
            } else {
                showPageError(it.code)
            }
        }
    }

    override fun getCommonTitleBar(): CommonTitleBar {
        // Throws if called before initView has assigned the title bar.
        return mCommonTitleBar!!
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findViewById<PlaceholderView>(R.id.placeholder)!!
    }

    override fun initData() {
        showPageLoading()
        mSkinManagerVm.httpSkinListInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mCommonTitleBar = findView<CommonTitleBar>(R.id.commonTitleBar)
        mCommonTitleBar?.setListener { view, action, extra ->
            if (action == 2) {
                finish()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!.setOnRefreshListener {
            mSkinManagerVm.httpSkinListInfo()
        }
        findViewById<RecyclerView>(R.id.rvSkinManager)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSkinManager)!!.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val skinBean = adapter.data[position] as? SkinBean?
            if (skinBean != null && skinBean.selected) {
                return@setOnItemClickListener
            }
            // Only one entry may be selected, so all flags are cleared before the tapped entry is
            // marked.
            adapter.data.forEach {
                (it as? SkinBean?)?.selected = false
            }
            skinBean?.selected = true
            skinBean?.let { applySkin(it) }
            // The whole list is redrawn because the row that lost its selection can be anywhere in
            // it.
            adapter.notifyDataSetChanged()
        }
    }

    // 默认皮肤则恢复默认，否则切换到所选皮肤
    private fun applySkin(skinBean: SkinBean) {
        if (skinBean.defaultSkin) {
            SkinManager.getInstance().resetDefaultSkin()
        } else {
            SkinManager.getInstance().changeSkin(skinBean)
        }
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SkinManagerActivity::class.java)
            context.startActivity(starter)
        }
    }
}
