package com.belnevio.sports;

import com.yb.ballworld.common.callback.DataCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** The profile pages' backend: player statistics, club race agenda, team seasons, club base info. */
public class ProfileHttp extends HttpApi {

    /** The player's statistics of a category ("0" total, "1" league, "2" cup). */
    public Disposable getSubTotal(String playerId, String category, DataCallback<List<SubTotal>> callback) {
        return get("/profile/player/subtotal", params("playerId", playerId, "category", category), new ListParser<SubTotal>() {}, callback);
    }

    public Disposable getRaceData(String clubId, String teamId, DataCallback<List<RaceItem>> callback) {
        return get("/profile/club/race", params("clubId", clubId, "teamId", teamId), new ListParser<RaceItem>() {}, callback);
    }

    public Disposable getClubBaseInfo(String clubId, String seasonId, DataCallback<ClubBasicInfo> callback) {
        return get("/profile/club/info", params("clubId", clubId, "seasonId", seasonId), ClubBasicInfo.class, callback);
    }

    /** The whole answer, envelope included, as text. */
    public Disposable getClubTeamSeasonId(String clubId, DataCallback<String> callback) {
        return get("/profile/club/season", params("clubId", clubId), body -> body, callback);
    }

    /** The whole answer, envelope included, as text. */
    public Disposable getCountryTeamSeasonId(String countryId, DataCallback<String> callback) {
        return get("/profile/country/season", params("countryId", countryId), body -> body, callback);
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
