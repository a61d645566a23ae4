package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

import android.view.View;

/** Popup views to reuse. */
public interface ViewPool {
    View get();

    void recycle(View view);
}
