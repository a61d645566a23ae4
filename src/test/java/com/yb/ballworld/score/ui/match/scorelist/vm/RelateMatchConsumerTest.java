/*
 * Checks the related-matches list on page 5 of the detail for match 3001. shown joins one row's
 * match, odds and corners with " | ", and the test expects exactly two rows in a fixed order.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.open;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.page;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.row;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;

import org.junit.Test;

public class RelateMatchConsumerTest extends BackendTest {

    private static String shown(View page, int i) {
        View row = row(page, R.id.rv_relate, i);
        return text(row, R.id.tv_relate_match) + " | " + text(row, R.id.tv_relate_odds) + " | " + text(row, R.id.tv_relate_corners);
    }

    @Test
    public void goingThenComingMatchesOfTheSportWithTheirOddsAndStats() {
        View page = page(open(3001, 1), 5);
        // It waits for any rows and then asserts exactly two.
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_relate)).getAdapter().getItemCount() > 0);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_relate)).getAdapter().getItemCount());
        assertEquals("Gold Bears 2-2 Iron Foxes | 0.5 | 4-2", shown(page, 0));
        // A match with no corner figures shows "-".
        assertEquals("Green Owls 0-0 Grey Wolves | -0.25 | -", shown(page, 1));
    }
}
