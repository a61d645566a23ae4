package com.belnevio.sports;

/**
 * The answer to an upload: where the uploaded file can be fetched.
 */
public class UploadResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
