/*
 * Collects the details of one bet before it is placed and lets them move between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel cover the same nine fields
 * in the same order. oddsIndex, sportId, bettingType and bettingAmount have setters but no getters
 * here, so they are only read back through the parcel.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bet: the pick (主队/客队/胜/负/平/大/小), the play (让球/独赢/大小球) and its odds type id, the line
 * and odds, the match and sport, how it is paid (1 diamonds, 2 tickets) and the stake.
 */
public class BettingRequest implements Parcelable {

    private String bettingItem;
    private String playType;
    private String typeId;
    private String oddsIndex;
    /**
     * Odds and the stake are strings, so whatever text the caller sets, such as 1.85, is passed on
     * unchanged and is neither parsed nor rounded here.
     */
    private String odds;
    private int sportId;
    private int matchId;
    private int bettingType;
    private String bettingAmount;

    public BettingRequest() {
    }

    /**
     * Mirrors writeToParcel field for field: five strings, then three ints, then one string.
     * Changing this order on one side only makes later values land in the wrong fields.
     */
    protected BettingRequest(Parcel in) {
        bettingItem = in.readString();
        playType = in.readString();
        typeId = in.readString();
        oddsIndex = in.readString();
        odds = in.readString();
        sportId = in.readInt();
        matchId = in.readInt();
        bettingType = in.readInt();
        bettingAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bettingItem);
        dest.writeString(playType);
        dest.writeString(typeId);
        dest.writeString(oddsIndex);
        dest.writeString(odds);
        dest.writeInt(sportId);
        dest.writeInt(matchId);
        dest.writeInt(bettingType);
        dest.writeString(bettingAmount);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    public static final Creator<BettingRequest> CREATOR = new Creator<BettingRequest>() {
        @Override
        public BettingRequest createFromParcel(Parcel in) {
            return new BettingRequest(in);
        }

        @Override
        public BettingRequest[] newArray(int size) {
            return new BettingRequest[size];
        }
    };

    public String getBettingItem() {
        return bettingItem;
    }

    public void setBettingItem(String bettingItem) {
        this.bettingItem = bettingItem;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setOddsIndex(String oddsIndex) {
        this.oddsIndex = oddsIndex;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setBettingType(int bettingType) {
        this.bettingType = bettingType;
    }

    public void setBettingAmount(String bettingAmount) {
        this.bettingAmount = bettingAmount;
    }
}
