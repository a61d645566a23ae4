// Stand-in for DKPlayer's controller of the featured live card (com.dueeeke.videocontroller), not
// served on Maven Central: a FrameLayout holding its control components; the switches are kept.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HotAnchorVideoController extends FrameLayout {

    private boolean showLock = true;
    private boolean enableOrientation = true;
    private boolean adaptCutout;
    private boolean canChangePosition = true;
    private boolean gestureEnabled = true;

    public HotAnchorVideoController(Context context) {
        super(context);
    }

    public void showLock(boolean show) {
        showLock = show;
    }

    public void setEnableOrientation(boolean enable) {
        enableOrientation = enable;
    }

    public void setAdaptCutout(boolean adapt) {
        adaptCutout = adapt;
    }

    public void setCanChangePosition(boolean can) {
        canChangePosition = can;
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void addControlComponent(View... components) {
        for (View component : components) {
            addView(component);
        }
    }
}
