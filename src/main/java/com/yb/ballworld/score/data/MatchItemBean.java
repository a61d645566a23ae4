/*
 * A match that implements Parcelable, so it can be written into a Parcel and rebuilt.
 * writeToParcel writes thirteen fields in a fixed order, and CREATOR reads them back in exactly
 * that order into a fresh bean. Most fields are public and are read directly; the logos, status
 * and time have no getters. The two short team names are private, with getters but no setters, so
 * in this code only CREATOR assigns them.
 */
package com.yb.ballworld.score.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A match as the match-detail request answers it: league, teams with logos, score, sport
 * (1 football, 2 basketball), status (1 not started, 2 live, other finished) and start time (ms);
 * the teams' short names as the detail screen shows them.
 */
public class MatchItemBean implements Parcelable {

    public int matchId;
    public int sportId;
    public String leagueName;
    public String hostTeamFullName;
    public String guestTeamFullName;
    public String hostTeamLogo;
    public String guestTeamLogo;
    public int hostTeamScore;
    public int guestTeamScore;
    public int matchStatus;
    public long matchTime;
    /**
     * Only the nested CREATOR sets these short names, which it can do because a nested class may
     * reach private fields.
     */
    private String hostTeamName;
    private String guestTeamName;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel field for field. A field added or moved on
        // one side only shifts every later value; for example, swapping the two score writes would
        // read the host score into the guest score.
        dest.writeInt(matchId);
        dest.writeInt(sportId);
        dest.writeString(leagueName);
        dest.writeString(hostTeamFullName);
        dest.writeString(guestTeamFullName);
        dest.writeString(hostTeamLogo);
        dest.writeString(guestTeamLogo);
        dest.writeInt(hostTeamScore);
        dest.writeInt(guestTeamScore);
        dest.writeInt(matchStatus);
        // matchTime is written as a long, so the millisecond value is not cut down to an int.
        dest.writeLong(matchTime);
        dest.writeString(hostTeamName);
        dest.writeString(guestTeamName);
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            // A new bean is filled field by field, in the same sequence writeToParcel used.
            MatchItemBean bean = new MatchItemBean();
            bean.matchId = in.readInt();
            bean.sportId = in.readInt();
            bean.leagueName = in.readString();
            bean.hostTeamFullName = in.readString();
            bean.guestTeamFullName = in.readString();
            bean.hostTeamLogo = in.readString();
            bean.guestTeamLogo = in.readString();
            bean.hostTeamScore = in.readInt();
            bean.guestTeamScore = in.readInt();
            bean.matchStatus = in.readInt();
            bean.matchTime = in.readLong();
            bean.hostTeamName = in.readString();
            bean.guestTeamName = in.readString();
            return bean;
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            // Parcel uses this to build typed arrays of this bean.
            return new MatchItemBean[size];
        }
    };
}
