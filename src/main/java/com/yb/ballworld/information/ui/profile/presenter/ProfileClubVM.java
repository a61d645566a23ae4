/*
 * Loads a team's season record and then its basic info, publishing each to its own LiveDataWrap.
 * Both public loaders fetch a raw JSON string and unwrap its "data" field into a ClubTeamSeason.
 * When that succeeds, they start loadClubBaseInfo with the given id and the record's team id. The
 * club and country loaders differ only in which ProfileHttp endpoint they call. Every request
 * handle is passed to onScopeStart from BaseViewModel.
 */
package com.yb.ballworld.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.ClubTeamSeason;
import com.belnevio.sports.ClubBasicInfo;
import com.belnevio.sports.ProfileHttp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.DataCallback;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import org.json.JSONObject;

public class ProfileClubVM extends BaseViewModel {

    public LiveDataWrap<ClubTeamSeason> clubTeamSeasonData = new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicInfo> clubBasicInfoData = new LiveDataWrap<>();
    private ProfileHttp http = new ProfileHttp();

    public ProfileClubVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Reached only after a season record has parsed. It receives that record's team id as
     * seasonId. Its data and errors go to clubBasicInfoData, separately from clubTeamSeasonData.
     */
    private void loadClubBaseInfo(String clubId, final String seasonId) {
        onScopeStart(http.getClubBaseInfo(clubId, seasonId, new DataCallback<ClubBasicInfo>(this) {
            @Override
            public void onSuccess(ClubBasicInfo data) {
                clubBasicInfoData.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                clubBasicInfoData.setError(code, message);
            }
        }));
    }


    public void loadClubTeamSeasonId(final String clubId) {
        onScopeStart(http.getClubTeamSeasonId(clubId, new DataCallback<String>(this) {
            @Override
            public void onFailed(int code, String message) {
                clubTeamSeasonData.setError(code, message);
            }

            @Override
            public void onSuccess(String data) {
                // Any exception not handled below goes to the outer catch and is reported through
                // onFailed(-1, "") as an error. Examples are a JSONException when data is not a
                // JSON object, or anything thrown by loadClubBaseInfo or setData.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt reads a missing or non-numeric code as 0, so only an explicit 200
                    // proceeds. Every other outcome publishes an empty ClubTeamSeason as data
                    // rather than an error.
                    if(200 == jsonObject.optInt("code")) {
                         try {
                             // optString yields an empty string when "data" is absent. Gson
                             // returns null for empty input, which falls into the else branch
                             // below.
                             String dataJson = jsonObject.optString("data");
                             ClubTeamSeason clubTeamSeason = new Gson().fromJson(dataJson, ClubTeamSeason.class);
                             if (clubTeamSeason != null) {
                                 // The base-info request starts before the season record is
                                 // published, and its result arrives separately on
                                 // clubBasicInfoData.
                                 loadClubBaseInfo(clubId, clubTeamSeason.getTeamId());
                                 clubTeamSeasonData.setData(clubTeamSeason);
                             } else {
                                 clubTeamSeasonData.setData(new ClubTeamSeason());
                             }
                         } catch (JsonSyntaxException e) {
                             clubTeamSeasonData.setData(new ClubTeamSeason());
                         }
                    } else {
                        clubTeamSeasonData.setData(new ClubTeamSeason());
                    }
                } catch (Exception e) {
                    onFailed(-1, "");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Same flow as loadClubTeamSeasonId, but against the country endpoint. The country id is what
     * loadClubBaseInfo receives as its club id. Results share both LiveDataWraps with the club
     * loader, so observers cannot tell which loader produced a value.
     */
    public void loadCountryTeamSeasonId(final String countryId) {
        onScopeStart(http.getCountryTeamSeasonId(countryId, new DataCallback<String>(this) {
            @Override
            public void onFailed(int code, String message) {
                clubTeamSeasonData.setError(code, message);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if(200 == jsonObject.optInt("code")) {
                        try {
                            String dataJson = jsonObject.optString("data");
                            ClubTeamSeason clubTeamSeason = new Gson().fromJson(dataJson, ClubTeamSeason.class);
                            if (clubTeamSeason != null) {
                                loadClubBaseInfo(countryId, clubTeamSeason.getTeamId());
                                clubTeamSeasonData.setData(clubTeamSeason);
                            } else {
                                clubTeamSeasonData.setData(new ClubTeamSeason());
                            }
                        } catch (JsonSyntaxException e) {
                            clubTeamSeasonData.setData(new ClubTeamSeason());
                        }
                    } else {
                        clubTeamSeasonData.setData(new ClubTeamSeason());
                    }
                } catch (Exception e) {
                    onFailed(-1, "");
                    e.printStackTrace();
                }
            }
        }));
    }
}
