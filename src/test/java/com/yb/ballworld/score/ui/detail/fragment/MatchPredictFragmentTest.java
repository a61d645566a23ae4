/*
 * Checks the prediction page, index 0 of the detail for match 3001. A member sees the predicted
 * figures, opening them adds an entry to the backend's aiViews, and a pull to refresh reloads
 * them. A signed-in user who is not a member gets the rl_mengban overlay, whose button opens
 * MemberActivity. text reads the tvMinM label inside a given row.
 */
package com.yb.ballworld.score.ui.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnevio.sports.UserManager;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.score.ui.detail.MatchDetailActivity;
import com.yb.ballworld.score.ui.detail.MatchDetailActivityTest;
import com.yb.ballworld.user.ui.member.activity.MemberActivity;

import org.junit.After;
import org.junit.Test;

public class MatchPredictFragmentTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    private static String text(View page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.tvMinM)).getText().toString();
    }

    @Test
    public void aMemberSeesThePredictionAndAPullReloadsIt() {
        signIn("13800000002", "pass5678");
        // The count before opening lets the wait confirm that opening the page adds exactly one
        // aiViews entry.
        int views = server.state.getAsJsonArray("aiViews").size();
        MatchDetailActivity detail = MatchDetailActivityTest.open(3001, 1);
        View page = MatchDetailActivityTest.page(detail, 0);
        waitFor(() -> text(page, R.id.ptvTwo).equals("2 - 1") && server.state.getAsJsonArray("aiViews").size() == views + 1);
        assertEquals("-0.5", text(page, R.id.ptvThree));
        assertEquals("6 - 3", text(page, R.id.ptvFour));
        assertEquals("Predicted total goals: 3", ((TextView) page.findViewById(R.id.tvBotView)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_mengban).getVisibility());

        JsonObject prediction = server.state.getAsJsonArray("predictions").get(0).getAsJsonObject();
        // The stored away score changes from 1 to 3. After the refresh, "2 - 1" must become "2 -
        // 3", which shows the page fetched the data again rather than keeping the old figures.
        prediction.addProperty("awayTeamScore", 3);
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayoutPredict)).autoRefresh();
        waitFor(() -> text(page, R.id.ptvTwo).equals("2 - 3"));
    }

    @Test
    public void aUserWhoIsNoMemberGetsTheOverlayThatLeadsToMembership() {
        signIn("13800000001", "pass1234");
        MatchDetailActivity detail = MatchDetailActivityTest.open(3001, 1);
        View page = MatchDetailActivityTest.page(detail, 0);
        // The same overlay stayed GONE for the member in the test above.
        waitFor(() -> page.findViewById(R.id.rl_mengban).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.to_member_level).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        // The MemberActivity intent carries the ischangeDailyTask flag set to true.
        assertEquals(true, next.getExtras().getBoolean("ischangeDailyTask"));
    }
}
