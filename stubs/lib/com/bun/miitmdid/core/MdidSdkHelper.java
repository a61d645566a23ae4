/*
 * Stand-in for the MSA device-id SDK (com.bun.miitmdid): the app certificate check stays in
 * force. No certificate issued for this app exists here, so InitCert accepts none and InitSdk
 * answers 1008616 ("cert not init or check not pass"), as the SDK does without a valid cert.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    private static boolean certOk;

    private MdidSdkHelper() {
    }

    /** Checks the app certificate: none here passes, as no certificate is issued. */
    public static boolean InitCert(Context context, String pem) {
        certOk = false;
        return certOk;
    }

    public static void setGlobalTimeout(long millis) {
    }

    public static int InitSdk(Context context, boolean log, boolean supportedId, boolean isGlobal,
                              boolean isHeTui, IIdentifierListener listener) {
        return certOk ? 1008612 : 1008616;
    }
}
