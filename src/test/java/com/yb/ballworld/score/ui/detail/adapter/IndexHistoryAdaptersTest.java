/*
 * Checks the index-history page, index 2 of the detail. The europe and handicap lists show past
 * matches for the company named in each header, and picking another company from the dialog
 * reloads both lists. count reads a list's adapter item count and serves as the wait condition,
 * because the rows arrive after the page is shown.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.open;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.page;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.row;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class IndexHistoryAdaptersTest extends BackendTest {

    private static int count(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void europeanAndHandicapRowsOfThePickedCompany() {
        View page = page(open(3001, 1), 2);
        // The first company has two europe rows; after the switch below there is only one.
        waitFor(() -> count(page, R.id.rv_europe) == 2);
        View head = page.findViewById(R.id.head_europe);
        assertEquals("Company A", text(head, R.id.tv_company_name));
        View first = row(page, R.id.rv_europe, 0);
        assertEquals("2-1", text(first, R.id.tv_score));
        assertEquals("曼城 Gree", text(first, R.id.tv_host) + " " + text(first, R.id.tv_guest));
        assertEquals("1.85 3.40 4.10", text(first, R.id.tv_pan_kou01) + " " + text(first, R.id.tv_pan_kou02) + " " + text(first, R.id.tv_pan_kou03));
        assertEquals("-0.5 Win", text(row(page, R.id.rv_handicap, 0), R.id.tv_pan_kou1) + " " + text(row(page, R.id.rv_handicap, 0), R.id.tv_pan_kou2));

        // Tapping layout_company opens an AlertDialog of companies, and item 1 picks Company B.
        head.findViewById(R.id.layout_company).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The wait checks the handicap header, not the europe one that was tapped, which shows
        // that the pick reaches both lists.
        waitFor(() -> text(page.findViewById(R.id.head_handicap), R.id.tv_company_name).equals("Company B"));
        assertEquals(1, count(page, R.id.rv_europe));
        assertEquals("1-3 Lose", text(row(page, R.id.rv_europe, 0), R.id.tv_score) + " " + text(row(page, R.id.rv_handicap, 0), R.id.tv_pan_kou2));
    }

    @Test
    public void basketballShowsTheGuestFirstWithItsScoreFirst() {
        // Sport type 2 opens basketball match 3002. Its row puts the guest team in tv_host and the
        // guest's score first.
        View page = page(open(3002, 2), 2);
        waitFor(() -> count(page, R.id.rv_europe) == 1);
        View first = row(page, R.id.rv_europe, 0);
        assertEquals("Bay  105-98 City", text(first, R.id.tv_host) + " " + text(first, R.id.tv_score) + " " + text(first, R.id.tv_guest));
    }
}
