package com.yb.ballworld.main.widget.viewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A main view with a panel over its bottom: collapsed, only the panel's top panelHeight shows;
 * expanded, all of it, and a tap on the faded main view above it goes to the fade listener. The
 * panel moves between the two states at once (no dragging); listeners hear the new slide offset
 * (0 collapsed, 1 expanded) and the state change. The second child is the panel.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED, COLLAPSED
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final View fade;
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private int shadowHeight;
    private View panel;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        fade = new View(context);
        fade.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        panel = getChildAt(1);
        ((LayoutParams) panel.getLayoutParams()).gravity = Gravity.BOTTOM;
        addView(fade, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        panel.setTranslationY(state == PanelState.EXPANDED ? 0 : Math.max(0, panel.getHeight() - panelHeight));
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        fade.setVisibility(newState == PanelState.EXPANDED ? VISIBLE : GONE);
        requestLayout();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelSlide(panel, newState == PanelState.EXPANDED ? 1f : 0f);
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int height) {
        shadowHeight = height;
        panel.setElevation(height);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fade.setOnClickListener(listener);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }
}
