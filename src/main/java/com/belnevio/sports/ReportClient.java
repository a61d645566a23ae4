package com.belnevio.sports;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Sends attribution reports as JSON {event, eventType, params}; the answer is not read. */
public class ReportClient extends HttpApi {

    protected String path() {
        return "/report/event";
    }

    public void report(Context context, String event, ReportData data) {
        Map<String, Object> body = new HashMap<>();
        body.put("event", event);
        body.put("eventType", data.eventType);
        body.put("params", data.params);
        postJson(path(), body, String.class, null);
    }
}
