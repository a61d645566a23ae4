/*
 * Holds the score home screen's shared selection state in one lazily created instance. A
 * CurrMatchBean keeps the current sport type, sport status and match date, starting at type 1,
 * status 0 and today's date. Alongside it are a preload id, a click flag, and the last football
 * and basketball filter configs with their update times, while the selected score tab is kept
 * through SpHelper.
 */
package com.yb.ballworld.score.ui.match.manager;

import com.belnevio.sports.DateUtil;
import com.belnevio.sports.SpHelper;
import com.yb.ballworld.baselib.data.match.MatchFilterConfig;

public class MatchHomeDataManager {
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile MatchHomeDataManager instance;
    private CurrMatchBean currMatchBean;
    private int preloadId = 0;
    private boolean isClickScore = false;
    private MatchFilterConfig footAllFilterConfig;
    private long footAllLastUpdateTime;
    private MatchFilterConfig basketAllFilterConfig;
    private long basketAllLastUpdateTime;

    private MatchHomeDataManager() {
        currMatchBean = new CurrMatchBean();
        currMatchBean.sportType = 1;
        currMatchBean.sportStatus = 0;
        currMatchBean.matchDate = DateUtil.getCurrentDate();
    }

    public static MatchHomeDataManager getInstance() {
        if (instance == null) {
            synchronized (MatchHomeDataManager.class) {
                if (instance == null) {
                    instance = new MatchHomeDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将当前选择的页面存入sp
     */
    public static void setSocreCurrPage(String page) {

        // Stores 0 for football, 1 for esports, 2 for basketball and -1 for any other label,
        // including null.
        SpHelper.putInt("KEY_MAIN_SCORE_TBA_SELECTED", ("足球".equals(page)) ? 0 : ("电竞".equals(page)) ? 1 : ("篮球".equals(page)) ? 2 : -1);
    }


    public MatchFilterConfig getBasketAllFilterConfig() {
        return basketAllFilterConfig;
    }

    public long getBasketAllLastUpdateTime() {
        return basketAllLastUpdateTime;
    }

    public CurrMatchBean getCurrMatchBean() {
        return currMatchBean;
    }

    public MatchFilterConfig getFootAllFilterConfig() {
        return footAllFilterConfig;
    }

    public long getFootAllLastUpdateTime() {
        return footAllLastUpdateTime;
    }

    public int getPreloadId() {
        return preloadId;
    }

    /**
     * 返回选择的页面
     */
    public int getSocreCurrPage() {
        // Turns the stored tab index into a sport type: 0, which is also the default when nothing
        // is stored, gives 1; 1 gives -2; 2 stays 2; any other value, such as -1, is returned
        // unchanged.
        int page = SpHelper.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (page == 0) {
            //足球
            page = 1;
        } else if (page == 1) {
            //电竞
            page = -2;
        } else if (page == 2) {
            //篮球
            page = 2;
        }
        return page;
    }

    public int getSportStatus() {
        return currMatchBean.sportStatus;
    }

    public int getSportType() {
        return currMatchBean.sportType;
    }

    public boolean isClickScore() {
        return isClickScore;
    }

    /**
     * The config and its timestamp are set together, so the time always belongs to the config
     * held.
     */
    public void setBasketAllFilterConfig(MatchFilterConfig basketAllFilterConfig, long basketAllLastUpdateTime) {
        this.basketAllFilterConfig = basketAllFilterConfig;
        this.basketAllLastUpdateTime = basketAllLastUpdateTime;
    }

    public void setClickScore(boolean clickScore) {
        isClickScore = clickScore;
    }

    public void setFootAllFilterConfig(MatchFilterConfig footFilterConfig, long footAllLastUpdateTime) {
        this.footAllFilterConfig = footFilterConfig;
        this.footAllLastUpdateTime = footAllLastUpdateTime;
    }

    public void setMatchDate(String matchDate) {
        currMatchBean.matchDate = matchDate;
    }

    public void setPreloadId(int preloadId) {
        this.preloadId = preloadId;
    }

    public void setSportStatus(int sportStatus) {
        currMatchBean.sportStatus = sportStatus;
    }

    public void setSportType(int sportType) {
        currMatchBean.sportType = sportType;
    }

}
