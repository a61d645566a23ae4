/*
 * Implements SettingProvider under the route "/MATCH/setting" by refreshing one sport's
 * push-setting list in SettingCache. The sportId picks a feature switch key; when the switch is
 * on, the list is fetched from the server and saved on the main thread. When the switch is off,
 * the list is rebuilt from that sport's cached settings map and saved back. Only sportIds 1, 2, 3
 * and 5 are handled; any other id gets an empty key, and neither branch saves anything for it.
 */
package com.yb.ballworld.score.component.provider;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnevio.sports.AppContext;
import com.belnevio.sports.DeviceUtils;
import com.belnevio.sports.FeatureSwitch;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ListParser;
import com.belnevio.sports.SettingCache;
import com.belnevio.sports.SettingProvider;
import com.belnevio.sports.UserManager;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/MATCH/setting")
public class SettingProviderImpl implements SettingProvider {
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    @Override
    public void init(Context context) {

    }

    @Override
    public void querySettingPushList(int sportId) {
        // Each of sportId 1, 2, 5 and 3 has its own switch key; the save calls below test the same
        // ids, so the key and the target list always belong to the same sport.
        String featureKey = sportId == 1 ? "f_attMatchPush" : sportId == 2 ? "b_attMatchPush_basket" : sportId == 5 ? "t_attMatchPush_tenis" : sportId == 3 ? "base_t_attMatchPush_Base" : "";
        // The switch chooses between the server and the local cache as the source of the list.
        if (FeatureSwitch.isEnabled(featureKey, true)) {
            matchHttpApi
                    .getApi(HttpRequest.get(AppContext.getBaseUrl() + "/qiutx-score/v1/match/push/set/list"))
                    .add("sportId", sportId)
                    .add("userId", UserManager.isLogin() ? UserManager.getUserId() : DeviceUtils.getDeviceId())
                    .asParser(new ListParser<SettingData>(SettingData.class))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        if (sportId == 1) {
                            SettingCache.saveFootList(list);
                        } else if (sportId == 2) {
                            SettingCache.saveBasketList(list);
                        } else if (sportId == 5) {
                            SettingCache.saveTennisList(list);
                        } else if (sportId == 3) {
                            SettingCache.saveBaseList(list);
                        }
                    }, error -> {
                    });
        } else {
            // With the switch off no request is made; the list is rebuilt from the sport's cached
            // map in index order and saved back, e.g. a map with two entries yields a two-item
            // list.
            List<SettingData> settingDataList = new ArrayList<>();
            if (sportId == 1) {
                SimpleArrayMap<String, SettingData> settings = SettingCache.getFootSettings();
                // SimpleArrayMap is walked by index with keyAt, and its size is read once before
                // the loop.
                for (int i = 0, len = settings.size(); i < len; i++) {
                    SettingData settingData = settings.get(settings.keyAt(i));
                    settingDataList.add(settingData);
                }
                SettingCache.saveFootList(settingDataList);
            } else if (sportId == 2) {
                SimpleArrayMap<String, SettingData> settings = SettingCache.getBasketSettings();
                for (int i = 0, len = settings.size(); i < len; i++) {
                    SettingData settingData = settings.get(settings.keyAt(i));
                    settingDataList.add(settingData);
                }
                SettingCache.saveBasketList(settingDataList);
            } else if (sportId == 5) {
                SimpleArrayMap<String, SettingData> settings = SettingCache.getTennisSettings();
                for (int i = 0, len = settings.size(); i < len; i++) {
                    SettingData settingData = settings.get(settings.keyAt(i));
                    settingDataList.add(settingData);
                }
                SettingCache.saveTennisList(settingDataList);
            } else if (sportId == 3) {
                SimpleArrayMap<String, SettingData> settings = SettingCache.getBaseSettings();
                for (int i = 0, len = settings.size(); i < len; i++) {
                    SettingData settingData = settings.get(settings.keyAt(i));
                    settingDataList.add(settingData);
                }
                SettingCache.saveBaseList(settingDataList);
            }
        }
    }
}
