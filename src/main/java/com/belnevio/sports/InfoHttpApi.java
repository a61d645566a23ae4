package com.belnevio.sports;

import com.yb.ballworld.common.callback.ApiCallback;

import java.util.Collections;

/** The news and topic backend: collecting a topic and taking the collect back. */
public class InfoHttpApi extends HttpApi {

    public ImageRequestTag collectTopic(String newsId, ApiCallback<String> callback) {
        return postForm("/info/topic/collect", Collections.singletonMap("newsId", newsId), String.class, callback);
    }

    public ImageRequestTag cancelCollectTopic(String newsId, ApiCallback<String> callback) {
        return postForm("/info/topic/collect/cancel", Collections.singletonMap("newsId", newsId), String.class, callback);
    }
}
