/*
 * The picker is configured through the nested Builder. The activity and listener are fixed when
 * the builder is made, and the texts, colours and outside-tap flag are set by chained calls.
 * build() then wraps the builder in a window object that keeps it.
 */
package com.belnevio.sports;

import android.app.Activity;

import com.yb.ballworld.baselib.data.UserAreaNo;

/**
 * The area-code picker: its texts and colours, and the listener told of the picked area.
 */
public class CodePopupWindow {

    public interface OnAreaSelectListener {
        void onAreaSelected(UserAreaNo userAreaNo);
    }

    /**
     * The window holds the builder itself, not copies of its settings.
     */
    private final Builder builder;

    private CodePopupWindow(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Activity activity;
        private final OnAreaSelectListener listener;
        private int cancelColor;
        private int submitColor;
        private String submitText;
        private String cancelText;
        /**
         * Starts as true, while the colours start at 0 and the texts at null until they are set.
         */
        private boolean outsideCancelable = true;

        public Builder(Activity activity, OnAreaSelectListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setOutsideCancelable(boolean cancelable) {
            this.outsideCancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new window sharing this same builder, so later setter calls reach
         * every window already built from it.
         */
        public CodePopupWindow build() {
            return new CodePopupWindow(this);
        }
    }
}
