/*
 * Ties a skinned view to the KEY_SKIN_CHANGE bus. The view subscribes when attached and
 * unsubscribes when detached, and applySkin runs for each skin name posted in between.
 */
package com.belnevio.sports;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/** Has a skinned view apply the skin whenever it changes (KEY_SKIN_CHANGE) while it is attached. */
final class SkinChanges {

    private SkinChanges() {
    }

    static void follow(SkinView view) {
        // One observer instance is kept so that the exact object added on attach can be removed on
        // detach.
        Observer<String> onChange = skin -> view.applySkin();
        ((View) view).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observeForever(onChange);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LiveEventBus.get("KEY_SKIN_CHANGE", String.class).removeObserver(onChange);
            }
        });
    }
}
