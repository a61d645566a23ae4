/*
 * Checks the signed-in user's guess record list shown in GuessHost: the period selector, paging
 * through the refresh layout's load more, the open-bets filter and cancelling an open order, whose
 * effect is read from server.state. A second test stops the backend part-way to see a failed load
 * more handled by GuessRecordVM without losing the shown page, then restarts it.
 */
package com.yb.ballworld.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.common.widget.Selector;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.vm.GuessRecordVM;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** User 10001's bets: six settled (2, 2, 2, 5, 6 and 20 days ago) and one open on match 3002. */
@Config(qualifiers = "h2000dp")
public class GuessRecordTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    /**
     * The adapter counts one item beyond the record rows, so one is subtracted; an empty list
     * still reports one item and gives zero here.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() - 1;
    }

    @Test
    public void recordsFilterByPeriodAndStatusPageAndAnOpenOrderIsCancelled() {
        signIn("13800000001", "pass1234");
        AppCompatActivity activity = GuessHost.show(GuessRecordFragment.getInstance());
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The default view shows three rows, with order B1003 in the first.
        waitFor(() -> rows(rv) == 3);
        assertEquals("订单号：B1003", ((TextView) rv.getChildAt(0).findViewById(R.id.tvNumber)).getText().toString());

        ((Selector) activity.findViewById(R.id.switchNum)).getChildAt(2).performClick();
        waitFor(() -> rows(rv) == 5);
        ((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor(() -> rows(rv) == 6);

        // svUnsettled limits the list to open bets, leaving the single open one.
        activity.findViewById(R.id.svUnsettled).performClick();
        waitFor(() -> rows(rv) == 1);
        View cancel = rv.getChildAt(0).findViewById(R.id.tvCancelOrder);
        assertTrue(cancel.isShown() && cancel.isEnabled());
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        String before = user.get("validBalance").getAsString();
        cancel.performClick();
        // The open bet is the seventh in the backend's bets array; cancelling marks it with a
        // cancelled field and returns its stake, raising validBalance by 1.
        waitFor(() -> server.state.getAsJsonArray("bets").get(6).getAsJsonObject().has("cancelled"));
        assertEquals(Double.parseDouble(before) + 1, user.get("validBalance").getAsDouble(), 1e-9);
        // refreshed with no open bets left, the list empties under the empty page
        ((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor(() -> rows(rv) == 0);
    }

    @Test
    public void aFailedLoadMoreKeepsTheShownPageAndEndsTheLoading() {
        signIn("13800000001", "pass1234");
        GuessRecordFragment page = GuessRecordFragment.getInstance();
        AppCompatActivity activity = GuessHost.show(page);
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rows(rv) == 3);
        ((Selector) activity.findViewById(R.id.switchNum)).getChildAt(2).performClick();
        waitFor(() -> rows(rv) == 5);
        // Asking with the page as owner returns the page's own GuessRecordVM, so its LiveData can
        // be checked.
        GuessRecordVM vm = new ViewModelProvider(page).get(GuessRecordVM.class);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // With the backend stopped the load-more request fails: moreRecords must carry the failure
        // while records keeps the earlier success, the five rows stay and the footer is hidden.
        server.stop();
        try {
            refresh.autoLoadMore();
            waitFor(() -> vm.moreRecords.getValue() != null);
            assertFalse(vm.moreRecords.getValue().isSuccess());
            assertTrue(vm.records.getValue().isSuccess());
            assertEquals(5, rows(rv));
            assertEquals(View.GONE, refresh.getRefreshFooter().getView().getVisibility());
        } finally {
            try {
                // The backend is restarted whatever the outcome so later tests can reach it; its
                // checked exception becomes an AssertionError.
                startBackend();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }
}
