package com.belnevio.sports;

/** Sends the Youdao channel's attribution reports. */
public class YoudaoReportClient extends ReportClient {

    @Override
    protected String path() {
        return "/report/youdao";
    }
}
