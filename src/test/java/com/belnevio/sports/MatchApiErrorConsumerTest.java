package com.belnevio.sports;

import static org.junit.Assert.assertEquals;

import com.yb.ballworld.BackendTest;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.callback.DataCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MatchApiErrorConsumerTest extends BackendTest {

    /** A refused match request and a failed detail request reach the callback as onFailed. */
    @Test
    public void failedRequestsReachTheCallback() {
        List<String> failures = new ArrayList<>();
        DataCallback<String> callback = new DataCallback<String>(null) {
            @Override
            public void onSuccess(String data) {
                failures.add("success");
            }

            @Override
            public void onFailed(int code, String msg) {
                failures.add(code + " " + msg);
            }
        };
        MatchHttpApi api = new MatchHttpApi();
        // The success handler does nothing; only the error consumer, which wraps the callback,
        // records anything.
        api.getApi(HttpRequest.get("/qiutx-usercenter/ticket/list")).asParser(new ObjectParser<>(String.class))
                .subscribe(v -> { }, new MatchApiErrorConsumer(callback));
        waitFor(() -> failures.size() == 1);
        // Waiting for the first failure before this request keeps the two entries in order.
        api.getApi(HttpRequest.get("/match/no-such-detail")).asParser(new ObjectParser<>(String.class))
                .subscribe(v -> { }, new MatchApiDetailErrorConsumer(callback));
        waitFor(() -> failures.size() == 2);
        assertEquals("[401 not signed in, 404 no such path]", failures.toString());
    }
}
