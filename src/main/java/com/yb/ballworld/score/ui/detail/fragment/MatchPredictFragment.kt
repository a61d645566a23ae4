/*
 * Shows a match prediction page: the fragment reads the match and sport type from its arguments,
 * asks PredictMatchVM for the prediction, and fills four PredictTextView rows, an analysis text
 * and a tip from it. Three LiveData streams drive the screen. predictResult fills the views or
 * shows the empty page, isCanCheckAI shows or hides the rl_mengban overlay, and
 * predictResultStatus posts false on the KEY_MATCH_AI_STATUS bus. mDataPredict holds the last
 * shown prediction and decides whether the empty page may appear. Every request needs a matchId,
 * so a fragment built without a match item loads nothing.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belnevio.sports.DeviceUtils
import com.belnevio.sports.RouteNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yb.ballworld.baselib.api.data.PredictMatchBean
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseRefreshFragment
import com.yb.ballworld.common.livedata.LiveDataObserver
import com.yb.ballworld.score.R
import com.yb.ballworld.score.data.MatchItemBean
import com.yb.ballworld.score.ui.detail.vm.PredictMatchVM
import com.yb.ballworld.score.ui.detail.widget.PredictTextView

class MatchPredictFragment : BaseRefreshFragment() {
    /**
     * Only setViewByData assigns this, and only with non-null data. It is never reset to null, so
     * once a prediction has been shown, a later failed reload keeps the old views instead of the
     * empty page.
     */
    var mDataPredict: PredictMatchBean? = null

    companion object {
        /**
         * The keys "matchItem" and "sportType" must match the ones initView reads. A null
         * matchItem is allowed, but then matchId stays null and no request is sent.
         */
        fun newInstance(matchItem: MatchItemBean?, sportType: Int): MatchPredictFragment {
            val fragment = MatchPredictFragment()
            val bundle = Bundle()
            bundle.putParcelable("matchItem", matchItem)
            bundle.putInt("sportType", sportType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Keeps modPredictStatus to at most one call for this fragment instance.
     */
    private var useOnce: Boolean = true
    val predictMatchVM: PredictMatchVM by lazy {
        getViewModel(PredictMatchVM::class.java)
    }
    /**
     * The value 1 selects the football texts and shows the corner row. Any other value uses the
     * basketball texts and hides that row.
     */
    var sportType = 1
    var matchId: Int? = null
    var matchItem: MatchItemBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_match_predict
    }

    override fun getPlaceholderView(): PlaceholderView {
        return findViewById(R.id.placeholder)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.smartRefreshLayoutPredict)
    }

    override fun initView() {
        initRefreshView()
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, which overwrites the default 1 and
            // selects the basketball branch.
            sportType = it.getInt("sportType")
            matchItem = it.getParcelable("matchItem")
            matchId = matchItem?.matchId
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutPredict)
            .setEnableLoadMore(false)
        findViewById<TextView>(R.id.tv_title_name)
            .text = getString(R.string.score_item_predict_result)
        findViewById<RelativeLayout>(R.id.rl_mengban)
    }

    override fun initData() {
        // Without a matchId nothing is loaded, so the placeholder stays as it is.
        matchId?.let { predictMatchVM.loadPredictResult(it.toString()) }
    }
    override fun bindEvent() {
        predictMatchVM.isCanCheckAI.observe(this, object : LiveDataObserver<String>() {
            override fun onFailed(code: Int, msg: String?) {
                // Only code 133000 shows the overlay. Every other failure code hides it, and so
                // does success.
                if (code == 133000){
                    findViewById<RelativeLayout>(R.id.rl_mengban).visibility =  View.VISIBLE

                } else {
                    findViewById<RelativeLayout>(R.id.rl_mengban).visibility =  View.GONE
                }

            }

            override fun onSuccess(result: String?) {
                findViewById<RelativeLayout>(R.id.rl_mengban).visibility =  View.GONE
            }
        })
        predictMatchVM.predictResult.observe(this, object : LiveDataObserver<PredictMatchBean>() {
            override fun onFailed(code: Int, msg: String?) {
                // The refresh indicator is stopped on failure too, so a pull never stays spinning.
                // The empty page appears only if no prediction was shown before.
                super.onFailed(code, msg)
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutPredict)
                    .finishRefresh()
                if (canShowEmpty()) {
                    showPageEmpty()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: PredictMatchBean?) {
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutPredict)
                    .finishRefresh()
                // A null result leaves the views and mDataPredict untouched, so the check below
                // shows the empty page only when nothing has ever loaded.
                setViewByData(result)
                if (canShowEmpty()) {
                    showPageEmpty()
                }
            }
        })
        predictMatchVM.predictResultStatus.observe(this, object : LiveDataObserver<String>() {
            override fun onSuccess(result: String?) {
                // The same value false is posted after every successful status change, whatever
                // the result string holds.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java).post(false)
            }
        })
        findViewById<TextView>(R.id.to_member_level).setOnClickListener {
            val bundle = Bundle()
            // The member screen receives this flag along with the route.
            bundle.putBoolean("ischangeDailyTask", true)
            RouteNavigator.navigate(activity, bundle, "/USER/MyMemberActivity")

        }

    }

    /**
     * A pull-to-refresh repeats the initial load. Load-more is disabled in initView. Without a
     * matchId nothing loads, so the pull ends here.
     */
    override fun onRefreshData() {
        initData()
        if (matchId == null) getSmartRefreshLayout().finishRefresh()
    }

    fun getTipText(score: String): String {
        // The score string is put into a format string chosen by sport. With sportType 1 and score
        // "3", the football tip is formatted with "3".
        return if (sportType == 1) {
            String.format(DeviceUtils.getString(R.string.score_predict_tip_foot), score)
        } else {
            String.format(DeviceUtils.getString(R.string.score_predict_tip_basketball), score)
        }
    }

    private fun setViewByData(data: PredictMatchBean?) {
        if (data == null) return
        mDataPredict = data
        findViewById<TextView>(R.id.tvBotTitle).text =
            if (sportType == 1) getString(R.string.score_predict_all_ball) else getString(R.string.score_predict_all_score)
        // Only this row receives the raw scores, together with a result label and an empty last
        // argument. The other rows pass -1, -1 and put their value into the last argument instead.
        findViewById<PredictTextView>(R.id.ptvOne).setDataForView(
            data.homeTeamScore, data.awayTeamScore,
            if (sportType == 1) getString(R.string.score_predict_win_tine_fail) else getString(R.string.score_predict_win_fail),
            matchItem?.hostTeamName, matchItem?.guestTeamName, ""
        )
        // With homeTeamScore 2 and awayTeamScore 1, the text is "2 - 1".
        findViewById<PredictTextView>(R.id.ptvTwo).setDataForView(
            -1, -1, getString(R.string.score_predict_score),
            matchItem?.hostTeamName, matchItem?.guestTeamName,
            data.homeTeamScore.toString() + " - " + data.awayTeamScore
        )
        findViewById<PredictTextView>(R.id.ptvThree).setDataForView(
            -1, -1,
            if (sportType == 1) getString(R.string.score_predict_hac) else getString(R.string.score_predict_hac_s),
            matchItem?.hostTeamName, matchItem?.guestTeamName, data.handicapText.toString()
        )

        findViewById<PredictTextView>(R.id.ptvFour).setDataForView(
            -1, -1, getString(R.string.score_predict_corn),
            matchItem?.hostTeamName, matchItem?.guestTeamName,
            data.homeTeamCorner.toString() + " - " + data.awayTeamCorner
        )
        // The corner row is filled for every sport, but it stays visible only for football.
        findViewById<PredictTextView>(R.id.ptvFour).visibility =
            if (sportType == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvPredictResult).text = data.analysis
        // The tip uses the total of both scores, so 2 and 1 give "3".
        val tvBotViewText = getTipText((data.homeTeamScore + data.awayTeamScore).toString())
        findViewById<TextView>(R.id.tvBotView).text = tvBotViewText
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first resume only, and only with a matchId. Later resumes skip
        // modPredictStatus but still re-query get_can_openAi below.
        if (useOnce) {
            useOnce = false
            matchId?.let { predictMatchVM.modPredictStatus(it.toString()) }
        }
        if (matchId != null){
            // Unlike modPredictStatus, this runs on every resume that has a matchId, so the
            // overlay state is fetched again each time the page comes back.
            predictMatchVM.get_can_openAi(matchId.toString())
        }
    }

    private fun canShowEmpty(): Boolean {
        // A null value means nothing has been displayed yet, which is the only case in which the
        // empty page is allowed.
        return mDataPredict == null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
