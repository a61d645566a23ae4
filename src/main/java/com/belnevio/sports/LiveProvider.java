package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The live module's service, found by route ("/LIVE/live_service").
 */
@Route(path = "/LIVE/live_service")
public class LiveProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}
