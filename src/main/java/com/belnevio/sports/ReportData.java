package com.belnevio.sports;

import java.util.Map;

/** One attribution report: its event type (activation, retention, register) and parameters. */
public class ReportData {
    public String eventType;
    public Map<String, String> params;
}
