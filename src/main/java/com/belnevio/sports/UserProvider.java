package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Route /USER/info_http_api_provider: the USER module's service for other modules, as ARouter
 * creates it. No code here calls into it beyond its creation.
 */
public class UserProvider implements IProvider {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
