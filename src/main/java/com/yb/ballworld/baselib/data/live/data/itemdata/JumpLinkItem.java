package com.yb.ballworld.baselib.data.live.data.itemdata;

import android.view.View;

/**
 * A section's heading row of the hot list: icon, title, and a link text with its action.
 */
public class JumpLinkItem {

    private final int resId;
    private final String leftText;
    private final String rightText;
    private final View.OnClickListener onClickListener;

    public JumpLinkItem(int resId, String leftText, String rightText, View.OnClickListener onClickListener) {
        this.resId = resId;
        this.leftText = leftText;
        this.rightText = rightText;
        this.onClickListener = onClickListener;
    }

    public int getResId() {
        return resId;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
