/*
 * Drives the match library's data tab in MainActivity. It covers the hot tournament strip, the
 * followed-tournament grid in recyclerView_head, the expandable tournament browser, and edit mode,
 * which saves follows into server.state libFollows as lists of ids. texts and groups flatten
 * visible text into "|"-joined strings, so waitFor can compare a whole region at once. In edit
 * mode, the browser's selectors and the grid's delete icons change the follow list. tv_down then
 * asks for confirmation and saves the whole list for the signed-in user.
 */
package com.yb.ballworld.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.api.data.LeagueAttentionEvent;
import com.yb.ballworld.baselib.data.MatchEnum;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MatchLibFragmentTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    private static MainActivity openDataTab() {
        // the tab is chosen before the screen resumes, so the Home tab's page never loads
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ((BottomNavigationView) controller.get().findViewById(R.id.main_tabs)).setSelectedItemId(R.id.tab_data);
        // The activity is only created when the tab is picked; start, resume and visible follow
        // afterwards.
        return controller.start().resume().visible().get();
    }

    /** The visible texts under the view, in view order, separated by "|". */
    public static String texts(View view) {
        // A hidden view adds nothing, and neither do its children, because recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Empty TextViews are skipped. For example, a visible group holding TextViews "A", "" and
        // "B" gives "A|B|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The group names of the tournament browser, then the tournaments of the open groups. */
    static String groups(ExpandableListView list) {
        StringBuilder out = new StringBuilder();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Group views are built straight from the adapter with no recycled view. Every group
            // is included, whether or not it is on screen as a child of the list.
            out.append(texts(adapter.getGroupView(g, false, null, list)));
            // The isGroupExpanded check in the condition keeps a collapsed group's children out,
            // and each open group's children follow right after it.
            for (int c = 0; list.isGroupExpanded(g) && c < adapter.getChildrenCount(g); c++) {
                out.append(texts(adapter.getChildView(g, c, false, null, list)));
            }
        }
        return out.toString();
    }

    @Test
    public void dataTabShowsHotFollowsAndTournamentsAndSavesAFollow() {
        signIn("13800000001", "pass1234");
        MainActivity activity = openDataTab();
        View near = activity.findViewById(R.id.recyclerView_match_near);
        ExpandableListView list = activity.findViewById(R.id.list_view);
        // Both the hot strip and the browser must have loaded before the test goes on.
        waitFor(() -> texts(near).startsWith("英超|西甲|意甲|欧冠|") && groups(list).equals("欧洲赛事|"));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        // Opening the data tab is expected to start MatchGuideActivity with type 1.
        assertEquals(MatchGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra("type", 0));

        activity.findViewById(R.id.tv_focus).performClick();
        // tv_focus switches to the follow grid, which for this user starts with three tournaments.
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView_head)).equals("英超|欧冠|NBA|"));

        // Europe's tournaments; in edit mode the groups open and La Liga is followed, then saved
        ((RecyclerView) activity.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        // After the second tab of tab_selector is tapped, the browser lists the three country
        // groups.
        waitFor(() -> groups(list).equals("英格兰|西班牙|意大利|"));
        activity.findViewById(R.id.iv_edit).performClick();
        // Edit mode opens every group, so each tournament appears under its country.
        assertEquals("英格兰|英超|英冠|西班牙|西甲|意大利|意甲|", groups(list));
        // Taps the selector on the first tournament of the second group. The grid expects it
        // appended at the end.
        list.getExpandableListAdapter().getChildView(1, 0, false, null, list).findViewById(R.id.iv_selector).performClick();
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView_head)).equals("英超|欧冠|NBA|西甲|"));
        activity.findViewById(R.id.tv_down).performClick();
        // tv_down asks for confirmation, and the save only happens after the dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> server.state.getAsJsonObject("libFollows").has("10001"));
        // The user's follows are saved as the full id list in grid order; the rankings row ll_sjpm
        // shows again after saving.
        assertEquals("[82,2,1,120]", server.state.getAsJsonObject("libFollows").get("10001").toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sjpm).getVisibility());
    }

    @Test
    public void theCollapsedFollowGridChecksAndSavesTheWholeFollowList() {
        signIn("13800000002", "pass5678");
        // Seeds five follows for this user before the tab opens, so the first load reads them.
        server.state.getAsJsonObject("libFollows").add("10002", com.google.gson.JsonParser.parseString("[120,108,83,2,542]"));
        MainActivity activity = openDataTab();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_head);
        activity.findViewById(R.id.tv_focus).performClick();
        waitFor(() -> texts(grid).equals("西甲|意甲|英冠|欧冠|中超|"));
        activity.findViewById(R.id.iv_xiala_hotpoint_2).performClick();
        // iv_xiala_hotpoint_2 collapses the grid to its first three entries.
        waitFor(() -> texts(grid).equals("西甲|意甲|英冠|"));

        // done with no change asks nothing; a deletion saves the other four
        activity.findViewById(R.id.iv_edit).performClick();
        activity.findViewById(R.id.tv_down).performClick();
        // No dialog appears because nothing changed.
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.iv_edit).performClick();
        waitFor(() -> grid.getChildAt(1).findViewById(R.id.iv_delete).isShown());
        // Deletes the second shown entry, id 108. The save must still include 542, even though it
        // was hidden while collapsed.
        grid.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.tv_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> !server.state.getAsJsonObject("libFollows").get("10002").toString().equals("[120,108,83,2,542]"));
        assertEquals("[120,83,2,542]", server.state.getAsJsonObject("libFollows").get("10002").toString());
    }

    @Test
    public void theCollapsedFollowGridsListSelectorsEditTheWholeFollowList() {
        signIn("13800000002", "pass5678");
        // Seeds five follows in a different order from the test above.
        server.state.getAsJsonObject("libFollows").add("10002", com.google.gson.JsonParser.parseString("[120,108,542,83,2]"));
        MainActivity activity = openDataTab();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_head);
        ExpandableListView list = activity.findViewById(R.id.list_view);
        activity.findViewById(R.id.tv_focus).performClick();
        activity.findViewById(R.id.iv_xiala_hotpoint_2).performClick();
        ((RecyclerView) activity.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        waitFor(() -> texts(grid).equals("西甲|意甲|中超|") && groups(list).equals("英格兰|西班牙|意大利|"));

        // collapsed, 西甲 deleted in the grid, then the 4th follow 英冠 unfollowed from the list
        activity.findViewById(R.id.iv_edit).performClick();
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The browser's first group, second child, is that 4th follow; tapping its selector
        // unfollows it.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.iv_selector).performClick();
        // With two follows removed, the collapsed grid refills its three slots from the remaining
        // ids.
        waitFor(() -> texts(grid).equals("意甲|中超|欧冠|"));
        activity.findViewById(R.id.tv_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> !server.state.getAsJsonObject("libFollows").get("10002").toString().equals("[120,108,542,83,2]"));
        // The saved list keeps the remaining ids in their original order.
        assertEquals("[108,542,2]", server.state.getAsJsonObject("libFollows").get("10002").toString());
    }

    @Test
    public void aFollowedESportTournamentOpensFromTheCollapsedGrid() {
        signIn("13800000002", "pass5678");
        // The seeded follows mix an e-sport id, 7201, among football ones.
        server.state.getAsJsonObject("libFollows").add("10002", com.google.gson.JsonParser.parseString("[120,7201,108,83]"));
        MainActivity activity = openDataTab();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_head);
        activity.findViewById(R.id.tv_focus).performClick();
        activity.findViewById(R.id.iv_xiala_hotpoint_2).performClick();
        waitFor(() -> texts(grid).equals("西甲|S赛|意甲|"));
        // Takes the guide screen's intent off the queue so the next one comes from the grid click.
        shadowOf(activity).getNextStartedActivity();
        grid.getChildAt(1).performClick();
        // The grid cell for 7201 opens its screen with that tournamentId.
        assertEquals(7201, shadowOf(activity).getNextStartedActivity().getLongExtra("tournamentId", 0));
    }

    @Test
    public void eSportBrowserRankingShortcutsAndAReloadOnTheBusKeepTheTabsAndLeaveEditMode() {
        signIn("13800000001", "pass1234");
        MainActivity activity = openDataTab();
        ExpandableListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> groups(list).equals("欧洲赛事|"));
        // Takes the guide screen's intent off the queue.
        shadowOf(activity).getNextStartedActivity();

        ((ViewGroup) activity.findViewById(R.id.tab_match)).getChildAt(2).performClick();
        waitFor(() -> groups(list).equals("DOTA2国际邀请赛|"));
        // The e-sport tab_selector fills in later, so the test waits for its four tabs before
        // tapping the third.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.tab_selector)).getChildCount() == 4);
        ((RecyclerView) activity.findViewById(R.id.tab_selector)).getChildAt(2).performClick();
        waitFor(() -> groups(list).equals("英雄联盟全球总决赛|英雄联盟职业联赛|"));
        // Row 1 of the browser is expected to open tournament 7201.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(7201, shadowOf(activity).getNextStartedActivity().getLongExtra("tournamentId", 0));

        // edit mode hides the rankings; a league-follow change elsewhere reloads this tab and ends it
        activity.findViewById(R.id.iv_edit).performClick();
        // Edit mode hides the rankings row.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sjpm).getVisibility());
        // Moves the 13th stored tournament to the LOL sport type. The reload triggered by the bus
        // event then shows a third group.
        server.state.getAsJsonArray("libTournaments").get(12).getAsJsonObject().addProperty("sportType", MatchEnum.LOL.code);
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
        waitFor(() -> groups(list).equals("英雄联盟全球总决赛|英雄联盟职业联赛|王者荣耀职业联赛|"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sjpm).getVisibility());
        // The reload ends edit mode: the rankings return and tv_down is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_down).getVisibility());

        activity.findViewById(R.id.layout_fifa).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        activity.findViewById(R.id.baskball_ranking).performClick();
        // The sport_type extra is checked exactly as the code spells it.
        assertEquals("basekball", shadowOf(activity).getNextStartedActivity().getStringExtra("sport_type"));
        activity.findViewById(R.id.rl_esport_rank).performClick();
        // The e-sport rankings screen is checked by its short class name, relative to the app
        // package.
        assertEquals(".match.ui.activity.ESportRankActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }
}
