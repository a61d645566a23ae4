/*
 * Checks the statistics page, index 4 of the detail for match 3001. It covers the lineup badges
 * with their event icons and the number-header sort, the share bars, and two drawn charts.
 * GraphicsMode NATIVE makes Robolectric render real pixels, which the chart tests read back from
 * bitmaps. names joins the tvNum of each lineup child in order, so the sort can be seen as a
 * string.
 */
package com.yb.ballworld.score.ui.detail.widget;

import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.open;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.page;
import static com.yb.ballworld.score.ui.detail.MatchDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnevio.sports.DimenUtils;
import com.google.gson.Gson;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.api.data.MatchLineupItemBean;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchStatsViewsTest extends BackendTest {

    private static String names(View page) {
        ViewGroup lineup = page.findViewById(R.id.ll_lineup);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lineup.getChildCount(); i++) {
            out.append(text(lineup.getChildAt(i), R.id.tvNum)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void lineupBadgesSortedByTheNumberHeader() {
        View page = page(open(3001, 1), 4);
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.ll_lineup)).getChildCount() == 3);
        // The list starts as 9 1 23. The first tap on order_number sorts in descending order, and
        // the second in ascending order.
        assertEquals("9 1 23", names(page));
        FootballPlayerView scorer = (FootballPlayerView) ((ViewGroup) page.findViewById(R.id.ll_lineup)).getChildAt(0);
        assertEquals("Tom Reed", text(scorer, R.id.tvName));
        LinearLayout bottom = scorer.findViewById(R.id.llBottomEvents);
        // The scorer's badge has three icons at the bottom and one at the top.
        assertEquals(3, bottom.getChildCount());
        assertEquals(1, ((LinearLayout) scorer.findViewById(R.id.llTopEvents)).getChildCount());
        // The first bottom icon has no left margin, while the second is spaced 2dp from it.
        assertEquals(0, ((LinearLayout.LayoutParams) bottom.getChildAt(0).getLayoutParams()).leftMargin);
        assertEquals(DimenUtils.dp2px(2f), ((LinearLayout.LayoutParams) bottom.getChildAt(1).getLayoutParams()).leftMargin);

        page.findViewById(R.id.order_number).performClick();
        assertEquals("23 9 1", names(page));
        page.findViewById(R.id.order_number).performClick();
        assertEquals("1 9 23", names(page));
    }

    /** A badge given its player again, as a list row bound anew, shows his icons once. */
    @Test
    public void aBadgeGivenItsPlayerAgainShowsHisIconsOnce() {
        View page = page(open(3001, 1), 4);
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.ll_lineup)).getChildCount() == 3);
        FootballPlayerView scorer = (FootballPlayerView) ((ViewGroup) page.findViewById(R.id.ll_lineup)).getChildAt(0);
        // The same player is given again from JSON, with his events as a ^-separated string.
        MatchLineupItemBean player = new Gson().fromJson("{shirtNumber:'9',playerName:'Tom Reed',events:'0^2^0^0^0^1^0^1^0^0^0'}", MatchLineupItemBean.class);
        // setData on a badge that already shows icons must replace them, so the counts stay at 3
        // and 1 instead of doubling.
        scorer.setData(player, true);
        assertEquals(3, ((LinearLayout) scorer.findViewById(R.id.llBottomEvents)).getChildCount());
        assertEquals(1, ((LinearLayout) scorer.findViewById(R.id.llTopEvents)).getChildCount());
    }

    @Test
    public void shareBarsAndContrastChartFromTheMatchsStatistics() {
        View page = page(open(3001, 1), 4);
        ViewGroup bars = page.findViewById(R.id.ll_bars);
        waitFor(() -> bars.getChildCount() == 2);
        View possession = bars.getChildAt(0);
        View shots = bars.getChildAt(1);
        assertEquals("58 Possession 42", text(possession, R.id.tv_left_rate) + " " + text(possession, R.id.tv_name) + " " + text(possession, R.id.tv_right_rate));
        // The full bar width is the screen width less 24dp.
        int width = page.getResources().getDisplayMetrics().widthPixels - DimenUtils.dp(24f);
        // Possession of 58 out of 100 fills 58% of the width; with 1000 px that is 580 px.
        assertEquals(58 * width / 100, possession.findViewById(R.id.tv_aceBarBgTop).getLayoutParams().width);
        assertEquals(0xffff4343, ((ColorDrawable) possession.findViewById(R.id.tv_aceBarBgTop).getBackground()).getColor());
        // Shots give 12 out of a total of 19, so this bar is 12/19 of the width. It has a
        // different colour from the possession bar.
        assertEquals(12 * width / 19, shots.findViewById(R.id.tv_aceBarBgTop).getLayoutParams().width);
        assertEquals(0xff647aef, ((ColorDrawable) shots.findViewById(R.id.tv_aceBarBgTop).getBackground()).getColor());

        // attacks 45 : 30, the home side leads: the left of the bar is red
        View chart = page.findViewById(R.id.contrast_view);
        // The chart is measured and laid out by hand at 360dp by 100dp because it is read
        // off-screen.
        chart.measure(View.MeasureSpec.makeMeasureSpec(DimenUtils.dp(360f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DimenUtils.dp(100f), View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, chart.getMeasuredWidth(), chart.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // The samples at 30dp left and 40dp right of the centre, at mid-height, check the colour
        // on each side of the split.
        assertEquals(0xffff4343, bitmap.getPixel(chart.getWidth() / 2 - DimenUtils.dp(30f), chart.getHeight() / 2));
        assertEquals(0xffecf7ff, bitmap.getPixel(chart.getWidth() / 2 + DimenUtils.dp(40f), chart.getHeight() / 2));
    }

    /** The darkest red channel of the "shots on target" label, drawn a second time. */
    @Test
    public void shotsLabelsStayDarkOnARedraw() {
        View page = page(open(3001, 1), 4);
        View line = page.findViewById(R.id.line_view);
        line.measure(View.MeasureSpec.makeMeasureSpec(DimenUtils.dp(360f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DimenUtils.dp(120f), View.MeasureSpec.EXACTLY));
        line.layout(0, 0, line.getMeasuredWidth(), line.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        // The bitmap is wiped and the view drawn again, so the check below covers the second draw
        // only.
        bitmap.eraseColor(0xffffffff);
        line.draw(new Canvas(bitmap));
        // The scan covers a 10dp band ending 20dp above the middle, 80dp wide around the centre,
        // and keeps the lowest red channel found.
        int baseline = line.getHeight() / 2 - DimenUtils.dp(20f);
        int darkest = 0xff;
        for (int y = baseline - DimenUtils.dp(10f); y < baseline; y++) {
            for (int x = line.getWidth() / 2 - DimenUtils.dp(40f); x < line.getWidth() / 2 + DimenUtils.dp(40f); x++) {
                // Shifting right by 16 and masking with 0xff takes the red byte of an ARGB pixel.
                darkest = Math.min(darkest, (bitmap.getPixel(x, y) >> 16) & 0xff);
            }
        }
        // #1e1e1e, anti-aliased; the grey of the counts (#7e7e7e) would be lighter
        assertTrue("darkest " + darkest, darkest < 0x60);
    }
}
