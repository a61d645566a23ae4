package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Route /INFORMATION/ireport_provider: the information module's report service, as ARouter
 * creates it. No code here calls into it beyond its creation.
 */
public class ReportProvider implements IProvider {

    @Override
    public void init(Context context) {
    }
}
