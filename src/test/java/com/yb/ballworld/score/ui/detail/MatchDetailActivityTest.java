/*
 * Drives the match detail screen under Robolectric and supplies the helpers that the other detail
 * tests import. open starts the screen through the app's own router call and waits for the title.
 * page switches the pager and waits for that page's fragment view. row builds and binds one
 * adapter row off-screen, and text reads a TextView. signOut logs out after every test, so each
 * test starts with no user signed in.
 */
package com.yb.ballworld.score.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevio.sports.MatchRouter;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.main.ui.fragment.ExchangeFragment;
import com.yb.ballworld.main.ui.fragment.GuessBetFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class MatchDetailActivityTest extends BackendTest {

    @After
    public void signOut() {
        // Login is kept in the static UserManager, so without this a sign-in made by one test
        // would carry into the next.
        UserManager.logout();
    }

    /** Opens the detail the way the app does, for a match of the stand-in. */
    public static MatchDetailActivity open(int matchId, int sportType) {
        // MatchRouter starts the detail from an Activity, so a real MainActivity is set up to act
        // as the origin.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchRouter.toMatchDetail(from, matchId, sportType);
        // Robolectric only records a started intent and does not launch it. The detail is
        // therefore built by hand from that recorded intent, which keeps whatever the router put
        // on it.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The title is filled only when the match data arrives, so a non-empty title marks a
        // loaded screen.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_match_title)).length() > 0);
        return detail;
    }

    /** The view of the detail's page at the index, once it is shown. */
    public static View page(MatchDetailActivity detail, int index) {
        ((ViewPager2) detail.findViewById(R.id.vp_match_detail)).setCurrentItem(index, false);
        // The lookup depends on each page fragment being tagged "f" plus its index. Both the
        // fragment and its view must exist before the view can be returned.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("f" + index) != null
                && detail.getSupportFragmentManager().findFragmentByTag("f" + index).getView() != null);
        return detail.getSupportFragmentManager().findFragmentByTag("f" + index).getView();
    }

    /** Row i of the page's list, bound by its adapter. */
    public static View row(View page, int list, int i) {
        // The row is made and bound through the adapter itself rather than taken from the list's
        // children, so it works for rows that were never laid out.
        RecyclerView.Adapter adapter = ((RecyclerView) page.findViewById(list)).getAdapter();
        // The view type of item i is passed, so an adapter with several row kinds builds the
        // matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(page.findViewById(list), adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMatchOfTheStandIn() {
        MatchDetailActivity detail = open(3001, 1);
        assertEquals("曼城 - 阿森纳", ((TextView) detail.findViewById(R.id.tv_match_title)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aTapOnOddsOfTheGuessTabShowsTheBetSlipAndItsExchange() {
        signIn("13800000001", "pass1234");
        MatchDetailActivity detail = open(3001, 1);
        // a stopped screen of the same kind below, as a live room under a detail opened from it
        MatchDetailActivity below = Robolectric.buildActivity(MatchDetailActivity.class, detail.getIntent()).setup().pause().stop().get();
        RecyclerView odds = page(detail, 1).findViewById(R.id.rv);
        waitFor(() -> odds.getChildCount() > 1 && odds.getChildAt(1).findViewById(R.id.odvHomeChu) != null);
        // Tapping the odvHomeChu cell of child 1 opens the bet slip in layout_live_bet.
        odds.getChildAt(1).findViewById(R.id.odvHomeChu).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.layout_live_bet) instanceof GuessBetFragment);
        // The slip must appear only in the resumed screen. The stopped screen built from the same
        // intent keeps its bet container empty.
        assertEquals(null, below.getSupportFragmentManager().findFragmentById(R.id.layout_live_bet));
        // llChange replaces the slip with the exchange fragment in the same container.
        detail.findViewById(R.id.llChange).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.layout_live_bet) instanceof ExchangeFragment);
    }
}
