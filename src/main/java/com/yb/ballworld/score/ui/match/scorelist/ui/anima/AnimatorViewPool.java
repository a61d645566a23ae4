/*
 * Hands out popup views of one layout, reusing one given back through recycle before inflating a
 * new one.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayDeque;

/** Popup views of one layout: a recycled one, or a newly inflated one. */
public class AnimatorViewPool implements ViewPool {
    private final LayoutInflater inflater;
    private final int layoutRes;
    private final ArrayDeque<View> views = new ArrayDeque<>();

    public AnimatorViewPool(LayoutInflater inflater, int layoutRes) {
        this.inflater = inflater;
        this.layoutRes = layoutRes;
    }

    @Override
    public View get() {
        View view = views.poll();
        // poll returns null on an empty queue, so only then is a view inflated, with no parent.
        return view != null ? view : inflater.inflate(layoutRes, null);
    }

    @Override
    public void recycle(View view) {
        views.add(view);
    }
}
