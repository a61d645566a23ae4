package com.belnevio.sports;

/** What a share hands on: a title and a link. */
public class ShareSdkParamBean {
    public final String title;
    public final String url;

    public ShareSdkParamBean(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
