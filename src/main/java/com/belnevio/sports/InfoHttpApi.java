package com.belnevio.sports;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.DataCallback;

import java.util.Collections;

/**
 * The information module's API client: one article by id, the articles of a type, collecting a
 * topic and taking the collect back.
 */
public class InfoHttpApi extends HttpApi {

    public ImageRequestTag requestInfo(int id, DataCallback<JsonObject> callback) {
        return get("/info/detail", Collections.singletonMap("id", id), JsonObject.class, callback);
    }

    public ImageRequestTag requestInfoList(int type, DataCallback<JsonArray> callback) {
        return get("/info/list", Collections.singletonMap("type", type), JsonArray.class, callback);
    }

    public ImageRequestTag collectTopic(String newsId, ApiCallback<String> callback) {
        return postForm("/info/topic/collect", Collections.singletonMap("newsId", newsId), String.class, callback);
    }

    public ImageRequestTag cancelCollectTopic(String newsId, ApiCallback<String> callback) {
        return postForm("/info/topic/collect/cancel", Collections.singletonMap("newsId", newsId), String.class, callback);
    }
}
