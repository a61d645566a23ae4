/*
 * Exercises score services without a screen: the list view model's throttling of extends
 * refreshes, the match and setting providers looked up by ARouter path, chat-room rejoin timing in
 * MatchPushManager, the data-tracking streak filter, and the live-watching watermark counter.
 * Requests are measured by the change in the backend's scoreListLoads counts, taken against a
 * value read before each step.
 */
package com.yb.ballworld.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnevio.sports.ExtendsCacheUtil;
import com.belnevio.sports.MatchKeys;
import com.belnevio.sports.MatchProvider;
import com.belnevio.sports.SettingCache;
import com.belnevio.sports.SettingProvider;
import com.google.gson.JsonObject;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.api.data.DataTrackingBean;
import com.yb.ballworld.baselib.api.data.TeamDataTracking;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.score.component.manager.MatchPushManager;
import com.yb.ballworld.score.ui.match.scorelist.ui.football.DataTrackingProvider;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;
import com.yb.ballworld.score.util.WaterMarkMatchManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ScoreServicesTest extends BackendTest {

    private static int loads(String kind) {
        // Returns the loads counted for a kind, or 0 when the key is absent. Callers compare
        // against a value read earlier, since earlier loads may already be counted.
        JsonObject loads = server.state.getAsJsonObject("scoreListLoads");
        return loads.has(kind) ? loads.get(kind).getAsInt() : 0;
    }

    @Test
    public void timerRefreshesSkipTheExtendsWithinThreeMinutesOfALoad() throws Exception {
        ScoreListVM vm = new ScoreListVM(RuntimeEnvironment.getApplication());
        Map<String, Object> params = new HashMap<>();
        // Sport type 2 is the one counted under the key extends_2.
        params.put("sportType", 2);
        int before = loads("extends_2");
        vm.getMatchDataListExtends(params, RefreshType.TAB_LOADING);
        // The first tab load must also stamp ExtendsCacheUtil's time for sport 2, which the
        // throttling reads.
        waitFor(() -> loads("extends_2") == before + 1 && ExtendsCacheUtil.getLastTime(2) > 0);
        vm.getMatchDataListExtends(params, RefreshType.TIMER_LOADING);
        // Right after a load, the timer call is skipped but the tab call still goes out, so the
        // count rises by one, not two.
        vm.getMatchDataListExtends(params, RefreshType.TAB_LOADING);
        waitFor(() -> loads("extends_2") == before + 2);
        // The 300 ms sleep gives any late request time to arrive; the count must still be before +
        // 2.
        Thread.sleep(300);
        assertEquals(before + 2, loads("extends_2"));
    }

    @Test
    public void matchAndSettingProvidersAnswerThroughTheirRoutes() {
        MatchProvider matches = (MatchProvider) ARouter.getInstance().build("/MATCH/match_service").navigation();
        List<Object> got = new ArrayList<>();
        // checkMatchTip(3001) emits 3. loadMatchDataList then emits a response with 2 going
        // matches. Each wait keeps the two results in order.
        matches.checkMatchTip(3001).subscribe(got::add);
        waitFor(() -> got.size() == 1);
        matches.loadMatchDataList().subscribe(got::add);
        waitFor(() -> got.size() == 2);
        assertEquals(3, got.get(0));
        assertEquals(2, ((MatchScheduleTodayResponse) got.get(1)).going.size());

        SettingProvider settings = (SettingProvider) ARouter.getInstance().build("/MATCH/setting").navigation();
        settings.querySettingPushList(1);
        // querySettingPushList(1) fills SettingCache's football settings, and the result is
        // checked by the presence of the redcard key.
        waitFor(() -> SettingCache.getFootSettings().containsKey("redcard"));
    }

    @Test
    public void scoreChatRoomJoinRetriesEveryTwentySeconds() {
        signIn("13800000001", "pass1234");
        RyImClient im = RyImClient.getInstance();
        im.connect("10001", "10001", null);
        // Idling after connect lets the client finish connecting. The destroy that follows clears
        // any room left by an earlier test.
        ShadowLooper.idleMainLooper();
        MatchPushManager rooms = MatchPushManager.getInstance();
        rooms.destroy();
        rooms.joinChatRoom(7L);
        im.logout();
        // After logout the join cannot succeed, so the room is not entered.
        ShadowLooper.idleMainLooper();
        assertFalse(rooms.isEnterRoom());
        im.connect("10001", "10001", null);
        // After reconnecting, 19 seconds of looper time are not enough; the next second brings the
        // retry that enters the room.
        ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
        assertFalse(rooms.isEnterRoom());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(rooms.isEnterRoom());
        rooms.destroy();
        // destroy leaves the room not entered.
        assertFalse(rooms.isEnterRoom());
    }

    @Test
    public void streakFilterKeepsTheOpenGroupsAndChosenRanges() {
        TeamDataTracking data = new TeamDataTracking();
        data.win.teams1.add(team("A"));
        data.win.teams3.add(team("B"));
        data.loss.teams2.add(team("C"));
        // One team each in win teams1, win teams3 and loss teams2. With the default saved settings
        // all three pass.
        assertEquals(3, DataTrackingProvider.INSTANCE.getAfterFilterData(data).size());
        List<DataTrackingBean> saved = DataTrackingProvider.INSTANCE.getSaveData();
        saved.get(1).isOpen = false;
        saved.get(0).filterList.get(2).isSelect = false;
        // With saved group 1 closed and entry 2 of group 0 deselected, only A remains. save must
        // run before the filter reads the settings.
        DataTrackingProvider.INSTANCE.save(saved);
        List<TeamDataTracking.TeamDataTrackingV3> left = DataTrackingProvider.INSTANCE.getAfterFilterData(data);
        assertEquals(1, left.size());
        assertEquals("A", left.get(0).teamName);
    }

    private static TeamDataTracking.TeamDataTrackingV3 team(String name) {
        TeamDataTracking.TeamDataTrackingV3 team = new TeamDataTracking.TeamDataTrackingV3();
        team.teamName = name;
        return team;
    }

    @Test
    public void watermarkShowsAfterTenMinutesOfLiveWatchingForTheSignedInUser() {
        signIn("13800000001", "pass1234");
        // currentMatchId is set before entryInit.
        MatchKeys.currentMatchId = 3001;
        WaterMarkMatchManager.INSTANCE.entryInit();
        WaterMarkMatchManager.INSTANCE.setLiving(true);
        List<String> calls = new ArrayList<>();
        WaterMarkMatchManager.INSTANCE.addListener((status, userId) -> calls.add(status + " " + userId));
        // After 59 ticks, the listener has heard a single false for user 10001. The 60th tick then
        // brings true.
        for (int i = 0; i < 59; i++) {
            WaterMarkMatchManager.INSTANCE.addTime();
        }
        assertEquals("[false 10001]", calls.toString());
        WaterMarkMatchManager.INSTANCE.addTime();
        assertEquals("[false 10001, true 10001]", calls.toString());
        // The manager is a shared instance, so its listener is removed to keep it from reaching
        // later tests.
        WaterMarkMatchManager.INSTANCE.removeListener();
    }
}
