/*
 * Fetches a team's race list and flattens it for display: each race is marked type 2, and a type-1
 * date item is inserted whenever the year or month differs from the previous race. The reshaped
 * list is published to seasonAgenda, and request errors are published there as errors.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.RaceItem;
import com.belnevio.sports.ProfileHttp;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RaceVM extends BaseViewModel {

    public LiveDataWrap<List<RaceItem>> seasonAgenda = new LiveDataWrap<>();
    private ProfileHttp http = new ProfileHttp();

    public RaceVM(@NonNull Application application) {
        super(application);
    }

    public void loadRaceData(String clubId,String teamId) {
        onScopeStart(http.getRaceData(clubId,teamId, new DataCallback<List<RaceItem>>(this) {
            @Override
            public void onFailed(int code, String message) {
                seasonAgenda.setError(code, message);
            }

            @Override
            public void onSuccess(List<RaceItem> data) {
                // Null or empty data publishes nothing, so seasonAgenda gets no update for that
                // response.
                if (data!=null && data.size()>0) {
                    // Because year starts at 0, the first race gets a header for any date past
                    // year 0. Example: races on 5 Mar, 20 Mar and 2 Apr give [Mar header, 5 Mar,
                    // 20 Mar, Apr header, 2 Apr].
                    int year = 0, month = 0;
                    List<RaceItem> raceItems = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    // insert a date header (type 1) before the first race (type 2) of each month
                    for (int i = 0; i < data.size(); i++) {
                        RaceItem agenda = data.get(i);
                        // The incoming items are modified in place and reused in the output list.
                        agenda.setType(2);
                        long timeInMillis = data.get(i).getTime();
                        calendar.setTimeInMillis(timeInMillis);
                        int raceYear = calendar.get(Calendar.YEAR);
                        int raceMonth = calendar.get(Calendar.MONTH);
                        // Only the previous race is compared, so if the input is not in time
                        // order, a month that reappears later gets a second header. Each header
                        // copies the time of the race it precedes.
                        if (raceYear != year || raceMonth != month) {
                            RaceItem date = new RaceItem();
                            date.setType(1);
                            date.setTime(timeInMillis);
                            raceItems.add(date);
                        }
                        raceItems.add(agenda);
                        year = raceYear;
                        month = raceMonth;
                    }
                    seasonAgenda.setData(raceItems);
                }
            }
        }));
    }
}
