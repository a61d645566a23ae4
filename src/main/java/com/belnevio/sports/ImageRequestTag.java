package com.belnevio.sports;

import io.reactivex.disposables.Disposable;

/** The handle of a running request or subscription: dispose() cancels it. */
public interface ImageRequestTag extends Disposable {

    /** The handle of a subscription. */
    static ImageRequestTag of(Disposable disposable) {
        if (disposable instanceof ImageRequestTag) {
            return (ImageRequestTag) disposable;
        }
        return new ImageRequestTag() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
