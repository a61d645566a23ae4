package com.yb.ballworld.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.belnevio.sports.HttpCall;
import com.belnevio.sports.HttpRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's view models: the requests it starts (handed to onScopeStart) are cancelled
 * when it is cleared, and callbacks bound to it (DataCallback) are dropped from then on. The
 * owner is the screen it serves, set by the screen.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable scope = new CompositeDisposable();
    private LifecycleOwner owner;
    private volatile boolean cleared;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Keeps the request (or subscription) until this view model is cleared. */
    public void onScopeStart(Disposable disposable) {
        if (disposable != null) {
            scope.add(disposable);
        }
    }

    /** A request to the backend, to build on: add(..), then asParser/asClass. */
    public HttpCall getRxHttp(HttpRequest request) {
        return new HttpCall(request);
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public boolean isCleared() {
        return cleared;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cleared = true;
        owner = null;
        scope.dispose();
    }

    /** Hands the lifecycle owner to the app's view models, whose callbacks end with it. */
    static <T extends androidx.lifecycle.ViewModel> T withOwner(T viewModel, LifecycleOwner owner) {
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setOwner(owner);
        }
        return viewModel;
    }
}
