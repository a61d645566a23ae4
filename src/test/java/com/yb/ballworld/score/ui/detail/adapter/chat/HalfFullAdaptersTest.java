/*
 * Checks the half/full-time table on page 3 of the detail for football match 3001 and basketball
 * match 3002. column renders one row of rv_half_full as text: tv_1 first, then the next cells - 1
 * of tv_2 to tv_10. A cell that is not visible is written as "-", so a table with fewer cells
 * would show dashes instead of matching.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat;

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

public class HalfFullAdaptersTest extends BackendTest {

    private static String column(View page, int i, int cells) {
        View column = row(page, R.id.rv_half_full, i);
        StringBuilder out = new StringBuilder(text(column, R.id.tv_1));
        int[] ids = {R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_10};
        // With cells 10 the loop reads tv_2 through tv_10; with 7 it stops at tv_7.
        for (int c = 0; c < cells - 1; c++) {
            out.append(' ').append(column.findViewById(ids[c]).getVisibility() == View.VISIBLE ? text(column, ids[c]) : "-");
        }
        return out.toString();
    }

    @Test
    public void footballTableCountsTheHostTeamsPastMatches() {
        View page = page(open(3001, 1), 3);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_half_full)).getAdapter() != null);
        // Row 0 is the header, and its first cell is empty, hence the leading space.
        assertEquals(" W/W W/L D/W D/L L/W L/L W/D D/D L/D", column(page, 0, 10));
        // Each count lines up with the header above it. The total of 3 splits into 1 W/W, 1 D/W
        // and 1 L/L, and row 2's total of 2 into 1 W/W and 1 L/L.
        assertEquals("总(3) 1 0 1 0 0 1 0 0 0", column(page, 1, 10));
        assertEquals("主(2) 1 0 0 0 0 1 0 0 0", column(page, 2, 10));
    }

    @Test
    public void basketballTableHasSevenCells() {
        View page = page(open(3002, 2), 3);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_half_full)).getAdapter() != null);
        // The basketball table uses seven cells: a label and six counts. Row 3 is checked before
        // row 1.
        assertEquals("客(1) 1 0 0 0 0 0", column(page, 3, 7));
        assertEquals("总(2) 1 1 0 0 0 0", column(page, 1, 7));
    }
}
