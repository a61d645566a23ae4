package com.belnevio.sports;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Spans for chat text: a coloured piece, and an image drawn over a placeholder text.
 */
public class SpanFactory {

    public static SpannableString colored(String text, int color) {
        SpannableString span = new SpannableString(TextSanitizer.sanitize(text));
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The drawable (bounds already set) over the placeholder. */
    public static SpannableString imageSpan(String placeholder, Drawable drawable) {
        SpannableString span = new SpannableString(placeholder);
        span.setSpan(new ImageSpan(drawable), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
