/*
 * Draws a Lottie stroke whose colour animates from red at the start to blue at the end, and checks
 * the paint colour before and after the layer's progress moves to 1. It also checks that a
 * colour-filter value callback adds a second animation to the layer. That animation holds the
 * filter, and the next draw applies it to the paint.
 */
package com.belnevio.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeStrokeContentTest {

    /** The stroke draws in its animated colour, and a colour filter set by callback follows the layer. */
    @Test
    public void strokeColourAndColourFilterFollowTheLayer() {
        ShapeStroke stroke = new ShapeStroke("outline", new AnimatableColorValue(0xFFFF0000, 0xFF0000FF), 100, 4f,
                ShapeStroke.LineCapType.ROUND, ShapeStroke.LineJoinType.BEVEL, 4f, null, null, false);
        BaseLayer layer = new BaseLayer();
        ShapeStrokeContent content = (ShapeStrokeContent) stroke.createContent(new LottieDrawable(), layer);
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        content.draw(canvas, new Matrix(), 255);
        // At progress 0 the paint takes the first colour, red.
        assertEquals(0xFFFF0000, content.paint.getColor());

        ColorFilter filter = new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_IN);
        content.addValueCallback(AnimationProperties.COLOR_FILTER, new LottieValueCallback<>(filter));
        layer.setProgress(1f);
        // Before the callback the layer holds one animation, so the filter's animation is appended
        // at index 1.
        assertEquals(2, layer.animations.size());
        assertSame(filter, layer.animations.get(1).getValue());
        content.draw(canvas, new Matrix(), 255);
        // Progress 1 moves the colour to its end value, blue, and the same draw sets the filter on
        // the paint.
        assertEquals(0xFF0000FF, content.paint.getColor());
        assertSame(filter, content.paint.getColorFilter());
    }
}
