/*
 * Backs an anchor live screen with two kinds of data: a flat AnchorInfo list requested through
 * load and handed to the LoadMoreVM scopeCallback, and per-match hot anchor groups requested by
 * getAnchorLives and published through hotLiveData. Both requests read tournamentId, so it should
 * be set before either is called. sortData orders an anchor list by heat on a worker thread and
 * hands it back on the main thread through mHandler. Every getAnchorLives response reuses the
 * single result object. reload sets isReset before calling load, and isLogin and toLogin gate
 * features behind a signed-in user.
 */
package com.yb.ballworld.main.home.vm

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevio.sports.ApiResult
import com.belnevio.sports.LiveApiClient
import com.belnevio.sports.LogUtils
import com.belnevio.sports.UserManager
import com.yb.ballworld.anchor.Anchor
import com.yb.ballworld.anchor.AnchorHotInfo
import com.yb.ballworld.anchor.AnchorHotInfoItem
import com.yb.ballworld.anchor.AnchorInfo
import com.yb.ballworld.common.callback.DataCallback
import com.yb.ballworld.common.presenter.LoadMoreVM
import java.util.Collections
import java.util.HashMap

class AnchorLiveVM(application: Application) : LoadMoreVM<AnchorInfo>(application) {
    private val api = LiveApiClient()
    val hotLiveData: MutableLiveData<ApiResult<List<AnchorHotInfoItem>>> = MutableLiveData()
    /**
     * Shared filter for both requests. getAnchorLives always passes it as is, while load leaves it
     * out of the query when it is empty.
     */
    var tournamentId: String = ""

    /**
     * Bound to the main looper so that sortData delivers its callback on the UI thread, whichever
     * thread sorted the list.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Sorts the passed list in place rather than a copy, so the callback gets the same instance.
     * Callers should leave the list alone until the callback runs. Each call starts its own
     * thread, and nothing cancels or orders overlapping calls.
     */
    fun sortData(datas: List<AnchorInfo>, callback: (List<AnchorInfo>) -> Unit) {
        val thread = Thread {
            // Highest anchor heat first; unparsable values count as 0
            Collections.sort(datas) { o1, o2 ->
                var hot1 = 0L
                // A null or empty anchorHot keeps 0. A value that toLong cannot parse, such as
                // "12.5", throws and is also treated as 0.
                if (!TextUtils.isEmpty(o1?.anchorHot) && o1 != null){
                    try {
                        hot1 = o1.anchorHot?.toLong() ?: 0L
                    }catch (e: Exception){
                        hot1 = 0L
                    }
                }
                var hot2 = 0L
                // The same parse for o2. The empty catch leaves hot2 at its initial 0, which
                // matches the fallback used for o1.
                if (!TextUtils.isEmpty(o2?.anchorHot) && o2 != null){
                    try {
                        hot2 = o2.anchorHot?.toLong() ?: 0L
                    }catch (e: Exception){

                    }
                }
                // Positive when o2 is hotter, so the higher heat sorts first. For example, o1 "80"
                // and o2 "120" give 1, which puts o2 before o1.
                return@sort hot2.compareTo(hot1)
            }
            // The callback is posted to the main thread only once the sort has finished.
            mHandler.post {
                callback.invoke(datas)
            }
        }
        thread.start()
    }


    /**
     * On both success and failure, result is marked loaded and posted, so observers always get a
     * non-null list. A null or empty response becomes an empty list, just as a failure does.
     */
    fun getAnchorLives() {
        api.getMatchLives(tournamentId, object : DataCallback<AnchorHotInfo>(this) {
            override fun onSuccess(data: AnchorHotInfo?) {
                LogUtils.log("======getAnchorLives==onSuccess=====$data")
                result.setLoaded(true)
                if (data != null && !data.isEmpty()) {
                    result.setData(data)
                } else {
                    result.setData(ArrayList())
                }
                // postValue is used so the update is safe from whatever thread the callback runs
                // on. The same result object is posted each time, so earlier observers see it
                // change.
                hotLiveData.postValue(result)
            }

            override fun onFailed(code: Int, msg: String?) {
                LogUtils.log("======getAnchorLives==onFailed=====$msg")
                result.setLoaded(true)
                result.setData(ArrayList())
                hotLiveData.postValue(result)
            }
        })
    }

    /**
     * Builds three fixed matches locally, without any request. They hold four, three and two
     * anchors, and only the second and third set isLive.
     */
    fun createHotLiveDatas(): List<AnchorHotInfoItem> {
        val hotList = ArrayList<AnchorHotInfoItem>()
        var hotInfo = AnchorHotInfoItem(homeId = 1, homeLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT-qDtD9-r8ILmixZSyYQHO6ReGnKJy54shG9UDPaU2Kdnp25QDrj5SepEObRi4EOAU8Yk&usqp=CAU",
            hostTeamName = "主队1队", leagueId = 1, awayLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcROtXcmXZkvBnOZs5YgzUOtUPUkLttAxt2BnHYHxMNWM_DptpwYBh_9ptATFk84ztbC25I&usqp=CAU",
            guestTeamName = "客队1队", awayId = 2, matchId = 111, leagueLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRlnKQtbCU8KeIXF_UKzsU3dmA2QlL_ZPjeTBaxWFTVvp4dy9nwzrYHU83-DOaL90TUd88&usqp=CAU",
            leagueName = "联赛1")
        var anchors = ArrayList<Anchor>()
        anchors.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcR34IAnKvloamJ6C7BljXDebfBmO1id4U7jAZZ39dnKmBxMMtswIiTxO42sfYthF0RhClI&usqp=CAU",nickname = "主播1"))
        anchors.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS0n1ClBz1wi074fU-2mocaoSBJvY6QM_C9GRT_lOMLbAUxDYBI9Y20U9Gkvl2-xtBTSs8&usqp=CAU",nickname = "主播2"))
        anchors.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcREVq2bKydMURJ8ADNo1C0eKwwjKCZCdcV6kFLtTwb-biKU9RmgqELxvKJcKP_J0vI8fwo&usqp=CAU",nickname = "主播3"))
        anchors.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTSh8UNSIClE1QFCkpLvpQf2wt50c7wk_5n5d4jgrEqlrpFUZGWBTDz9VViajPeSJyYZlg&usqp=CAU",nickname = "主播4"))
        hotInfo.anchorList = anchors

        hotList.add(hotInfo)
        var hotInfo2 = AnchorHotInfoItem(homeId = 1, homeLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSvWF-qwicZDA3wn53bjhgNIg8wOoNDefxvUL4yXiSNN8Zq6tP66pbADvg6SgEyOrOHU4M&usqp=CAU",
            hostTeamName = "主队2队", leagueId = 1, awayLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS4SeNJtCQnbJBKFVJX4vgkogyPTdUQbiw5QAqI7leB56FO3xQh1wyjJqX6FZagl6G6eEw&usqp=CAU",
            guestTeamName = "客队2队", awayId = 2, matchId = 122, leagueLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQXJwh30cYlpa1_64O-16FjtPuDIRDsHE-erRuWqbibyxrgMsngT2f6NyykSctV3CwgIOM&usqp=CAU",
            leagueName = "联赛2", isLive = true)
        var ancors2 = ArrayList<Anchor>()
        ancors2.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTNtf2fv28ptqkCHeWXF03XCzd_t-AuUEw2-bQBbNttoafqcink8gxtv0fBO8A-KP-C2QE&usqp=CAU",nickname = "主播5"))
        ancors2.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTwNnZEPGzDtW-uruOStioInLnYRJV55qbHW-JuQz9W3jYIRpBzvSzBfXIEH-pSArTiqLE&usqp=CAU",nickname = "主播6"))
        ancors2.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQYuglZ94q0Dxw4AjbN3wQ8f1yI70BrQUd3OnngUys_cwr-Gk1-SMFB8Gf9xIqasR1qmQg&usqp=CAU",nickname = "主播7"))
        hotInfo2.anchorList = ancors2
        hotList.add(hotInfo2)

        var hotInfo3 = AnchorHotInfoItem(homeId = 1, homeLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSwkdLCCw_ah0ptMtChQmwuuqpVis-2fUmzGXALqTWLuBuvS_2fU73enQHVgAjC-HgPOks&usqp=CAU",
            hostTeamName = "主队3队", leagueId = 1, awayLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTEEAkBC4LWgUyBnWL6dqpoJ128YlnnXCVtETIa9bwSC20h90k8XyMjdHxcNWXPD6w5hj8&usqp=CAU",
            guestTeamName = "客队3队", awayId = 2, matchId = 133, leagueLogo = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcR_KxTm-ebXw25gMrYA6H8VeqRknVNiqhEUSL_ZrYxWwSF0UujOjLk5cdKQ3lzcIPLgwGQ&usqp=CAU",
            leagueName = "联赛3", isLive = true)
        var ancors3 = ArrayList<Anchor>()
        ancors3.add(Anchor(headImageUrl = "https://img.touxiangkong.com/zb_users/upload/2023/07/202307061688634162513553.jpg",nickname = "主播8"))
        ancors3.add(Anchor(headImageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRPWc0tiP20jwaQDoRS--qsDzP25mK1FJ70qGIPC7fCMCfrrMF0Uuohab-RmU29zJ0UUJg&usqp=CAU",nickname = "主播9"))
        hotInfo3.anchorList = ancors3
        hotList.add(hotInfo3)
        return hotList
    }


    /**
     * Asks for page 1 with a page size of 1000, so one request fetches the whole list. The
     * response goes to scopeCallback, which comes from LoadMoreVM.
     */
    override fun load() {
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = "1"
        hashMap["pageSize"] = "1000"
        if (!TextUtils.isEmpty(tournamentId)){
            hashMap["tournamentId"] = tournamentId
        }
        api.getAnchorResponse(hashMap, scopeCallback)
    }

    /**
     * True whenever UserManager returns any user info. It is recomputed on every read, so it
     * follows login state changes.
     */
    val isLogin: Boolean
        get() = UserManager.getUserInfo() != null

    fun toLogin(context: Context) {
        // Navigates through ARouter by route path, so that path must match the route registered
        // for the login screen.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
    }

    /**
     * A single instance shared by both getAnchorLives callbacks. It is created during
     * construction, before any request can complete.
     */
    private val result = ApiResult<List<AnchorHotInfoItem>>()
    /**
     * Sets the LoadMoreVM isReset flag before load, so the flag is already raised when the request
     * is sent.
     */
    fun reload() {
        isReset = true
        load()
    }
}
