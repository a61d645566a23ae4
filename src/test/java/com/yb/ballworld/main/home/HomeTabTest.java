/*
 * Tests the Home tab's live pages. These cover PopularFragment's tabs of anchor groups,
 * AnchorLiveFragment's featured player and grid of anchors, the sliding bottom panel of hot or
 * followed teams with its banner, and the guide overlay. Most tests host one AnchorLiveFragment
 * alone in a bare AppCompatActivity through livePage. They drive it with taps, LiveEventBus
 * refresh events and edits to the backend's anchors and teams, then read results from views, the
 * player, the adapters and the intents queued on host. Views are measured and laid out by hand so
 * RecyclerViews create their rows before they are read or tapped.
 */
package com.yb.ballworld.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.AppContext;
import com.belnevio.sports.RefreshEvent;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.anchor.AnchorHotInfoItem;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.common.webview.LiveWebview;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.anchor.adapter.AnchorsAdapter;
import com.yb.ballworld.main.home.adapter.AnchorLiveFlipperAdapter;
import com.yb.ballworld.main.home.adapter.FlipperBanner;
import com.yb.ballworld.main.home.fragment.AnchorLiveFragment;
import com.yb.ballworld.main.home.fragment.PopularFragment;
import com.yb.ballworld.main.widget.viewdrag.SlidingUpPanelLayout;
import com.yb.ballworld.user.ui.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.List;

/** The Home tab: anchor groups as tabs, the live page, the hot-teams panel and the anchor heads. */
public class HomeTabTest extends BackendTest {

    /**
     * The activity of the current test; openedRoom reads the intents queued on it, so it must be
     * the activity that the tapped page runs in.
     */
    private AppCompatActivity host;

    /** Each test gets a fresh stand-in, as the tests change its anchors and follows. */
    @Before
    public void freshBackend() throws Exception {
        server.stop();
        startBackend();
    }

    /** A live page shown in the Home tab's place, as PopularFragment shows its pages, once its featured live is shown. */
    private View livePage(String tournamentId, boolean showBottom) {
        // A bare AppCompatActivity is enough because the page goes straight into
        // android.R.id.content; commitNow makes its view exist before the lookups below.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnchorLiveFragment page = AnchorLiveFragment.newInstance(tournamentId, showBottom, "足球");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        TextView title = page.requireView().findViewById(R.id.tv_team_name);
        // The team name is filled only after the live list has answered, so it marks the page as
        // loaded.
        waitFor(() -> title.getText().length() > 0);
        return laidOut(page.requireView());
    }

    /** The page's listener of the banner's turns (the banner keeps it in a private field). */
    private static com.youth.banner.listener.OnPageChangeListener pageListener(FlipperBanner banner) {
        // The field is declared on Banner rather than FlipperBanner, so getDeclaredField is called
        // on Banner.class, and any reflective failure fails the test.
        try {
            java.lang.reflect.Field field = com.youth.banner.Banner.class.getDeclaredField("mOnPageChangeListener");
            field.setAccessible(true);
            return (com.youth.banner.listener.OnPageChangeListener) field.get(banner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Measures and lays out at 1080 by 1920 so RecyclerViews create their rows and isShown sees
     * the current state; it returns the same view for chaining.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Unlike PanelTest's reader, a shown TextView counts even when empty, as a bare "|", and
     * isShown skips any view with a hidden ancestor.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Returns the live JSON object inside server.state, so adding a property to it changes what
     * the backend answers next; an unknown id fails with the id as the message.
     */
    private JsonObject anchor(String id) {
        for (JsonElement a : server.state.getAsJsonArray("anchors")) {
            if (a.getAsJsonObject().get("anchorId").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Consumes the next queued intent, asserts that it opens LiveRoomActivity and returns its
     * params, so a second call reads the following intent.
     */
    private LiveParams openedRoom() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("com.yb.ballworld.main.ui.activity.LiveRoomActivity", intent.getComponent().getClassName());
        return (LiveParams) intent.getSerializableExtra("params");
    }

    private static List<String> ids(List<AnchorInfo> anchors) {
        List<String> ids = new ArrayList<>();
        anchors.forEach(a -> ids.add(a.getAnchorId()));
        return ids;
    }

    @Test
    public void homeTabHasATabPerAnchorGroupEachALivePageOfItsTournament() {
        // Home's first fragment hosts PopularFragment as its only child once the groups have
        // loaded, and the wait is for that child.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() == 1);
        PopularFragment popular = (PopularFragment) host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        ViewPager pager = popular.requireView().findViewById(R.id.vp_popular);
        // Two anchor groups give two tabs, 足球 and 篮球.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("足球|篮球|", texts(popular.requireView().findViewById(R.id.tab_popular)));
        // instantiateItem returns the page fragment at position 0, whose title shows once its live
        // list has loaded.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView();
        waitFor(() -> "西甲直播".equals(((TextView) page.findViewById(R.id.tv_team_name)).getText().toString()));
    }

    @Test
    public void livePageFeaturesTheHottestAnchorAndGridsTheRestByHeat() {
        View page = livePage("1", false);
        RecyclerView grid = page.findViewById(R.id.anchor_live_rv);
        // Of the three anchors, the hottest, 502, is featured and the other two fill the grid in
        // heat order, 501 then 503.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(texts(page.findViewById(R.id.anchor_card)).startsWith("西甲直播|小鱼|2.6万|"));
        assertEquals(List.of("501", "503"), ids(((AnchorsAdapter) grid.getAdapter()).getData()));
        DanmukuVideoView player = (DanmukuVideoView) ((ViewGroup) page.findViewById(R.id.fl_live_video_container)).getChildAt(0);
        // Without VIP the featured stream is the _hd one, and it starts playing with no tap.
        assertEquals("rtmp://127.0.0.1/live/502_hd", player.getUrl());
        assertEquals(DanmukuVideoView.STATE_PLAYING, player.getCurrentPlayState());

        // The grid's rows are created only by layout, so the page is laid out again before the
        // grid's first child is tapped.
        laidOut(page);
        grid.getChildAt(0).performClick();
        LiveParams params = openedRoom();
        assertEquals("501", params.getAnchorId());
        // The room is opened with FLAG_ACTIVITY_REORDER_TO_FRONT carried in the params.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, params.getFlag());

        // the 180 s reload: the robot stream is now the hottest, played with the Referer
        anchor("503").addProperty("anchorHot", "99999");
        // Posting the 180-second refresh event reloads the list; with heat 99999, 503 now outranks
        // 502 and becomes featured.
        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshEvent.class).post(new RefreshEvent());
        waitFor(() -> "http://127.0.0.1/relay/503.m3u8".equals(player.getUrl()));
        // The relay stream is played with the app's base URL as its Referer header.
        assertEquals(AppContext.getBaseUrl(), player.getHeaders().get("Referer"));
        // pull to refresh
        anchor("501").addProperty("anchorHot", "100000");
        ((SmartRefreshLayout) page.findViewById(R.id.live_refresh)).autoRefresh();
        // With heat 100000, 501 is the hottest after the pull refresh and is featured, and the
        // grid holds the rest in heat order, 503 (99999) before 502.
        waitFor(() -> "阿杰说球".equals(((TextView) page.findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals(List.of("503", "502"), ids(((AnchorsAdapter) grid.getAdapter()).getData()));
    }

    @Test
    public void aLiveListAnsweringWhileAnotherTabShowsPlaysBackOnThePage() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnchorLiveFragment page = AnchorLiveFragment.newInstance("1", false, "足球");
        FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().replace(android.R.id.content, page).commitNow();
        // another tab shows before the list answers: the page is hidden and paused, as MainActivity does
        fragments.beginTransaction().hide(page).setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
        // The page is hidden and capped at STARTED when the list answers, so the featured stream
        // is set while the page is paused.
        TextView title = page.requireView().findViewById(R.id.tv_team_name);
        waitFor(() -> title.getText().length() > 0);
        // Showing and resuming the page after that must still leave the featured stream loaded and
        // playing.
        fragments.beginTransaction().show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        DanmukuVideoView player = (DanmukuVideoView) ((ViewGroup) page.requireView().findViewById(R.id.fl_live_video_container)).getChildAt(0);
        assertEquals("rtmp://127.0.0.1/live/502_hd", player.getUrl());
        assertEquals(DanmukuVideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    @Test
    public void vipGetsTheOriginalQualityAndABlockedLeagueIsMaskedAndMuted() {
        // Signed in as 10002, the featured stream is the plain 502 URL without _hd, and the sound
        // is on.
        signIn("13800000002", "pass5678");
        View page = livePage("1", false);
        DanmukuVideoView player = (DanmukuVideoView) ((ViewGroup) page.findViewById(R.id.fl_live_video_container)).getChildAt(0);
        waitFor(() -> player.getUrl() != null);
        assertEquals("rtmp://127.0.0.1/live/502", player.getUrl());
        assertFalse(player.isMute());

        // Tournament 2 is a blocked league: its player is muted, gets no stream URL and holds a
        // single LiveWebview child that loads the animation page for 601.
        View blocked = livePage("2", false);
        DanmukuVideoView masked = (DanmukuVideoView) ((ViewGroup) blocked.findViewById(R.id.fl_live_video_container)).getChildAt(0);
        waitFor(masked::isMute);
        assertNull(masked.getUrl());
        assertEquals(1, masked.getChildCount());
        assertTrue(masked.getChildAt(0) instanceof LiveWebview);
        assertEquals("http://127.0.0.1/anim/601", shadowOf((LiveWebview) masked.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void bottomPanelShowsHotOrFollowedTeamsExpandsAndShowsTheGuideOnce() {
        View page = livePage("1", true);
        RecyclerView teams = page.findViewById(R.id.anchor_rv);
        // The hot teams list starts with two teams.
        waitFor(() -> teams.getAdapter().getItemCount() == 2);
        // followed teams need a login
        page.findViewById(R.id.iv_collect).performClick();
        // Signed out, the collect icon opens the login screen instead of switching lists.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        signIn("13800000001", "pass1234");
        page.findViewById(R.id.iv_collect).performClick();
        // Signed in, the same tap switches to followed teams, which are one of the two.
        waitFor(() -> teams.getAdapter().getItemCount() == 1);
        // the sign-in's reload and the click's may answer in either order: both are let land first
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("我关注的球队", ((TextView) page.findViewById(R.id.tv_type_name)).getText().toString());
        // The banner is read after a fresh layout so its current page's texts are shown.
        assertTrue(texts(laidOut(page).findViewById(R.id.tv_banner)).contains("曼联 vs 利物浦|"));

        // the 300 s reload brings a newly followed team
        server.state.getAsJsonArray("hotTeams").get(1).getAsJsonObject().getAsJsonArray("followers").add(10001);
        // Posting the 300-second refresh reloads the followed teams; with 10001 now among the
        // second hot team's followers, two rows come back.
        LiveEventBus.get("KEY_REFRESH_RATE_300S", RefreshEvent.class).post(new RefreshEvent());
        waitFor(() -> teams.getAdapter().getItemCount() == 2);

        SlidingUpPanelLayout panel = page.findViewById(R.id.sliding_layout);
        // Each tap on the banner background toggles the panel: the first expands it and shows the
        // second bottom content, and the next collapses it.
        page.findViewById(R.id.banner_bg).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertTrue(page.findViewById(R.id.bottom_content2).isShown());
        page.findViewById(R.id.banner_bg).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());

        // The guide is added as a new last child of the activity's content view, so the child
        // count taken before the event gives its index.
        ViewGroup content = host.findViewById(android.R.id.content);
        int views = content.getChildCount();
        // The first guide1_remove event adds the teams guide; once the guide has been tapped, the
        // second event leaves the content with its original child count.
        LiveEventBus.get("guide1_remove", String.class).post("");
        assertEquals(views + 1, content.getChildCount());
        assertTrue(texts(content.getChildAt(views)).contains(host.getString(R.string.home_guide_teams)));
        content.getChildAt(views).performClick();
        LiveEventBus.get("guide1_remove", String.class).post("");
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void bannerTurnsTheTeamsAnchorsAndATeamRowOpensItsOnlineAnchors() {
        View page = livePage("1", true);
        RecyclerView teams = page.findViewById(R.id.anchor_rv);
        waitFor(() -> teams.getAdapter().getItemCount() == 2);
        // each time the banner turns to a team, it moves on to the team's next anchor (the turns
        // are told to the page's listener here, as the banner's own loop does)
        Set<String> shown = new HashSet<>();
        // The current anchor of the banner's first item is read after each turn; up to four turns
        // are allowed to see both of the team's anchors, 501 and 503.
        FlipperBanner banner = page.findViewById(R.id.tv_banner);
        com.youth.banner.listener.OnPageChangeListener turns = pageListener(banner);
        for (int i = 0; i < 4 && shown.size() < 2; i++) {
            turns.onPageSelected(0);
            laidOut(page);
            AnchorHotInfoItem first = ((AnchorLiveFlipperAdapter) banner.getAdapter()).getData(0);
            shown.add(first.getCurrentAnchor().getAnchorId());
        }
        assertEquals(Set.of("501", "503"), shown);

        // The background tap expands the panel so its team rows can be laid out and tapped.
        page.findViewById(R.id.banner_bg).performClick();
        laidOut(page);
        // Tapping the first team row shows that team's online anchor heads inside the row.
        teams.getChildAt(0).performClick();
        laidOut(page);
        RecyclerView heads = teams.getChildAt(0).findViewById(R.id.rv_anchors);
        assertEquals("阿杰说球|老周|", texts(heads));
        // The second head is anchor 503, and its room opens with the same reorder flag as the
        // grid's.
        heads.getChildAt(1).performClick();
        LiveParams params = openedRoom();
        assertEquals("503", params.getAnchorId());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, params.getFlag());
    }
}
