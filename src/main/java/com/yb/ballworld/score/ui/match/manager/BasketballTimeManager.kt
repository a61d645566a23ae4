/*
 * Keeps one live countdown per basketball match in pushMap, keyed by getKey, and fans it out to
 * the list and to one open detail page. Entries are created only from pushes on the
 * "status_basketball" bus; list refreshes and updateValue can only overwrite or drop entries that
 * already exist. On each TimerRegistry tick, optData counts running clocks down and re-posts only
 * the entries whose seconds or status code changed. initData must run first, or no pushes are
 * stored and no ticks arrive.
 */
package com.yb.ballworld.score.ui.match.manager

import androidx.lifecycle.Observer
import com.belnevio.sports.CountdownBean
import com.belnevio.sports.TimerCallback
import com.belnevio.sports.TimerRegistry
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scorenet.sncomponent.loglib.Logan
import com.yb.ballworld.baselib.data.match.ConstantStatusCode
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean

object BasketballTimeManager {
    private const val KEY_REX = "Countdown_"
    private const val TAG = "BasketballTimeManager time ===>>>  "
    /**
     * Holds every tracked match, keyed by getKey(matchId); it is read and written from the push
     * observer, the list path and the timer callback.
     */
    private val pushMap = mutableMapOf<String, CountdownBean>()
    private val statusObserver = Observer<CountdownBean> {
        addBeanByPush(it)
    }
    /**
     * Only the entry with this match id is also posted on its own per-match key; -1 turns that
     * off.
     */
    private var detailMatchId: Int? = -1
    var loaMatchId: Int = 0
    private const val scopeTime = 2
    private const val RunningTimeOpen = 1
    private const val RunningTimeClose = 0

    /**
     * The tick interval comes from getRateValue, and optData subtracts that same value on each
     * tick.
     */
    private val call = object : TimerCallback {
        override fun callBack(seconds: Long) {
            optData()
        }

        override fun getRateValue(): Int {
            return super.getRateValue()
        }
    }

    /**
     * No zero padding: 125 seconds gives "2:5".
     */
    private fun secdToStr(seconds: Long): String {
        val min = seconds / 60
        val sec = seconds % 60
        return "$min:$sec"
    }

    private fun optData() {
        Logan.d("${TAG} optData ")

        pushMap.forEach { (key, value) ->
            // Count down only while the clock is running
            if (RunningTimeOpen == value.runState) {
                // The value is clamped so the clock stops at zero: with 3 seconds left and a rate
                // of 5, temp is -2 and becomes 0.
                var temp = value.remainSeconds - call.getRateValue()
                if (temp < 0) temp = 0
                value.remainSeconds = temp
            }
            // Entries that are paused or already at zero keep the same seconds, so they are not
            // posted again unless the status code changes.
            if (value.lastSentSeconds != value.remainSeconds || value.lastSentStatusCode != value.statusCode) {
                Logan.d("${TAG} 发送数据 ${value.matchId} ${value.remainSeconds} ${value.lastSentSeconds} ${value.runState}")
                value.lastSentSeconds = value.remainSeconds
                value.lastSentStatusCode = value.statusCode
                LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", CountdownBean::class.java)
                    .post(value)

                //发送给对应的详情页面
                if (detailMatchId != -1 && key == getKey(detailMatchId)) {
                    LiveEventBus.get(getKey(detailMatchId), CountdownBean::class.java).post(value)
                }
            } else {
                Logan.d("${TAG} 发送数据 节省 ==>>  ${value.matchId} ${value.remainSeconds} ${value.lastSentSeconds}  ${value.runState}")
            }

        }
    }

    /**
     * A match that is not in progress is dropped at once; otherwise only an existing entry is
     * updated and no new entry is created.
     */
    fun updateValue(matchId: Int, remainSeconds: Long, status: Int, statusCode: Int, updateTimestamp: Long) {
        if (ConstantStatusCode.isGoing(statusCode).not()) {
            removeBean(matchId)
            return
        }
        getValue(getKey(matchId))?.run {
            this.status = status
            this.remainSeconds = remainSeconds
            this.statusCode = statusCode
            this.updateTimestamp = updateTimestamp
        }
    }


    /**
     * List data is applied only when an entry already exists and the stored timestamp is not
     * newer: a stored 100 is replaced by a list timestamp of 100 or 101 but not by 99.
     */
    private fun checkRefreshStatus(bean: MatchScheduleListItemBean) {
        pushMap[getKey(bean.matchId)]?.run {
            if (isNeedUseBeanForList(bean, this)) {
                if (loaMatchId==bean.matchId) {
                    Logan.d("${TAG}从列表拉数据 matchId: ${bean.matchId}   ${bean.updateTimestamp}   ${bean.timePlayed}\n 旧数据 剩余秒数 ${getValue(getKey(bean.matchId))?.remainSeconds}  ${getValue(getKey(bean.matchId))?.updateTimestamp}")
                }
                // The list's timePlayed is taken as the remaining seconds, as it is for pushes.
                this.remainSeconds = bean.timePlayed
                this.status = bean.status
                this.statusCode = bean.statusCode
                this.updateTimestamp = bean.updateTimestamp
            }
        }
    }

    private fun addBean(countdown: CountdownBean?) {
        countdown?.run {
            pushMap[getKey(matchId)] = this
        }
    }

    private fun addBeanByPush(pushed: CountdownBean?) {
        pushed?.run {
            if (loaMatchId==pushed.matchId) {
                Logan.d("${TAG} 推送来的数据 matchId: ${pushed.matchId}  ${pushed.updateTimestamp}  ${pushed.timePlayed}" +
                        "   messageId: ${pushed.messageId}  $runState\n 旧数据 剩余秒数 ${getValue(getKey(pushed.matchId))?.remainSeconds}-->${secdToStr(getValue(getKey(pushed.matchId))?.remainSeconds ?: 0L)}  ${getValue(getKey(pushed.matchId))?.updateTimestamp}")
            }
        }

        // An accepted push replaces the whole stored bean instead of merging into it, so the new
        // object's lastSent fields decide whether the next tick posts it.
        if (pushed != null && isNeedUseBeanForPush(getValue(getKey(pushed.matchId)), pushed)) {
            pushed.run {
                remainSeconds = this.timePlayed
            }
            addBean(pushed)
        }
    }

    private fun removeBean(matchId: Int?) {
        pushMap.remove(getKey(matchId))
    }

    fun getValue(key: String): CountdownBean? {
        return pushMap[key]
    }

    fun initData() {
        TimerRegistry.register(call)

        LiveEventBus.get("status_basketball", CountdownBean::class.java)
            .observeForever(statusObserver)
    }

    /**
     * Status codes that are neither in progress nor finished are ignored.
     */
    fun addBeanByList(bean: MatchScheduleListItemBean) {
        when {
            ConstantStatusCode.isGoing(bean.statusCode) -> {
                checkRefreshStatus(bean)
            }
            ConstantStatusCode.isFinished(bean.statusCode) -> {
                removeBean(bean.matchId)
            }
        }
    }

    /**
     * Returns the bus key that the detail page should observe for this match.
     */
    fun addDetailCall(detailMatchId: Int?): String {
        this.detailMatchId = detailMatchId
        return getKey(detailMatchId)
    }

    /**
     * A null id gives the key "Countdown_null".
     */
    fun getKey(matchId: Int?): String {
        return KEY_REX + matchId
    }

    private fun isNeedUseBeanForList(
        bean: MatchScheduleListItemBean,
        stored: CountdownBean?
    ): Boolean {
        return stored != null && stored.updateTimestamp <= bean.updateTimestamp
    }

    /**
     * A push for a match that is not in progress is always rejected. A match with no stored entry
     * is always accepted, and otherwise a push with an equal or newer timestamp wins.
     */
    private fun isNeedUseBeanForPush(stored: CountdownBean?, bean: CountdownBean): Boolean {
        if (ConstantStatusCode.isGoing(bean.statusCode).not()) {
            return false
        }
        if (stored == null) return true
        return stored.updateTimestamp <= bean.updateTimestamp && ConstantStatusCode.isGoing(bean.statusCode)
    }
}
