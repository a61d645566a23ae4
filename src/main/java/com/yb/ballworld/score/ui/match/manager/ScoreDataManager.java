/*
 * Holds one sport's last loaded score list, split into going, uncoming, finished and unknown. It
 * also holds two id-keyed maps of soft references: one over every match, one over the going
 * matches alone. getScoreDataManager returns FootballDataManager for football and creates one
 * anonymous manager per other sport type on first request. setData replaces everything under the
 * lock. The getters hand out new lists over the same items. sendEvent posts a changed item on the
 * event bus.
 */
package com.yb.ballworld.score.ui.match.manager;

import com.belnevio.sports.MatchCacheItem;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A sport's last loaded score list: its matches by status and by id (the going ones apart), which
 * pushes are merged into; a changed match is posted on {@link #KEY_ITEM_CHANGED}.
 */
public abstract class ScoreDataManager {

    public static final String KEY_ITEM_CHANGED = "KEY_SCORE_LIST_ITEM_CHANGED";
    /**
     * Non-football managers by sport type, created on first request and kept for the process. Only
     * the synchronized getter reads or writes this map.
     */
    private static final Map<Integer, ScoreDataManager> OTHERS = new HashMap<>();

    protected List<MatchScheduleListItemBean> going;
    protected List<MatchScheduleListItemBean> uncoming;
    protected List<MatchScheduleListItemBean> finished;
    protected List<MatchScheduleListItemBean> unknown;
    protected final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Soft references let the collector drop items under memory pressure, so get() on an entry can
     * return null even while the match is still in the lists. ConcurrentHashMap allows reads from
     * other threads while setData refills the map.
     */
    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> mapData = new ConcurrentHashMap<>();
    private final Map<Integer, SoftReference<MatchScheduleListItemBean>> mapGoingData = new ConcurrentHashMap<>();
    private int detailMatchId;

    /** The football manager, or the plain one of another sport. */
    public static synchronized ScoreDataManager getScoreDataManager(int sportType) {
        // Sport type 1 has its own subclass and instance.
        if (sportType == 1) {
            return FootballDataManager.getInstance();
        }
        ScoreDataManager manager = OTHERS.get(sportType);
        if (manager == null) {
            // The anonymous subclass only answers its sport type; every other behavior comes from
            // this class.
            manager = new ScoreDataManager() {
                @Override
                public int getSportType() {
                    return sportType;
                }
            };
            OTHERS.put(sportType, manager);
        }
        return manager;
    }

    public abstract int getSportType();

    /** Keeps a new list. */
    public synchronized void setData(MatchScheduleTodayResponse response) {
        going = response.going;
        uncoming = response.uncoming;
        finished = response.finished;
        unknown = response.unknown;
        // Both maps are emptied before refilling, so matches missing from the new response drop
        // out. A matchId appearing in two sections keeps the item put last, in going, uncoming,
        // finished, unknown order.
        mapData.clear();
        mapGoingData.clear();
        // Null sections are skipped here and in copy.
        for (List<MatchScheduleListItemBean> list : new List[]{going, uncoming, finished, unknown}) {
            if (list != null) {
                for (MatchScheduleListItemBean item : list) {
                    mapData.put(item.matchId, new SoftReference<>(item));
                }
            }
        }
        if (going != null) {
            for (MatchScheduleListItemBean item : going) {
                mapGoingData.put(item.matchId, new SoftReference<>(item));
            }
        }
    }

    public List<MatchCacheItem> getGoingDataList() {
        // Each call builds a new list, so callers may change it without touching the manager's
        // lists; the items themselves are shared.
        return copy(going, null);
    }

    public List<MatchCacheItem> getUncomingDataList() {
        return copy(uncoming, null);
    }

    public List<MatchCacheItem> getFinishedAndUnknownDataList() {
        // Finished matches come first, then unknown, in one list.
        return copy(finished, unknown);
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapData() {
        // Returns the live map, whose content changes on the next setData.
        return mapData;
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getMapGoingData() {
        return mapGoingData;
    }

    /** Posts a match changed by a push (status: its status changed). */
    public void sendEvent(MatchScheduleListItemBean item, boolean status) {
        // BaseScoreListFragment observes this key and redraws the row of the posted match if that
        // row is shown.
        LiveEventBus.get(KEY_ITEM_CHANGED, MatchScheduleListItemBean.class).post(item);
    }

    /** The match whose detail page is open (0: none). */
    public int getDetailMatchId() {
        return detailMatchId;
    }

    private static List<MatchCacheItem> copy(List<MatchScheduleListItemBean> first, List<MatchScheduleListItemBean> second) {
        List<MatchCacheItem> list = new ArrayList<>();
        if (first != null) {
            list.addAll(first);
        }
        if (second != null) {
            list.addAll(second);
        }
        return list;
    }
}
