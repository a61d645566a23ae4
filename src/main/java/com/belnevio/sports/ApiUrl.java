package com.belnevio.sports;

/** The backend's URLs: a path on the base-URL setting ({@link AppContext#getBaseUrl()}). */
public final class ApiUrl {

    private ApiUrl() {
    }

    /** The path on the base URL; a full URL (http:// or https://) is returned as it is. */
    public static String of(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = AppContext.getBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
