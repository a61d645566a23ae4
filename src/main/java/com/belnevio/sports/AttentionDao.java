package com.belnevio.sports;

import android.content.Context;

/**
 * The matches followed on this device, per user (or per device when signed out) and sport: the
 * set "attention" of the preferences "attention_dao", entries "userId|deviceId|matchType|matchId".
 */
public class AttentionDao {

    public static boolean isAttention(String userId, String deviceId, String matchId, int matchType) {
        return AppContext.getContext().getSharedPreferences("attention_dao", Context.MODE_PRIVATE)
                .getStringSet("attention", java.util.Collections.emptySet())
                .contains(userId + "|" + deviceId + "|" + matchType + "|" + matchId);
    }
}
