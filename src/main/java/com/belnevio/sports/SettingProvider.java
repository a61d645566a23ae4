package com.belnevio.sports;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Push settings for other modules (ARouter "/MATCH/setting"). */
public interface SettingProvider extends IProvider {
    void querySettingPushList(int sportId);
}
