/* Stand-in for RxLife (com.rxjava.rxlife, not served): a scope that keeps subscriptions until it ends. */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable disposable);

    void onScopeEnd();
}
