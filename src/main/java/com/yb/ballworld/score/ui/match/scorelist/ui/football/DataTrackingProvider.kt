/*
 * Builds the list of team tracking rows to show by applying a filter configuration stored as JSON
 * in SpHelper. getAfterFilterData loads that configuration through getSaveData. The first time,
 * getSaveData creates six default entries, saves them and returns them. For each open entry,
 * getAfterFilterData passes one data group to addArray, which copies the team lists whose
 * sub-filters are selected. getTile supplies the default entry titles, and save writes the whole
 * list back under the same key that getSaveData reads.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui.football

import android.text.TextUtils

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

import com.belnevio.sports.SpHelper
import com.yb.ballworld.baselib.api.data.DataTrackingBean
import com.yb.ballworld.baselib.api.data.DataTrackingFilterBean
import com.yb.ballworld.baselib.api.data.TeamDataTracking

object DataTrackingProvider {

    /**
     * Entries are read by position, so the saved list needs at least six of them: 0 to 5 map to
     * win, loss, big, small, winBet and loseBet. A null configuration gives an empty list. Rows
     * keep group order; for example, if only entry 2 is open and only its second item is selected,
     * the result is exactly data.big.teams2.
     */
    fun getAfterFilterData(data: TeamDataTracking): ArrayList<TeamDataTracking.TeamDataTrackingV3> {
        val resultList = ArrayList<TeamDataTracking.TeamDataTrackingV3>()
        val filterList = getSaveData()
        if (filterList != null) {
            if (filterList[0].isOpen) {
                addArray(resultList, data.win, filterList[0])
            }
            if (filterList[1].isOpen) {
                addArray(resultList, data.loss, filterList[1])
            }
            if (filterList[2].isOpen) {
                addArray(resultList, data.big, filterList[2])
            }
            if (filterList[3].isOpen) {
                addArray(resultList, data.small, filterList[3])
            }
            if (filterList[4].isOpen) {
                addArray(resultList, data.winBet, filterList[4])
            }
            if (filterList[5].isOpen) {
                addArray(resultList, data.loseBet, filterList[5])
            }
        }
        return resultList
    }

    /**
     * Sub-filter items 0, 1 and 2 select teams1, teams2 and teams3, and a null filterList adds
     * nothing.
     */
    fun addArray(
        list: ArrayList<TeamDataTracking.TeamDataTrackingV3>,
        group: TeamDataTracking.TeamDataTrackingV2,
        dataTrackingBean: DataTrackingBean
    ) {
        if (dataTrackingBean.filterList?.get(0)?.isSelect == true) {
            list.addAll(group.teams1)
        }
        if (dataTrackingBean.filterList?.get(1)?.isSelect == true) {
            list.addAll(group.teams2)
        }
        if (dataTrackingBean.filterList?.get(2)?.isSelect == true) {
            list.addAll(group.teams3)
        }
    }

    fun getSaveData(): MutableList<DataTrackingBean>? {
        val json = SpHelper.getString("dataTrcking", null)
        if (!TextUtils.isEmpty(json)) {//如果本地有数据时
            // Returns whatever Gson parses, which can be null; the number of entries is not
            // checked here.
            var bean =
                Gson().fromJson<MutableList<DataTrackingBean>?>(
                    json, object : TypeToken<List<DataTrackingBean>>() {
                    }.type
                )
            return bean
        } else {
            //本地无数据时生成默认筛选项并保存
            val list = mutableListOf<DataTrackingBean>()
            for (i in 0 until 6) {
                val bean = DataTrackingBean()
                bean.filterTitle = getTile(i + 1)
                bean.filterType = i + 1
                bean.isOpen = true
                bean.addItem(DataTrackingFilterBean(true, "3-4"))
                bean.addItem(DataTrackingFilterBean(true, "5-6"))
                bean.addItem(DataTrackingFilterBean(true, "7+"))
                list.add(bean)
            }
            save(list)
            return list
        }
    }


    fun getTile(type: Int): String {
        return when (type) {
            1 -> "连续胜"
            2 -> "连续负"
            3 -> "连续大"
            4 -> "连续小"
            5 -> "连续赢"
            6 -> "连续输"
            else -> "连续胜"
        }
    }

    fun save(data: MutableList<DataTrackingBean>) {
        SpHelper.put("dataTrcking", Gson().toJson(data))
    }
}
