package com.yb.ballworld.score.common.utils;

import android.animation.Animator;
import android.view.View;

/** An animator listener that does nothing unless overridden, holding the view it animates. */
public class SimpleAnimationListener implements Animator.AnimatorListener {
    public View viewAnimation;

    public SimpleAnimationListener(View view) {
        this.viewAnimation = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
