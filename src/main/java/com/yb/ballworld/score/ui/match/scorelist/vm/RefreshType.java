package com.yb.ballworld.score.ui.match.scorelist.vm;

/** Why the score list loads: a tab was chosen (or the page opened), or the refresh timer ran. */
public enum RefreshType {
    TAB_LOADING,
    TIMER_LOADING
}
