/*
 * ViewModel that exposes a LiveDataWrap holding a ClubDatum for the UI to observe, built from the
 * Application through BaseViewModel.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ClubDatum;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;

public class ClubDatumVM extends BaseViewModel {

    public LiveDataWrap<ClubDatum> clubDatum = new LiveDataWrap<>();

    public ClubDatumVM(@NonNull Application application) {
        super(application);
    }

    public void loadClubDatum(){
    }
}
