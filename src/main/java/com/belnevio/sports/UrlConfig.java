package com.belnevio.sports;

/**
 * Addresses of the backend's own pages.
 */
public class UrlConfig {

    /** The recharge service agreement. */
    public static String getServiceUrl() {
        return ApiUrl.of("/qiutx-support/h5/recharge-agreement");
    }
}
