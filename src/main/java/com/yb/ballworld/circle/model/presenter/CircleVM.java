/*
 * Loads lists of circle posts for the community base view model. It merges the base request
 * parameters with a sort setting (recommend status, circle id and sort order) and a cache flag,
 * both held on this instance. Callers set them through setLoadParams and setFromCache before load
 * runs, because load reads them only at that moment.
 */
package com.yb.ballworld.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belnevio.sports.CircleApi;
import com.belnevio.sports.CircleSortParams;
import com.yb.ballworld.information.ui.community.presenter.CommunityBaseVM;

import java.util.HashMap;
import java.util.Map;

public class CircleVM extends CommunityBaseVM {

    private CircleApi circleApi = new CircleApi();

    /**
     * This map persists across calls to load, so every load after setLoadParams reuses the same
     * values until the next call.
     */
    private Map<String, String> loadParams = new HashMap<>();

    private boolean isFromCache = false;

    public CircleVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        // loadParams is applied after the base parameters, so its three keys override any base keys
        // with the same name.
        Map<String, String> params = getParams();
        params.putAll(loadParams);
        circleApi.loadCircleList(isFromCache, params, getScopeCallback());
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    /**
     * Each call overwrites the same three keys, so the map never grows. The circle id is stored as
     * text, so 42 becomes "42".
     */
    public void setLoadParams(CircleSortParams bean) {
        loadParams.put("recommendStatus", bean.getRecommendStatus());
        loadParams.put("circleId", String.valueOf(bean.getCircleId()));
        loadParams.put("sort", bean.getSort());
    }
}
