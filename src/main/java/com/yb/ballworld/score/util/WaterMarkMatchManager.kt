/*
 * Adds up watch time for the current match while it is live and the user is logged in. The total
 * is persisted as the formatted match id and the total joined by an underscore. entryInit restores
 * that total only for the same match. A single StatusChance listener is told whenever the
 * watermark condition flips.
 */
package com.yb.ballworld.score.util

import com.belnevio.sports.AccountInfo
import com.belnevio.sports.MatchKeys
import com.belnevio.sports.SpHelper
import com.belnevio.sports.UserManager
import com.scorenet.sncomponent.loglib.Logan
import com.yb.ballworld.baselib.utils.NumberUtils
import android.text.TextUtils

object WaterMarkMatchManager {

    /**
     * Each addTime call adds 10, so starting from zero the threshold is reached after 60 calls.
     */
    val NEED_Look_Time = 600//赛事达到时间可显示水印
    var mCall: StatusChance? = null
    var mCurStatus = false
    var isLiving = false//只有直播中才累计观看时长
    var hadTime: Int = 0

    interface StatusChance {
        fun call(status: Boolean, userId: String)
    }

    fun addTime() {
        if (isLiving && UserManager.isLogin()) {
            addLookTime()
            SpHelper.put(
                "SP_Look_Time_Match",
                "${MatchKeys.format(MatchKeys.currentMatchId)}_${getLookTime()}"
            )
            Logan.d("time ====>>>> ${MatchKeys.format(MatchKeys.currentMatchId)}_${getLookTime()}")
            notifyStatus()
        }
    }

    /**
     * If nothing is stored, or the value does not split into exactly two parts, hadTime keeps its
     * previous value. A different match id clears storage and resets hadTime to 0.
     */
    fun entryInit() {
        val json = SpHelper.getString("SP_Look_Time_Match")
        if (TextUtils.isEmpty(json).not()) {
            val split = json.split("_")
            if (split.size == 2) {
                val last = split[0]
                val current = MatchKeys.format(MatchKeys.currentMatchId)
                hadTime = if (current != last) {
                    // 不同比赛 清空
                    SpHelper.put("SP_Look_Time_Match", "")
                    0
                } else {
                    // 同比赛 拿到一开始的时间
                    NumberUtils.parseInt(json.split("_")[1])
                }
            }
        }
        mCurStatus = isSatisfyCondition()
    }

    fun addListener(call: StatusChance) {
        // The new listener gets the current status at once; after that, calls come only from
        // notifyStatus when the status changes.
        this.mCall = call
        mCall?.call(isSatisfyCondition(), UserManager.getUserId().toString())
    }

    fun removeListener() {
        this.mCall = null
    }

    private fun notifyStatus() {
        if (isSatisfyCondition() != mCurStatus) {
            mCurStatus = isSatisfyCondition()
            mCall?.call(isSatisfyCondition(), UserManager.getUserId().toString())
        }
    }

    private fun isSatisfyCondition(): Boolean {
        return UserManager.isLogin() && !TextUtils.isEmpty(AccountInfo.token()) && getLookTime() >= NEED_Look_Time
    }

    private fun addLookTime() {
        hadTime += 10
    }

    private fun getLookTime(): Int {
        return hadTime
    }
}
