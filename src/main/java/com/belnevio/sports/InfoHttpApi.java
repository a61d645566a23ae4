/*
 * Sends the information module's four requests through HttpApi's helpers, each with a single
 * parameter, and returns the request handle. Detail and list are GETs read into Gson JSON trees.
 * Collect and cancel are form POSTs whose result is read as a String.
 */
package com.belnevio.sports;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.Collections;

import io.reactivex.disposables.Disposable;

/**
 * The information module's API client: one article by id, the articles of a type, collecting a
 * topic and taking the collect back.
 */
public class InfoHttpApi extends HttpApi {

    public Disposable requestInfo(int id, DataCallback<JsonObject> callback) {
        return get("/info/detail", Collections.singletonMap("id", id), JsonObject.class, callback);
    }

    public Disposable requestInfoList(int type, DataCallback<JsonArray> callback) {
        return get("/info/list", Collections.singletonMap("type", type), JsonArray.class, callback);
    }

    public Disposable collectTopic(String newsId, ApiCallback<String> callback) {
        // If newsId is null, HttpCall leaves that entry out of the form, so the request goes out
        // with no newsId.
        return postForm("/info/topic/collect", Collections.singletonMap("newsId", newsId), String.class, callback);
    }

    public Disposable cancelCollectTopic(String newsId, ApiCallback<String> callback) {
        return postForm("/info/topic/collect/cancel", Collections.singletonMap("newsId", newsId), String.class, callback);
    }
}
