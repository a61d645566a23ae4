package com.belnevio.sports;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

/** Text changes as streams (RxBinding). */
public final class RxTextViewHelper {

    private RxTextViewHelper() {
    }

    /** The current text, then the text after each change; call on the main thread. */
    public static ApiObservable<CharSequence> textChanges(TextView view) {
        return new ApiObservable<>(RxTextView.textChanges(view));
    }
}
