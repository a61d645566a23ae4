package com.belnevio.sports;

import com.yb.ballworld.information.data.CommunityPost;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** The circles: a circle's header, a page of its posts, and the circles one may post in. */
public class CircleApi extends HttpApi {

    /**
     * A page of a circle's posts (pageNum, pageSize, circleId, recommendStatus, sort). No list is
     * kept on the device, so a load from the cache asks the backend too.
     */
    public Disposable loadCircleList(boolean fromCache, Map<String, String> params, ResultCallback<List<CommunityPost>> callback) {
        return get("/qiutx-news/circle/post/list", params, new ListParser<CommunityPost>(CommunityPost.class), callback);
    }

    public Disposable getSelectList(ResultCallback<List<CircleBean>> callback) {
        return get("/qiutx-news/circle/select/list", Collections.emptyMap(), new ListParser<CircleBean>(CircleBean.class), callback);
    }

    public Disposable getCircleDetail(long circleId, ResultCallback<CircleBean> callback) {
        return get("/qiutx-news/circle/detail", Collections.singletonMap("circleId", circleId), CircleBean.class, callback);
    }
}
