/*
 * Holds the football and basketball score tabs, caching them in memory after the first read from
 * SpHelper. It also adjusts request parameter maps with the tournament of the tab currently
 * published in each sport's LiveData. saveTabBean replaces the cache and persists it, so later
 * getters see the new tabs without rereading storage.
 */
package com.yb.ballworld.score.util

import androidx.lifecycle.MutableLiveData

import com.belnevio.sports.JsonParser
import com.belnevio.sports.SpHelper
import com.yb.ballworld.common.api.bean.MatchTabBean
import com.yb.ballworld.common.api.bean.ScoreLeagueTabBean

object ScoreTabUtil {
    val footballLiveData: MutableLiveData<ScoreLeagueTabBean> by lazy {
        MutableLiveData<ScoreLeagueTabBean>()
    }

    val basketballLiveData: MutableLiveData<ScoreLeagueTabBean> by lazy {
        MutableLiveData<ScoreLeagueTabBean>()
    }

    var tabBean: MatchTabBean? = null
    /**
     * A failed read or parse is swallowed and leaves tabBean null. The getters then return empty
     * lists, and the next call tries storage again.
     */
    private fun getTabBeanData(): MatchTabBean? {
        if (tabBean == null) {
            try {
                val json = SpHelper.getString(KeyScoreTabMessage)
                tabBean = JsonParser.fromJson(json, MatchTabBean::class.java)
            } catch (e: Exception) {
            }
        }
        return tabBean
    }

    fun getBasketballTab(): List<ScoreLeagueTabBean> {
        return getTabBeanData()?.basketball ?: arrayListOf()
    }

    fun getFootballTab(): List<ScoreLeagueTabBean> {
        return getTabBeanData()?.football ?: arrayListOf()
    }


    /**
     * Titles follow the input order, one cnAlias per tab.
     */
    fun getTabName(list: List<ScoreLeagueTabBean>): List<String> {
        val titleList = ArrayList<String>(list.size)
        list.forEach {
            titleList.add(it.cnAlias)
        }
        return titleList
    }

    val keyParamLeague = "leagueIds"
    /**
     * With no selected tab, the map is returned with only the three keys removed. Because
     * leagueIds was just removed, the new leagueIds list holds only the selected tab's
     * tournamentId, or is empty when that id is null.
     */
    fun optMapParamBasketball(map: MutableMap<String, Any?>
    ): MutableMap<String, Any?> {
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        basketballLiveData.value?.let {
            val list = if (map.containsKey(keyParamLeague)) {
                val list = map[keyParamLeague] as? MutableList<Any?>
                it.tournamentId?.let { id ->
                    list?.add(id)
                }
                list ?: return map
            } else {
                val list = ArrayList<Any?>()
                it.tournamentId?.let { id ->
                    list.add(id)
                }
                list
            }
            map[keyParamLeague] = list
        }
        return map
    }

    /**
     * Follows the same steps as optMapParamBasketball, but uses footballLiveData.
     */
    fun optMapParamFootball(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        map.remove("matchIds")
        map.remove("leagueIds")
        map.remove("filterType")
        footballLiveData.value?.let {
            val list = if (map.containsKey(keyParamLeague)) {
                val list = map[keyParamLeague] as? MutableList<Any?>
                it.tournamentId?.let { id ->
                    list?.add(id)
                }
                list ?: return map
            } else {
                val list = ArrayList<Any?>()
                it.tournamentId?.let { id ->
                    list.add(id)
                }
                list
            }
            map[keyParamLeague] = list
        }
        return map
    }


    val KeyScoreTabMessage = "KEY_SCORE_TAB_MESSAGE"

    fun saveTabBean(data: MatchTabBean) {
        // The cache is set before writing, so it holds the new data even if serialising or storing
        // throws.
        tabBean = data
        try {
            SpHelper.put(KeyScoreTabMessage, JsonParser.toJson(data))
        } catch (e: Exception) {
        }
    }
}
