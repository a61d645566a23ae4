/*
 * Finds the information API by its ARouter path and checks that fetching an article and fetching a
 * type's list each hand one answer to a shared callback, which appends answers in arrival order.
 */
package com.belnevio.sports;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.common.callback.DataCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class InformationApiProviderTest extends BackendTest {

    /** Found by its path through ARouter, the provider fetches an article and a type's list. */
    @Test
    public void fetchesInfoAndListThroughTheRoute() {
        InformationApi api = (InformationApi) ARouter.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        List<Object> answers = new ArrayList<>();
        DataCallback<Object> callback = new DataCallback<Object>(null) {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure adds its int code, so a later cast to a Gson type fails instead of an
                // assertion.
                answers.add(code);
            }
        };
        api.fetchInfo(3, callback);
        // Waiting before the second request keeps the article at index 0 and the list at index 1.
        waitFor(() -> answers.size() == 1);
        api.fetchInfoList(1, callback);
        waitFor(() -> answers.size() == 2);
        assertEquals("Basketball news", ((com.google.gson.JsonObject) answers.get(0)).get("title").getAsString());
        assertEquals(2, ((com.google.gson.JsonArray) answers.get(1)).size());
    }
}
