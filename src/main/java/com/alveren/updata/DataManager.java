/*
 * Sends tracking events through ReportClient: an "actived" event the first time reportActivated
 * runs, a "retained" event once on a later run whose formatted date differs from the stored
 * first-run date, and a "register" event on every reportRegister call. Each event is a ReportData
 * holding the event type and the caller's parameter map. Progress is kept in three SpHelper keys:
 * the first-launch flag, the first-run date string and a retention-sent flag.
 */
package com.alveren.updata;

import android.content.Context;

import com.belnevio.sports.DateUtil;
import com.belnevio.sports.SpHelper;
import com.belnevio.sports.ReportClient;
import com.belnevio.sports.ReportData;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * 管理数据的上传
 */

class DataManager {

    private ReportData buildParams(Context context, String backEvent, Map<String, String> params) {
        // The caller's map is stored by reference, so changes the caller makes to it later are
        // seen through this ReportData.
        ReportData reportData = new ReportData();
        reportData.eventType = backEvent;
        reportData.params = params;
        return reportData;
    }

    /**
     * 判断是否第一次启动
     */
    protected boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh store counts as a first
        // launch until reportActivated writes false.
        return SpHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    /**
     * 上报激活
     *
     * @param context    上下文
     * @param event      事件
     * @param typeParams 其余参数
     */

    protected void reportActivated(Context context, String event, Map<String, String> typeParams) {
        ReportClient reportClient = new ReportClient();
        String todayTime;
        if (isFirstLaunch()) {
            Logan.d("yixiao wangyi DataManager  开始上报激活 ");
            reportClient.report(context, event, buildParams(context, "actived", typeParams));
            // Written only after report() returns; if report throws, this line is not reached and
            // the next run sends activation again.
            SpHelper.put("SP_IS_LAUNCHED_FIRST", false);
            todayTime = DateUtil.format(new Date());
            // Only this branch writes the date, so later runs keep comparing against the first-run
            // date, not the last one.
            SpHelper.put("SP_IS_OPEN_TODAY", todayTime);
        } else {
            todayTime = DateUtil.format(new Date());
            String time = SpHelper.getString("SP_IS_OPEN_TODAY", "");
            Logan.d("yixiao wangyi DataManager  已经上报激活  ");
            // Example: stored "day one" and today "day three" differ, so the retention check runs;
            // a missing key gives "", which also differs.
            if (!time.equals(todayTime)) {
                //不等于相同一天，开始留存
                boolean isKeepalive = SpHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.d("yixiao wangyi DataManager  开始上报留存 需要判断 留存有没有上报过  " + isKeepalive);
                if (!isKeepalive) {
                    //第二天第一次留存
                    Logan.d("yixiao wangyi DataManager  开始 上报留存  ");
                    reportClient.report(context, event, buildParams(context, "retained", typeParams));
                    // Once true, later runs on any differing date skip the send, so retention goes
                    // out at most once while this key stays true.
                    SpHelper.put("SP_IS_LAUNCHED_FIRST2", true);
                }
            }

        }
    }

    /**
     * 上报注册
     *
     * @param context    上下文
     * @param event      事件
     * @param typeParams 其余参数
     */
    protected void reportRegister(Context context, String event, Map<String, String> typeParams) {
        ReportClient reportClient = new ReportClient();
        // No flag is checked, so each call sends another register event.
        reportClient.report(context, event, buildParams(context, "register", typeParams));
    }
}
