package com.belnevio.sports;

/** An attribution report of the Youdao channel. */
public class YoudaoReportData extends ReportData {
}
