/* Stand-in for Lottie (com.airbnb.lottie), not served here: a shape's stroke as read from an animation file; its content is a ShapeStrokeContent. */
package com.airbnb.lottie.model.content;

import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.belnevio.sports.ContentFactory;
import com.belnevio.sports.LottieContent;
import com.belnevio.sports.ShapeStrokeContent;

import java.util.List;

public class ShapeStroke implements ContentFactory {
    public enum LineCapType {
        BUTT, ROUND, UNKNOWN;

        public Paint.Cap toPaintCap() {
            return this == ROUND ? Paint.Cap.ROUND : this == BUTT ? Paint.Cap.BUTT : Paint.Cap.SQUARE;
        }
    }

    public enum LineJoinType {
        MITER, ROUND, BEVEL;

        public Paint.Join toPaintJoin() {
            return Paint.Join.valueOf(name());
        }
    }

    private final String name;
    private final AnimatableColorValue color;
    /**
     * In this stub, opacity, width, the dash pattern and the dash offset are fixed numbers. Lottie
     * holds these as animatable values, so here they cannot change while the animation plays.
     */
    private final int opacity;
    private final float width;
    private final LineCapType capType;
    private final LineJoinType joinType;
    private final float miterLimit;
    private final List<Float> lineDashPattern;
    private final Float dashOffset;
    private final boolean hidden;

    public ShapeStroke(String name, AnimatableColorValue color, int opacity, float width, LineCapType capType,
                       LineJoinType joinType, float miterLimit, List<Float> lineDashPattern, Float dashOffset, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public LottieContent createContent(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeStrokeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public int getOpacity() {
        return opacity;
    }

    public float getWidth() {
        return width;
    }

    public LineCapType getCapType() {
        return capType;
    }

    public LineJoinType getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public List<Float> getLineDashPattern() {
        return lineDashPattern;
    }

    public Float getDashOffset() {
        return dashOffset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
