package com.belnevio.sports;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yb.ballworld.common.callback.DataCallback;

/** The information module's service for other modules (route /INFORMATION/info_http_api_provider). */
public interface InformationApi extends IProvider {

    void fetchInfo(int id, DataCallback callback);

    void fetchInfoList(int type, DataCallback callback);
}
