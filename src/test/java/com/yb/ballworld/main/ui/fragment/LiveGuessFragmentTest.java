/*
 * Tests a match's guess tab: LiveGuessFragment keeps its selector and view pager in step, and
 * GuessFragment lists polled odds rows that color changed values, collapse on demand and, on a
 * tap, open the login screen or the bet slip. Pages are shown through GuessHost so the slip has
 * its container, and the user is logged out after each test.
 */
package com.yb.ballworld.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.widget.UnScrollViewPager;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.main.R;
import com.yb.ballworld.widget.TwoTextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
/** The guess tab of match 3002 (basketball, not started) on the stand-in. */
public class LiveGuessFragmentTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    /**
     * A TwoTextView cell keeps its value in its second child, read here as text.
     */
    private static String value(TwoTextView cell) {
        return ((TextView) cell.getChildAt(1)).getText().toString();
    }

    @Test
    public void theTabPagesOddsAndRecordsWithItsSelectorInStep() {
        // Selector and pager must agree both ways: a tap on the second tab moves the pager to page
        // 1, and moving the pager back reselects the first tab.
        LiveGuessFragment tab = LiveGuessFragment.getInstance("3002");
        GuessHost.show(tab);
        Selector selector = tab.requireView().findViewById(R.id.selector);
        UnScrollViewPager pager = tab.requireView().findViewById(R.id.vpGuess);
        assertEquals("竞猜", selector.getCurrentSelectedName());
        selector.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("竞猜", selector.getCurrentSelectedName());
    }

    @Test
    public void oddsArePolledAndMarkedRowsCollapseAndATapOpensLoginOrTheBetSlip() {
        AppCompatActivity activity = GuessHost.show(GuessFragment.getInstance("3002"));
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list is ready once it has five rows and the handicap row's home odds are filled; row
        // 1 is the full-match handicap and row 3 the row checked below.
        waitFor(() -> rv.getChildCount() == 5 && !value(rv.getChildAt(1).findViewById(R.id.odvHomeChu)).isEmpty());
        assertEquals("全场让球", ((TextView) rv.getChildAt(1).findViewById(R.id.tvPlayType)).getText().toString());
        assertEquals("City Giants", ((TextView) rv.getChildAt(1).findViewById(R.id.tvHomeTeam)).getText().toString());
        View winRow = rv.getChildAt(3);
        TwoTextView home = winRow.findViewById(R.id.odvHomeChu);
        String first = value(home);
        int up = ContextCompat.getColor(activity, R.color.odds_up);
        int down = ContextCompat.getColor(activity, R.color.odds_down);
        // the stand-in's odds move each poll: a new value comes with its up or down mark
        waitFor(() -> !value(home).equals(first));
        // The new value's text color must be one of the two odds colors.
        int color = ((TextView) home.getChildAt(1)).getCurrentTextColor();
        assertTrue(color == up || color == down);

        // The collapse is checked only after a later poll changes the row's odds, so it has to
        // last through the redraw, with the draw cell still GONE.
        winRow.findViewById(R.id.ivDoOpenOrClose).performClick();
        String collapsed = value(home);
        waitFor(() -> !value(rv.getChildAt(3).findViewById(R.id.odvHomeChu)).equals(collapsed));
        assertEquals(View.GONE, rv.getChildAt(3).findViewById(R.id.odvDrawChu).getVisibility());

        // Signed out, a tap on an odds cell starts the login activity; signed in, the same tap
        // opens the bet slip in layout_live_bet.
        rv.getChildAt(1).findViewById(R.id.odvHomeChu).performClick();
        assertEquals("com.yb.ballworld.user.ui.login.UserLoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn("13800000001", "pass1234");
        rv.getChildAt(1).findViewById(R.id.odvHomeChu).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_live_bet) instanceof GuessBetFragment);
    }
}
