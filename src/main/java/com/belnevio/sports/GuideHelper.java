/*
 * Builds a full-screen dimmed overlay of guide pages on the activity's content view and shows it
 * once per label, remembered in the "guide" preferences. The builder collects the label, the pages
 * and the dismiss flag, and show() runs last. A click listener keeps the current page index and
 * swaps the overlay's single child for the next page's inflated layout.
 */
package com.belnevio.sports;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide overlay over the screen, shown once per label: its pages one after the other, each
 * tap on the overlay going to the next (and closing it after the last when autoDismiss).
 */
public class GuideHelper {

    /**
     * The fragment must be attached when this is called, because requireActivity throws otherwise.
     */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean autoDismiss;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder addPage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences shown = activity.getSharedPreferences("guide", Context.MODE_PRIVATE);
            // With no pages it returns before marking the label, so a later call with pages can
            // still show the guide.
            if (pages.isEmpty() || shown.getBoolean(label, false)) {
                return;
            }
            // The label is marked before anything is drawn, so each later show() with the same
            // label returns at the check above.
            shown.edit().putBoolean(label, true).apply();
            ViewGroup content = activity.findViewById(android.R.id.content);
            FrameLayout overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            // This is a one-element array so the click lambda can change the index it captures.
            // For example, with 3 pages the taps move the index 0→1→2, and the third tap makes it
            // 3.
            int[] page = {0};
            showPage(overlay, pages.get(0));
            overlay.setOnClickListener(v -> {
                // When the index reaches pages.size() and autoDismiss is off, the last page stays
                // up and each further tap only increments the index.
                if (++page[0] < pages.size()) {
                    showPage(overlay, pages.get(page[0]));
                } else if (autoDismiss) {
                    content.removeView(overlay);
                }
            });
            // The overlay is added last and at full size, so it sits above the existing content
            // and takes its taps.
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void showPage(FrameLayout overlay, GuidePage page) {
            overlay.removeAllViews();
            GuideLayout guide = page.getGuide();
            // The layout is inflated without attaching it, so these explicit parameters place it
            // horizontally centred, combined with the page's own gravity.
            overlay.addView(LayoutInflater.from(activity).inflate(guide.layoutRes, overlay, false),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | guide.gravity));
        }
    }
}
