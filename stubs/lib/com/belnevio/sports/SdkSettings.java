/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): the SDK's settings: the SDK version the server accepted. */
package com.belnevio.sports;

public final class SdkSettings {
    private static volatile String sdkVersion;

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }
}
