/*
 * ViewModel that exposes a LiveDataWrap holding a PlayerDatum for the UI to observe, built from
 * the Application through BaseViewModel.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.PlayerDatum;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

public class PlayerDatumVM extends BaseViewModel {
    public LiveDataWrap<PlayerDatum> datumData = new LiveDataWrap<>();

    public PlayerDatumVM(@NonNull Application application) {
        super(application);
    }

    public void loadDatum(){
    }
}
