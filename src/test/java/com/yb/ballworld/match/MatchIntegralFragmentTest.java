/*
 * Drives the e-sport tournament and ranking screens through MatchRouter from a MainActivity set up
 * by Robolectric. Each test builds the started screen from the intent captured on main's shadow.
 * The first test walks the tournament page: the first stage's bracket, a stage switch through the
 * title strip, zoom, card clicks and the standings tab. The second test reads the world ranking.
 * Views are read as pipe-joined texts, and date-time cells are stripped before comparing, so the
 * expected strings do not depend on match times.
 */
package com.yb.ballworld.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.belnevio.sports.MatchRouter;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.match.ui.activity.ESportRankActivity;
import com.yb.ballworld.match.ui.activity.ESportTournamentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static com.yb.ballworld.information.MatchLibFragmentTest.texts;

public class MatchIntegralFragmentTest extends BackendTest {

    @Test
    public void eSportPageShowsStandingsStagesAndBracketWithZoomAndCardClicks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tournament 7201 is opened for the LOL code. The intent lands in main's queue of started
        // activities, and it is taken from there to build the tournament screen.
        MatchRouter.openESportTournament(main, 7201, MatchEnum.LOL.code, true, new ArrayList<>());
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ESportTournamentActivity.class, opened).setup().get();
        ViewGroup bracket = page.findViewById(R.id.container_jjt);
        // it opens on the bracket of the first stage
        waitFor(() -> texts(page.findViewById(R.id.titleSub)).equals("小组赛-A组|Knockout|") && texts(bracket).contains("BLG"));
        // The regex drops every cell shaped like two digits, dash, two digits, space, hh:mm,
        // together with its separator (for example '05-12 19:00|'). Only team names and scores are
        // left: T1 with 2, BLG with 0.
        assertEquals("T1|2|BLG|0|", texts(bracket).replaceAll("\\d\\d-\\d\\d \\d\\d:\\d\\d\\|", ""));

        ((ViewGroup) page.findViewById(R.id.titleSub)).getChildAt(1).performClick();
        waitFor(() -> texts(bracket).contains("决赛"));
        // Cards come in child order, each with its teams and scores followed by its caption. The
        // last card, T1 against HLE at 0 to 0, ends with '决赛'.
        assertEquals("T1|3|GEN|1|半决赛|BLG|1|HLE|3|冠军|T1|0|HLE|0|决赛|", texts(bracket).replaceAll("\\d\\d-\\d\\d \\d\\d:\\d\\d\\|", ""));
        page.findViewById(R.id.scaleBig).performClick();
        // A single click on scaleBig leaves the bracket's horizontal scale at 1.25.
        assertEquals(1.25f, bracket.getScaleX(), 0.001f);
        bracket.getChildAt(0).performClick();
        // The first card starts match detail with the int extra matchId set to 8002. A reading of
        // 0 would mean the extra is absent.
        assertEquals(8002, shadowOf(page).getNextStartedActivity().getIntExtra("matchId", 0));
        bracket.getChildAt(bracket.getChildCount() - 2).performClick();
        // A click on the second-to-last child queues no intent, so the shadow returns null.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.btn1).performClick();
        // btn1 shows the standings list, each row holding rank, team, a win-loss record and a
        // number, for example 1, T1, 5-1, 15.
        waitFor(() -> texts(page.findViewById(R.id.rcv_recycler)).equals("1|T1|5-1|15|2|BLG|4-2|12|3|GEN|2-4|6|"));
    }

    @Test
    public void eSportRankShortcutOpensTheWorldRanking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchRouter.openESportRank(main);
        Activity page = Robolectric.buildActivity(ESportRankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("Spirit"));
        // The first child of the content frame holds the whole ranking. Rows do not all yield the
        // same count of texts, so the expected string has no fixed stride.
        assertEquals("Vitality|1000|NAVI|962|1|MOUZ|940|1|4|Spirit|911|", texts(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)));
    }
}
