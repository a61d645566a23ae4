package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Route /USER/LoginHelper: the USER module's sign-in helper service, as ARouter creates it. No code
 * here calls into it beyond its creation.
 */
public class LoginHelperProvider implements IProvider {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
