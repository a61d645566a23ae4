/*
 * Carries a match-detail filter choice (filter type, season, team, season name and round) as a
 * Parcelable, so it can be written to a Parcel and rebuilt from it. writeToParcel and CREATOR must
 * use the same field order.
 */
package com.yb.ballworld.score.data

import android.os.Parcel
import android.os.Parcelable

data class MatchDetailFilterRxEvent(
    val type: Int,   //筛选类型
    var seasonId: Int,  //赛季ID
    var teamId: Int,  //队伍ID
    var seasonName: String?,  //赛季名
    var round: String?
) : Parcelable {


    /**
     * The write order here must match the reads in createFromParcel. Either string may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(seasonId)
        parcel.writeInt(teamId)
        parcel.writeString(seasonName)
        parcel.writeString(round)
    }

    /**
     * Returns 0 because the event holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchDetailFilterRxEvent> {
        override fun createFromParcel(parcel: Parcel): MatchDetailFilterRxEvent {
            return MatchDetailFilterRxEvent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MatchDetailFilterRxEvent?> {
            return arrayOfNulls(size)
        }
    }


}
