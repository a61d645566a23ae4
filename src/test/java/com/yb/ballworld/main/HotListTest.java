/*
 * Turns the live room to its hot page and waits until all of its headings and cards have been
 * drawn. It then finds the banner's page images and taps each one. The first page opens a live
 * room for anchor 20001 and the second a match detail screen for match 9001, both checked from the
 * intents queued on the host.
 */
package com.yb.ballworld.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.ui.fragment.HotListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The hot list from the stand-in: banner, headings, live and match cards. */
public class HotListTest extends PanelTest {

    /**
     * Walks the view tree depth first and adds every view whose id matches, in tree order, so
     * banner pages that share one id are all found.
     */
    private static void collect(View view, int id, List<View> into) {
        if (view.getId() == id) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    @Test
    public void hotListShowsItsCardsAndItsBannerOpensALiveRoomOrAMatch() {
        HotListFragment hot = page(R.string.panels_hot);
        waitFor(() -> texts(hot.requireView()).equals("热门直播|顶部|1200|英超直播|主播阿强|800|NBA 直播|主播小美|热门比赛|顶部|曼联 vs 利物浦|阿森纳 vs 切尔西|湖人 vs 勇士|"));
        List<View> pages = new ArrayList<>();
        collect(hot.requireView(), R.id.banner_image, pages);
        // Exactly two banner pages are drawn: one leads to a live room and one to a match.
        assertEquals(2, pages.size());
        pages.get(0).performClick();
        Intent room = shadowOf(host).getNextStartedActivity();
        assertEquals("com.yb.ballworld.main.ui.activity.LiveRoomActivity", room.getComponent().getClassName());
        assertEquals("20001", ((LiveParams) room.getSerializableExtra("params")).getAnchorId());
        pages.get(1).performClick();
        Intent match = shadowOf(host).getNextStartedActivity();
        assertEquals("com.yb.ballworld.score.ui.detail.MatchDetailActivity", match.getComponent().getClassName());
        assertEquals(9001, match.getIntExtra("matchId", 0));
    }
}
