/*
 * Stand-in for the OpenID SDK's manager (renamed into com.belnevio.sports): a device without
 * the system OpenID service, so no id is supported and none is given.
 */
package com.belnevio.sports;

import android.content.Context;

public final class OpenIdManager {

    private static final OpenIdManager INSTANCE = new OpenIdManager();

    public String idKey = "OUID";

    public static OpenIdManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context, boolean log) {
        return false;
    }

    public String getId(Context context, String key) {
        return "";
    }
}
