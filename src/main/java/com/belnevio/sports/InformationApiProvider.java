/*
 * ARouter service that implements InformationApi by forwarding both fetch methods to one
 * InfoHttpApi instance; init does nothing.
 */
package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yb.ballworld.common.callback.DataCallback;

/**
 * Callers look this provider up by this path string.
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InformationApiProvider implements InformationApi {
    private InfoHttpApi httpApi=new InfoHttpApi();

    @Override
    public void init(Context context) {

    }

    @Override
    public void fetchInfo(int id, DataCallback callback) {
        httpApi.requestInfo(id,callback);
    }

    @Override
    public void fetchInfoList(int type, DataCallback callback) {
        httpApi.requestInfoList(type,callback);
    }
}
