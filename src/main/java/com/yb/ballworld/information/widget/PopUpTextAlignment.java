package com.yb.ballworld.information.widget;

/** Where a spinner row puts its text. */
public enum PopUpTextAlignment {
    START,
    END,
    CENTER
}
