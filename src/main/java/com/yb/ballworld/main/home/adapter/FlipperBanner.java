package com.yb.ballworld.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/** A banner that turns its pages by itself; whether the user may swipe is kept readable. */
public class FlipperBanner extends Banner {

    private boolean userInputEnabled = true;

    public FlipperBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    @Override
    public Banner setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
        return super.setUserInputEnabled(enabled);
    }
}
