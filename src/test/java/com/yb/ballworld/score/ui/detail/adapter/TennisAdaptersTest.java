/*
 * Opens tennis match 3003 (sport type 5) on page 3. It checks the game-by-game point rows and the
 * statistic rows, whose two bars are sized in proportion to each side's value.
 */
package com.yb.ballworld.score.ui.detail.adapter;

import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.open;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.page;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.row;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;

import org.junit.Test;

public class TennisAdaptersTest extends BackendTest {

    @Test
    public void pointsAndStatisticBarsOfATennisMatch() {
        View page = page(open(3003, 5), 3);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_tennis_outs)).getAdapter().getItemCount() == 2);
        View game = row(page, R.id.rv_tennis_outs, 0);
        LinearLayout host = game.findViewById(R.id.ll_host);
        // Inside ll_host, children 2 and 5 hold point values, and the game score is in
        // tv_hostScore.
        assertEquals("1 15 A", text(game, R.id.tv_hostScore) + " " + ((TextView) host.getChildAt(2)).getText() + " " + ((TextView) host.getChildAt(5)).getText());
        // im_hostside is visible on this game row.
        assertEquals(View.VISIBLE, game.findViewById(R.id.im_hostside).getVisibility());
        // INVISIBLE keeps the cell's space in the row, unlike GONE.
        assertEquals(View.INVISIBLE, host.getChildAt(6).getVisibility());

        View aces = row(page, R.id.rv_tennis_statistics, 0);
        assertEquals("6 Aces 2", text(aces, R.id.tv_left) + " " + text(aces, R.id.tv_name) + " " + text(aces, R.id.tv_right));
        int left = aces.findViewById(R.id.tv_leftWidth).getLayoutParams().width;
        int right = aces.findViewById(R.id.tv_rightWidth).getLayoutParams().width;
        // Aces 6 against 2 make bar widths in a ratio of 3. For example, 300 px and 100 px give
        // 300 / 100 = 3 by integer division.
        assertEquals(3, left / right);
        // The second statistic row shows its value with a percent sign.
        assertEquals("64%", text(row(page, R.id.rv_tennis_statistics, 1), R.id.tv_left));
    }
}
