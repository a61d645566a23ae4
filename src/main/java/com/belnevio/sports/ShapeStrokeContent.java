/*
 * Lottie stroke content that passes cap, join, miter limit, opacity, width, dash pattern and
 * offset from a ShapeStroke to BaseStrokeContent and adds an animated stroke colour plus an
 * optional colour filter. Both animations are added to the layer with this object as update
 * listener; draw copies their current values into the paint before the base class draws. Hidden
 * strokes draw nothing.
 */
package com.belnevio.sports;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeStroke;

/**
 * 绘制图形边框
 */

public class ShapeStrokeContent extends BaseStrokeContent {
    private final com.airbnb.lottie.model.layer.BaseLayer layer;
    private final boolean hidden;
    private final String strokeName;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ShapeStrokeContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(),
                stroke.getDashOffset());
        this.layer = layer;
        this.strokeName = stroke.getName();
        this.hidden = stroke.isHidden();

        colorAnimation = stroke.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        // Adding it to the layer lets the layer advance it with its other animations; the listener
        // lets this content react to each change.
        layer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are matched by identity against the AnimationProperties constants; any other
        // property is only handled by the superclass.
        if (property == AnimationProperties.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == AnimationProperties.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // Each non-null callback builds a new wrapper animation and adds it to the layer.
                colorFilterAnimation =
                        new SimpleValueCallback<ColorFilter, ColorFilter>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }


    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The cast requires createAnimation to have returned an IntegerKeyframeAnimation; any
        // other type throws ClassCastException here.
        paint.setColor(((IntegerKeyframeAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        // Colour and filter are set first so the base draw uses this frame's values.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return strokeName;
    }
}
