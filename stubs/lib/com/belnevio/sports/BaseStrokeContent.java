/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: the base of stroke contents: a stroke paint with its cap, join, miter, width and opacity, redrawn as its animations change. */
package com.belnevio.sports;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public abstract class BaseStrokeContent implements LottieContent, BaseKeyframeAnimation.AnimationListener {
    private final LottieDrawable lottieDrawable;
    private final int opacity;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                      int opacity, float width, List<Float> dashPattern, Float dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.opacity = opacity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        paint.setStrokeWidth(width);
        if (dashPattern != null && dashPattern.size() >= 2) {
            float[] intervals = new float[dashPattern.size()];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = dashPattern.get(i);
            }
            paint.setPathEffect(new DashPathEffect(intervals, dashOffset == null ? 0 : dashOffset));
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    }

    /** Strokes the layer's bounds with the paint at the layer's alpha times the opacity (0..100). */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha(parentAlpha * opacity / 100);
        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        canvas.restore();
    }
}
