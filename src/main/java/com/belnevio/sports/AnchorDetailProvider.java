package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The anchor detail service, found by route ("/LIVE/anchor_detail").
 */
@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}
