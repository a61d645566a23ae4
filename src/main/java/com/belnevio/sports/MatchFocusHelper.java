package com.belnevio.sports;

import java.util.Collections;

/** The matches a user (or, signed out, this device) follows, kept on the device by sport. */
public class MatchFocusHelper {

    public static boolean isFocus(int matchId, int sportType, String userId, String deviceId) {
        String owner = "0".equals(userId) ? deviceId : userId;
        return AppContext.getContext().getSharedPreferences("match_focus", 0)
                .getStringSet(sportType + "_" + owner, Collections.emptySet()).contains(String.valueOf(matchId));
    }
}
