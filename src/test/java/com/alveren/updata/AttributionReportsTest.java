package com.alveren.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alveren.updata.honorhelper.HonorIdHelper;
import com.belnevio.sports.OpenIdHelper;
import com.belnevio.sports.SpHelper;
import com.google.gson.JsonElement;
import com.yb.ballworld.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttributionReportsTest extends BackendTest {

    private static List<String> reports(String channel) {
        List<String> out = new ArrayList<>();
        synchronized (server) {
            for (JsonElement r : server.state.getAsJsonArray("reports")) {
                if (r.getAsJsonObject().get("channel").getAsString().equals(channel)) {
                    out.add(r.getAsJsonObject().get("eventType").getAsString());
                }
            }
        }
        return out;
    }

    /** Activation at the first start, retention once on a later day, then the register report. */
    @Test
    public void eachChannelReportsActivationRetentionAndRegisterOnce() {
        // The activation reports come from the app's own start, with no call here, so the test
        // only waits for one per channel.
        waitFor(() -> reports("default").size() == 1 && reports("youdao").size() == 1);
        AttributionReports.onAppStart(RuntimeEnvironment.getApplication());
        // Storing a past date as each channel's open day makes the next start count as a later
        // day, which sends retention. The start right after finds today's date stored and must
        // send nothing, as the final three-event lists show.
        SpHelper.put("SP_IS_OPEN_TODAY", "2026-01-01");
        SpHelper.put("SP_YOUDAO_OPEN_TODAY", "2026-01-01");
        AttributionReports.onAppStart(RuntimeEnvironment.getApplication());
        AttributionReports.onAppStart(RuntimeEnvironment.getApplication());
        waitFor(() -> reports("default").size() == 2 && reports("youdao").size() == 2);
        // The register report takes an activity and a map of user fields, here only a uid.
        AttributionReports.onRegister(Robolectric.setupActivity(Activity.class), Collections.singletonMap("uid", "10001"));
        waitFor(() -> reports("default").size() == 3 && reports("youdao").size() == 3);
        assertEquals("[actived, retained, register]", reports("default").toString());
        assertEquals("[android_activate, android_day1retention, android_register]", reports("youdao").toString());
    }

    /** Without an MSA certificate the helper takes its failure path: an empty OAID, and says why. */
    @Test
    public void withoutCertificateTheOaidIsEmpty() {
        List<String> oaids = new ArrayList<>();
        ShadowLog.clear();
        // The callback collects every OAID the helper hands out; without a certificate it receives
        // exactly one empty string.
        new HonorIdHelper(null, oaids::add).initWithDefaults(RuntimeEnvironment.getApplication());
        assertEquals(Collections.singletonList(""), oaids);
        assertEquals(1, ShadowLog.getLogsForTag("DemoHelper honor").stream()
                .filter(l -> l.msg.equals("cert not init or check not pass")).count());
        assertFalse(OpenIdHelper.isSupported());
    }
}
