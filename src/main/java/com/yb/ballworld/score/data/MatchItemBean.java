package com.yb.ballworld.score.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A match as the detail screen shows it: its id and teams. */
public class MatchItemBean implements Parcelable {

    private int matchId;
    private String hostTeamName;
    private String guestTeamName;

    public int getMatchId() {
        return matchId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeString(hostTeamName);
        dest.writeString(guestTeamName);
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            MatchItemBean bean = new MatchItemBean();
            bean.matchId = in.readInt();
            bean.hostTeamName = in.readString();
            bean.guestTeamName = in.readString();
            return bean;
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };
}
