/*
 * Runs the launcher's Score tab against the backend and checks what a user sees: the football list
 * with merged stats and odds, the status tabs, live pushes posted on LiveEventBus channels, the
 * goal, red-card and corner popups with their settings, and the basketball league tabs with
 * ticking clocks. Screen content is read as newline-joined text of visible views, while popup
 * texts are read by view id whatever their visibility. Popups run on a real-time timer, so pause
 * and pauseUntil interleave short real sleeps with main-looper idling. openScoreTab stores the
 * controller, which closeApp uses after each test to take the activity down.
 */
package com.yb.ballworld.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.CountdownBean;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.FootballScoreEvent;
import com.belnevio.sports.MatchEvent;
import com.belnevio.sports.ScorePushEvent;
import com.belnevio.sports.SpHelper;
import com.belnevio.sports.StatusPushEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.yb.ballworld.score.ui.match.scorelist.ui.basketball.MatchTopBasketLeagueFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class ScoreHomeTest extends BackendTest {

    /**
     * Set by openScoreTab, or by a test that builds its own activity. It stays null when a test
     * builds none.
     */
    private ActivityController<MainActivity> controller;

    /** The Score tab of the launcher, once the football list has arrived. */
    MainActivity openScoreTab() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // the Home tab's page, shown first, is let finish loading: its answers reach its views even
        // after the page is gone
        waitFor(() -> activity.findViewById(R.id.anchor_card) != null && activity.findViewById(R.id.anchor_card).getVisibility() == View.VISIBLE);
        pause(1500);
        ((BottomNavigationView) activity.findViewById(R.id.main_tabs)).setSelectedItemId(R.id.tab_score);
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("曼城"));
        return activity;
    }

    @After
    public void closeApp() {
        // A test that fails before building an activity leaves controller null, so there is
        // nothing to close.
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, so the activity's teardown callbacks
            // all fire before the next test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Walks only visible views; a hidden group hides its whole subtree. A TextView adds its text
     * and a newline, and a group recurses into its children in index order, so the output follows
     * the view tree.
     */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    @Test
    public void footballListMergesStatsAndOddsAndTabsShowTheCachedLists() throws Exception {
        MainActivity activity = openScoreTab();
        String shown = text(activity.getWindow().getDecorView());
        // One row joins list data, live stats and odds. The message argument prints the whole
        // screen if the check fails.
        assertTrue(shown, shown.contains("Premier  曼城 1:0 阿森纳  67'  HT 1:0  corners 5:2  yellow 1:2  red 0:0  -0.5 / 2.5"));
        assertTrue(shown.contains("Gold Bears 2:2 Iron Rams"));
        TabLayout status = activity.findViewById(com.yb.ballworld.score.R.id.score_status_tabs);
        // Tab index 1 filters the list. The wait holds until Gold Bears is gone; 曼城 and Green
        // Foxes must remain and White Owls must be absent.
        status.getTabAt(1).select();
        waitFor(() -> !text(activity.getWindow().getDecorView()).contains("Gold Bears"));
        shown = text(activity.getWindow().getDecorView());
        assertTrue(shown.contains("曼城") && shown.contains("Green Foxes"));
        assertFalse(shown.contains("White Owls"));
    }

    /** The texts of the attached popups' views of the id. */
    static String popups(View view, int id) {
        StringBuilder out = new StringBuilder();
        // Visibility is not checked here and only TextViews with the given id count, so texts of a
        // popup that is present but hidden are still reported.
        if (view.getId() == id && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(popups(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out.toString();
    }

    /** Lets the popups' timer (real time) and the main looper run for a while. */
    static void pause(int millis) throws InterruptedException {
        // Works in 10 ms steps, and millis / 10 rounds down: 15 gives one step and anything under
        // 10 gives none. Each step sleeps 10 ms of real time for the timer and moves the looper's
        // clock by the same 10 ms.
        for (int i = 0; i < millis / 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void footballPushesUpdateTheRowAndFollowedGoalsPopUpWithTheirSettings() throws Exception {
        MainActivity activity = openScoreTab();
        View decor = activity.getWindow().getDecorView();
        // The attention entry has the form null|deviceId|1|matchId, here following match 3001.
        // commit writes it before the pushes arrive.
        activity.getSharedPreferences("attention_dao", Context.MODE_PRIVATE).edit()
                .putStringSet("attention", Collections.singleton("null|" + DeviceUtils.getDeviceId() + "|1|3001")).commit();
        SpHelper.put("FOOTBALL_GOAL_VOICE", false);
        // With MATCH_LANGUAGE set to 2, the goal popup is expected to name the host 'Man City EN'.
        SpHelper.putInt("MATCH_LANGUAGE", 2);
        StatusPushEvent status = new StatusPushEvent();
        status.sportType = 1;
        status.matchId = 3001;
        status.timePlayed = 70;
        status.statusLabel = "70'";
        status.status = 2;
        status.statusCode = 4;
        // A status push for match 3001 with 70 minutes played moves the row's clock label to 70'.
        LiveEventBus.get("status_football", StatusPushEvent.class).post(status);
        waitFor(() -> text(decor).contains("阿森纳  70'"));
        ScorePushEvent goal = new ScorePushEvent();
        goal.sportType = 1;
        goal.matchId = 3001;
        goal.hostScore = 2;
        // Only hostScore is set, and the row becomes 2:0.
        LiveEventBus.get("score_football", ScorePushEvent.class).post(goal);
        waitFor(() -> text(decor).contains("曼城 2:0 阿森纳"));
        waitFor(() -> popups(decor, com.yb.ballworld.score.R.id.hostTeamNameTv).contains("Man City EN"));
        Vibrator vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A goal in a followed match vibrates for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertEquals("2", popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).trim());

        // the first popup's settings panel: "off" stops the vibrations
        Selector selector = decor.findViewById(com.yb.ballworld.score.R.id.selector_type);
        // Clicking the selector's second child stores FOOTBALL_RED_VIBRATION as false. The read's
        // default of true means the value must really have been stored.
        selector.getChildAt(1).performClick();
        assertFalse(SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", true));
        // Resetting clears the recorded vibration, so the later zero reading means no new
        // vibration. The pause lets the goal popup's time run on.
        ShadowVibrator.reset();
        pause(1500);
        FootballScoreEvent card = new FootballScoreEvent();
        // A fresh event id with guest reds 1 and corners 6:2. The row shows these, while the unset
        // yellow cards stay at 1:2.
        card.eventId = "e1";
        card.matchId = 3001;
        card.redScore = new FootballScoreEvent.Score();
        card.redScore.guest = 1;
        card.cornerScore = new FootballScoreEvent.Score();
        card.cornerScore.host = 6;
        card.cornerScore.guest = 2;
        LiveEventBus.get("soccerScoreStatic", FootballScoreEvent.class).post(card);
        waitFor(() -> text(decor).contains("corners 6:2  yellow 1:2  red 0:1"));
        waitFor(() -> popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint_type).contains("红牌"));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // followed matches only: an unfollowed goal changes the row, with no popup
        SpHelper.putInt("FOOTBALL_MATCH_REMAIND", 1);
        goal = new ScorePushEvent();
        goal.sportType = 1;
        goal.matchId = 3004;
        goal.guestScore = 1;
        LiveEventBus.get("score_football", ScorePushEvent.class).post(goal);
        waitFor(() -> text(decor).contains("Green Foxes 0:1 Grey Wolves"));
        // The 800 ms pause gives a popup time to appear before checking that none did.
        pause(800);
        assertFalse(popups(decor, com.yb.ballworld.score.R.id.hostTeamNameTv).contains("Green Foxes"));
    }

    @Test
    public void withPopupsOnAllMatchesAnUnfollowedGoalPopsUpOnTheScoreTab() throws Exception {
        MainActivity activity = openScoreTab();
        // the task list a device reports: the launcher on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        // The shadow ActivityManager now reports a single task whose top activity is the launcher.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ScorePushEvent goal = new ScorePushEvent();
        goal.sportType = 1;
        goal.matchId = 3004;
        goal.guestScore = 1;
        // Match 3004 is not followed in this test, yet its goal still brings up a popup naming
        // Green Foxes as host.
        LiveEventBus.get("score_football", ScorePushEvent.class).post(goal);
        waitFor(() -> popups(activity.getWindow().getDecorView(), com.yb.ballworld.score.R.id.hostTeamNameTv).contains("Green Foxes"));
    }

    /** Follows the match, as its star in the list does (the attention store the popups read). */
    static void follow(MainActivity activity, int matchId) {
        // putStringSet replaces the whole set, so only this one match is followed afterwards.
        activity.getSharedPreferences("attention_dao", Context.MODE_PRIVATE).edit()
                .putStringSet("attention", Collections.singleton("null|" + DeviceUtils.getDeviceId() + "|1|" + matchId)).commit();
    }

    /** Lets the popups' timer and the main looper run, side by side, until the condition holds. */
    static void pauseUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, checking the condition before each round.
        // The final assert fails with 'timed out' rather than letting the test go on.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            pause(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Posts a goal push for match 3001 carrying only the host score.
     */
    static void goal(int hostScore) {
        ScorePushEvent goal = new ScorePushEvent();
        goal.sportType = 1;
        goal.matchId = 3001;
        goal.hostScore = hostScore;
        LiveEventBus.get("score_football", ScorePushEvent.class).post(goal);
    }

    static void redCard(int guestReds) {
        FootballScoreEvent card = new FootballScoreEvent();
        // The event id comes from the count, e1 for one red, so successive cards carry distinct
        // ids.
        card.eventId = "e" + guestReds;
        card.matchId = 3001;
        card.redScore = new FootballScoreEvent.Score();
        card.redScore.guest = guestReds;
        LiveEventBus.get("soccerScoreStatic", FootballScoreEvent.class).post(card);
    }

    /**
     * Five goals in a row: the fourth popup pushes the first out, and the fifth, shown in the first
     * one's view, keeps its own five seconds: it outlasts the two shown before it.
     */
    @Test
    public void aPopupPushedOutEarlyLeavesItsViewToTheNextPopup() throws Exception {
        MainActivity activity = openScoreTab();
        View decor = activity.getWindow().getDecorView();
        follow(activity, 3001);
        // Scores 2 to 6 make five goals. Each waits for its row before the next is posted, so the
        // popups follow in goal order.
        for (int score = 2; score <= 6; score++) {
            goal(score);
            String row = "曼城 " + score + ":0 阿森纳";
            pauseUntil(() -> text(decor).contains(row));
        }
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).contains("6"));
        // The popup for 6 must appear, and the one for 5 must go first. The check after it then
        // shows the fifth popup still up once the one before it has closed.
        pauseUntil(() -> !popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).contains("5"));
        assertTrue(popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).contains("6"));
    }

    /** A red card shown in the view a goal popup had: its count line is shown. */
    @Test
    public void aRedCardInAGoalPopupsViewShowsItsCount() throws Exception {
        MainActivity activity = openScoreTab();
        View decor = activity.getWindow().getDecorView();
        follow(activity, 3001);
        goal(2);
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).contains("2"));
        // An empty result means the goal popup has closed, so the red card that follows takes over
        // its view.
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.vsaHostScoreTv).isEmpty());
        redCard(1);
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint_type).contains("红牌"));
        TextView hint = decor.findViewById(com.yb.ballworld.score.R.id.iv_score_frame_hint);
        // The count line carries the guest's red total of 1.
        assertEquals("全场第 1张", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    /** With corner alerts on, a corner pops up, in the view a red card had, with the corner's own texts. */
    @Test
    public void aCornerPopsUpWithItsOwnTexts() throws Exception {
        MainActivity activity = openScoreTab();
        View decor = activity.getWindow().getDecorView();
        follow(activity, 3001);
        // Turning f_cornerkick_warn on lets corners pop up.
        SpHelper.put("f_cornerkick_warn", true);
        redCard(1);
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint_type).contains("红牌"));
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint).isEmpty());
        MatchEvent corner = new MatchEvent();
        corner.matchId = 3001;
        // eventType 23 and teamSide 1 are passed as they stand. The expected count of 8 in the
        // hint equals the host and guest counts, 6 + 2.
        corner.eventType = 23;
        corner.teamSide = 1;
        corner.hostCount = 6;
        corner.guestCount = 2;
        corner.hostTeamName = "曼城";
        corner.guestTeamName = "阿森纳";
        // The corner goes straight to the football helper's cornersNotify with the flag true, not
        // through a push channel.
        FootballDataManager.getInstance().getScoreAnimationHelper().cornersNotify(corner, true);
        pauseUntil(() -> popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint).contains("全场第 8 粒 角球"));
        // The type line is empty for a corner, so the red card's label does not carry over from
        // the view's last use.
        assertEquals("", popups(decor, com.yb.ballworld.score.R.id.iv_score_frame_hint_type).trim());
    }

    /** A basketball total with nothing recorded for the match counts as new, as in football. */
    @Test
    public void aTotalOfAMatchWithNothingRecordedCountsAsNew() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ScoreAnimationHelperFoot helper = new ScoreAnimationHelperFoot(controller.get());
        // A freshly built helper has recorded nothing, and each of the three calls must return
        // true.
        assertTrue(helper.judgeTotalScore(152, 3002, 2, false));
        assertTrue(helper.judgeTotalScore(10302, 3003, 5, false));
        assertTrue(helper.judgeTotalScore(4007, 3005, 3, false));
    }

    @Test
    public void basketballLeagueTabsFilterTheListAndPushedClocksTick() throws Exception {
        MainActivity activity = openScoreTab();
        ViewPager sports = activity.findViewById(com.yb.ballworld.score.R.id.score_sport_pager);
        // Page 1 of the sport pager is basketball. Once it loads, the stored KEY_SCORE_TAB_MESSAGE
        // includes CBA.
        sports.setCurrentItem(1);
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("City Giants 78:74 Bay Rockets  Q3  -3.5 / 210.5"));
        assertTrue(SpHelper.getString("KEY_SCORE_TAB_MESSAGE").contains("CBA"));

        CountdownBean clock = new CountdownBean();
        clock.setMatchId(3002);
        clock.setRunState(1);
        clock.setTimePlayed(300);
        clock.setStatus(2);
        clock.setStatusCode(4);
        clock.setUpdateTimestamp(1797498000001L);
        // The clock push for match 3002, with run state 1 and 300 seconds played, registers
        // Countdown_3002 and shows a running clock in the row.
        LiveEventBus.get("status_basketball", CountdownBean.class).post(clock);
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("Bay Rockets  Q3  -3.5 / 210.5  4:5"));
        long left = BasketballTimeManager.INSTANCE.getValue("Countdown_3002").getRemainSeconds();
        // Idling the main looper for 10 seconds of its clock takes exactly 10 off the remaining
        // seconds, so the countdown follows the looper clock, not real time.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(left - 10, BasketballTimeManager.INSTANCE.getValue("Countdown_3002").getRemainSeconds());
        long now = left - 10;
        // The row shows minutes and zero-padded seconds; for example, 295 seconds left shows as
        // 4:55.
        assertTrue(text(activity.getWindow().getDecorView()).contains(String.format("210.5  %d:%02d", now / 60, now % 60)));

        SlidingTabLayout leagues = activity.findViewById(com.yb.ballworld.score.R.id.sTabLayoutLeague);
        assertEquals("CBA", leagues.getTitleView(2).getText().toString());
        ((View) leagues.getTitleView(2).getParent()).performClick();
        MatchTopBasketLeagueFragment page = null;
        // The Score tab's fragment is found with the tab id as its tag. If several child fragments
        // are MatchTopBasketLeagueFragment, the last one in the list is kept.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_score)).getChildFragmentManager().getFragments()) {
            if (f instanceof MatchTopBasketLeagueFragment) {
                page = (MatchTopBasketLeagueFragment) f;
            }
        }
        View leagueList = page.getBallIndexNoHotFragment().getView();
        // Under the CBA filter, the league list shows North Tigers and no longer City Giants.
        waitFor(() -> text(leagueList).contains("North Tigers") && !text(leagueList).contains("City Giants"));
    }
}
