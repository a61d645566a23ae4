/*
 * Holds only an API client, with no requests or observable state of its own beyond BaseViewModel.
 */
package com.yb.ballworld.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.LiveApiClient;
import com.yb.ballworld.common.base.BaseViewModel;

public class LiveLuckyPkgVM extends BaseViewModel {

    private LiveApiClient liveHttpApi = new LiveApiClient();

    public LiveLuckyPkgVM(@NonNull Application application) {
        super(application);
    }
}
