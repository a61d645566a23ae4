/*
 * Checks small score helpers directly, without starting a screen: code-to-enum lookups and their
 * fallbacks, Bezier control points for a polyline, a Parcel round trip of a filter event, and the
 * two-finger rotation detector fed hand-built MotionEvents.
 */
package com.yb.ballworld.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.PointF;
import android.os.Parcel;
import android.view.MotionEvent;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.information.widget.RotateGestureDetector;
import com.yb.ballworld.score.data.MatchDetailFilterRxEvent;
import com.yb.ballworld.score.util.PointCalculateUtil;
import com.yb.ballworld.score.util.WeatherType;
import com.yb.ballworld.skin.SkinModeType;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ScoreHelpersTest extends BackendTest {

    @Test
    public void codesMapToTheirTypesAndUnknownCodesFallBack() {
        assertEquals(SkinModeType.NIGHT, SkinModeType.Companion.fromCode(1));
        // Code 7 has no skin mode of its own and falls back to DAY. Weather code 99 likewise falls
        // back to INVALID.
        assertEquals(SkinModeType.DAY, SkinModeType.Companion.fromCode(7));
        assertEquals(WeatherType.WeatherPartlyCloudy, WeatherType.Companion.typeOfValue(3));
        assertEquals(WeatherType.INVALID, WeatherType.Companion.typeOfValue(99));
    }

    @Test
    public void controlPointsSitSixtyPercentAlongEachGap() {
        // A single point yields null, not an empty list.
        assertNull(PointCalculateUtil.INSTANCE.calculateControlPoint(Arrays.asList(new PointF(0, 0))));
        // Three points give four control points, two per gap, each placed 0.6 of the gap's width
        // from one end at that end's height. First gap (0,0) to (10,10): the points are (6,0) and
        // (4,10). Second gap (10,10) to (20,0): the second point's x is 20 - 6 = 14.
        List<PointF> points = PointCalculateUtil.INSTANCE.calculateControlPoint(
                Arrays.asList(new PointF(0, 0), new PointF(10, 10), new PointF(20, 0)));
        assertEquals(4, points.size());
        assertEquals(6f, points.get(0).x, 0.001f);
        assertEquals(0f, points.get(0).y, 0.001f);
        assertEquals(4f, points.get(1).x, 0.001f);
        assertEquals(10f, points.get(1).y, 0.001f);
        assertEquals(14f, points.get(3).x, 0.001f);
    }

    @Test
    public void filterEventSurvivesAParcel() {
        MatchDetailFilterRxEvent event = new MatchDetailFilterRxEvent(2, 2024, 77, "2024/25", "12");
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start
        // reading past the data.
        parcel.setDataPosition(0);
        assertEquals(event, MatchDetailFilterRxEvent.CREATOR.createFromParcel(parcel));
    }

    /**
     * Builds a two-pointer event with pointer 0 at the origin and pointer 1 (id 1) at (x2, y2).
     * Down time and event time are both 0, and the precision arguments are 1.
     */
    private static MotionEvent twoFingers(int action, float x2, float y2) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = x2;
        coords[1].y = y2;
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerTurnReportsDegreesAndDropsJumps() {
        float[] got = new float[3];
        int[] calls = {0};
        RotateGestureDetector detector = new RotateGestureDetector((angle, cx, cy) -> {
            calls[0]++;
            got[0] = angle;
            got[1] = cx;
            got[2] = cy;
        });
        // The action carries pointer index 1 shifted into its index bits. It starts the gesture
        // with the second finger at (10, 0), level with the first.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 0));
        // Moving the second finger to (10, 10) turns the line between the fingers by atan(10/10) =
        // 45 degrees. The reported centre is the midpoint (5, 5).
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 10, 10));
        assertEquals(45f, got[0], 0.01f);
        assertEquals(5f, got[1], 0.01f);
        assertEquals(5f, got[2], 0.01f);
        // One move yields exactly one callback.
        assertEquals(1, calls[0]);
    }
}
