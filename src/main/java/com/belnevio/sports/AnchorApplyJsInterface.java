package com.belnevio.sports;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The JS bridge of the anchor application page ("anchorApply").
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface extends JsBridge implements AnchorApplyJsProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getName() {
        return "anchorApply";
    }
}
