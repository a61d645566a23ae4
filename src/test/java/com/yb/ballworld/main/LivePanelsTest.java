/*
 * Each test turns to one panel with page, waits for its list to fill and taps rows through tap. It
 * then reads both the panel's texts and the backend's state, where has looks for the signed-in
 * user's claims, follows and bookings. Activity entrances open their detail panels in the entrance
 * panel's own child fragment manager, and the rank boards are checked for their fixed ten rows.
 */
package com.yb.ballworld.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.yb.ballworld.main.ui.fragment.LiveActivitiesFragment;
import com.yb.ballworld.main.ui.fragment.LivePagedFragment;
import com.yb.ballworld.main.ui.fragment.LiveRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The live room's panels on the stand-in, signed in as 10001, in anchor 20001's room. */
public class LivePanelsTest extends PanelTest {

    /**
     * The backend is stopped and started again so that one test's claims, follows and bookings are
     * gone for the next; signing in comes after the restart so the session belongs to the new
     * backend.
     */
    @Before
    public void freshBackend() throws Exception {
        server.stop();
        startBackend();
        signIn("13800000001", "pass1234");
    }

    /**
     * An entry counts only when its JSON text has uid "10001" written as a string and its named
     * field equals the value, so other users' entries are ignored.
     */
    private boolean has(String list, String field, String value) {
        for (JsonElement e : server.state.getAsJsonArray(list)) {
            if (e.toString().contains("\"uid\":\"10001\"") && e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void activityEntrancesCloseAndOpenTheInviteTiersWhichClaim() {
        LiveActivitiesFragment panel = page(R.string.panels_activities);
        waitFor(() -> count(panel) == 3);
        // Closing the third entrance removes its row at once, with no wait.
        tap(panel, 2, R.id.ivCancel);
        assertEquals(2, count(panel));
        // Id 0 taps the row itself, which opens the invite detail; the pending transactions are
        // run so findFragmentById can see the new fragment right away.
        tap(panel, 0, 0);
        panel.getChildFragmentManager().executePendingTransactions();
        Fragment invite = panel.getChildFragmentManager().findFragmentById(R.id.panel_detail);
        waitFor(() -> texts(invite.requireView()).contains("未完成"));
        // Each tier shows invited over needed: 3/1 and 3/3 can be claimed, while 3/5 is not done
        // yet.
        assertEquals("SP1· 邀请1位好友注册|球钻|3/1|领取|SP2· 邀请3位好友注册|Horn|x2|贵族男爵|7天|3/3|领取|"
                + "SP3· 邀请5位好友注册|Colour barrage|x5|3/5|未完成|", texts(invite.requireView()));
        // Row 1 is the second tier, whose claim is stored with id t2.
        tap(invite, 1, R.id.tvReceive);
        waitFor(() -> texts(invite.requireView()).contains("已领取"));
        assertTrue(has("activityClaims", "id", "t2"));
        // Back pops the detail from the child back stack and leaves it empty.
        host.getOnBackPressedDispatcher().onBackPressed();
        panel.getChildFragmentManager().executePendingTransactions();
        assertEquals(0, panel.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void registerGiftsTellOfAClaimableGiftAndClaimIt() {
        LiveActivitiesFragment activities = page(R.string.panels_activities);
        waitFor(() -> count(activities) == 3);
        // Row 1 is the register gift entrance; its detail heads with one notice while a gift is
        // claimable and another once all have been claimed.
        tap(activities, 1, 0);
        activities.getChildFragmentManager().executePendingTransactions();
        Fragment panel = activities.getChildFragmentManager().findFragmentById(R.id.panel_detail);
        waitFor(() -> texts(panel.requireView()).startsWith("有可领取的礼物|新人礼包|领取|首次登录礼包|已领取|"));
        tap(panel, 0, R.id.panel_action);
        waitFor(() -> texts(panel.requireView()).startsWith("礼物已全部领取|新人礼包|已领取|"));
        assertTrue(has("activityClaims", "id", "g1"));
    }

    @Test
    public void priceAndAnchorBoardsArePaddedToTenAndAnAnchorIsFollowed() {
        LiveRankFragment price = page(R.string.panels_fans_rank);
        // Boards are padded: the real rows are followed by placeholder rows up to ten, and the
        // first placeholder is numbered right after the last real row.
        waitFor(() -> count(price) == 10);
        assertTrue(texts(price.requireView()).startsWith("1. 老李看球  500|2. 绿茵看客  350|3. 球迷小王  300|4. 虚位以待|"));
        LiveRankFragment anchors = page(R.string.panels_anchor_rank);
        waitFor(() -> count(anchors) == 10);
        assertTrue(texts(anchors.requireView()).startsWith("1. 主播阿强  1000|关注|2. 主播老周  150|关注|3. 虚位以待|4."));
        // Row 1 is the second anchor, and following it stores 10001 following 20003.
        tap(anchors, 1, R.id.panel_action);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state.getAsJsonArray("follows").toString().contains("\"userId\":\"10001\",\"focusUserId\":\"20003\""));
    }

    @Test
    public void yearlyContributorsArePaddedAndFollowedOrUnfollowed() {
        LiveRankFragment year = page(R.string.panels_year_rank);
        waitFor(() -> count(year) == 10);
        // The second row carries no follow label, while the others show followed or not.
        assertTrue(texts(year.requireView()).startsWith("1. 老李看球  1500|已关注|2. 球迷小王  300|3. 绿茵看客  200|关注|4. 虚位以待|"));
        // Tapping the first row, which is followed, unfollows 10002, and that follow is checked
        // gone below.
        tap(year, 0, R.id.panel_action);
        waitFor(() -> texts(year.requireView()).startsWith("1. 老李看球  1500|关注|"));
        assertFalse(server.state.getAsJsonArray("follows").toString().contains("\"userId\":\"10001\",\"focusUserId\":\"10002\""));
        LiveRankFragment month = page(R.string.panels_month_rank);
        // The month board shows other totals but the same follow state, so its first row now reads
        // 关注 too.
        waitFor(() -> texts(month.requireView()).startsWith("1. 老李看球  500|关注|2. 球迷小王  300|3. 绿茵看客  200|关注|4. 虚位以待|"));
    }

    @Test
    public void roomContributionsAreToday() {
        LiveRankFragment room = page(R.string.panels_room_contributions);
        // Only today's two contributors are listed, with no padding, as the exact match proves.
        waitFor(() -> texts(room.requireView()).equals("1. 老李看球  500|2. 球迷小王  300|"));
    }

    @Test
    public void vipSeatsArePaged() {
        LivePagedFragment seats = page(R.string.panels_vip_seats);
        waitFor(() -> texts(seats.requireView()).equals("老李看球  伯爵|绿茵看客  子爵|夜猫球迷  骑士|"));
    }

    @Test
    public void anAnchorsMatchesAreBookedAndCancelled() {
        LivePagedFragment booked = page(R.string.panels_booked);
        waitFor(() -> texts(booked.requireView()).equals("2026-12-20 20:30  曼联 vs 利物浦|预约|2026-12-21 22:00  阿森纳 vs 切尔西|取消预约|"));
        // Booking the first match stores matchId 9001; cancelling the second below removes 9002.
        tap(booked, 0, R.id.panel_action);
        waitFor(() -> texts(booked.requireView()).startsWith("2026-12-20 20:30  曼联 vs 利物浦|取消预约|"));
        assertTrue(has("appointments", "matchId", "9001"));
        tap(booked, 1, R.id.panel_action);
        waitFor(() -> texts(booked.requireView()).endsWith("切尔西|预约|"));
        assertFalse(has("appointments", "matchId", "9002"));
    }
}
