/*
 * Runs the same activation, retention and register flow for the Youdao report client:
 * reportActivation sends "android_activate" the first time it runs and "android_day1retention"
 * once on a later run whose formatted date differs from the stored first-run date. The static
 * reportRegister sends "android_register" on every call. Events go out through YoudaoReportClient
 * as YoudaoReportData built by buildYoudaoParams, and progress lives in SpHelper under the
 * SP_YOUDAO_ keys.
 */
package com.alveren.updata;

import android.app.Activity;
import android.content.Context;

import com.belnevio.sports.DateUtil;
import com.belnevio.sports.SpHelper;
import com.belnevio.sports.YoudaoReportClient;
import com.belnevio.sports.YoudaoReportData;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

/**
 * Keeps its own first-launch and retention state, apart from DataManager's, so both channels
 * report.
 */
class YoudaoDataManager {

    private static String logTag = "上传数据 回传数据  youdao 有道  ";

    /**
     * 上报注册
     *
     * @param event      事件
     * @param typeParams 其余参数
     */

    protected static void reportRegister(Activity context, String event, Map<String, String> typeParams) {
        // Static and stateless: no SpHelper key is read or written, so each call sends another
        // register event.
        YoudaoReportClient reportClient = new YoudaoReportClient();
        Logan.d(logTag + " 开始上报注册 ");
        reportClient.report(context, event, buildYoudaoParams("android_register", typeParams, context));
    }

    /**
     * 判断是否第一次启动
     */
    protected boolean isFirstLaunch() {
        // True when the key was never written, so the first call to reportActivation takes the
        // activation branch.
        return SpHelper.getBoolean("SP_YOUDAO_LAUNCHED_FIRST", true);
    }

    /**
     * 上报激活
     *
     * @param context    上下文
     * @param event      事件
     * @param typeParams 其余参数
     */

    protected void reportActivation(Context context, String event, Map<String, String> typeParams) {
        YoudaoReportClient reportClient = new YoudaoReportClient();
        String todayTime;
        if (isFirstLaunch()) {
            Logan.d(logTag + " 开始上报激活 ");
            reportClient.report(context, event, buildYoudaoParams("android_activate", typeParams, context));
            // Set only after report() returns, so an exception from report leaves the flag true
            // and activation is tried again next run.
            SpHelper.put("SP_YOUDAO_LAUNCHED_FIRST", false);
            todayTime = DateUtil.format(new Date());
            // The only write of this date, so it keeps the first-run date for every later
            // comparison.
            SpHelper.put("SP_YOUDAO_OPEN_TODAY", todayTime);
        } else {
            Logan.d(logTag + " 已经上报激活  ");
            todayTime = DateUtil.format(new Date());
            String time = SpHelper.getString("SP_YOUDAO_OPEN_TODAY", "");
            // A missing key yields "", which never equals a formatted date, so that case also
            // reaches the retention check.
            if (!time.equals(todayTime)) {
                //不等于相同一天，开始留存
                boolean isKeepalive = SpHelper.getBoolean("SP_YOUDAO_LAUNCHED_FIRST2", false);
                Logan.d(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + isKeepalive);
                if (!isKeepalive) {
                    //第二天第一次留存
                    Logan.d(logTag + " 开始 上报留存  ");
                    reportClient.report(context, event, buildYoudaoParams("android_day1retention", typeParams, context));
                    // After this, retention is skipped on every later run while the key stays
                    // true.
                    SpHelper.put("SP_YOUDAO_LAUNCHED_FIRST2", true);
                }
            }

        }
    }

    /**
     * 返回有道的参数
     *
     * @param backEvent 回传事件
     * @param params    其余参数
     * @return 上报数据
     */
    public static YoudaoReportData buildYoudaoParams(String backEvent, Map<String, String> params, Context context) {
        YoudaoReportData reportData = new YoudaoReportData();
        // The map is stored by reference, not copied; the context argument is not read.
        reportData.params = params;
        reportData.eventType = backEvent;
        return reportData;
    }
}
