package com.belnevio.sports;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Colours parts of a TextView's current text: {@code Builder.of(tv).setColor(c, start, end).apply()}. */
public class SpanStyler {

    public static class Builder {

        private final TextView textView;
        private final SpannableString text;

        private Builder(TextView textView) {
            this.textView = textView;
            this.text = new SpannableString(textView.getText());
        }

        public static Builder of(TextView textView) {
            return new Builder(textView);
        }

        /** Colours the characters from start (inclusive) to end (exclusive). */
        public Builder setColor(int color, int start, int end) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void apply() {
            textView.setText(text);
        }
    }
}
