/*
 * Obtains the device OAID through the mdid SDK (MdidSdkHelper) and hands it to an OaidCallback.
 * initSdk loads a PEM certificate from the app's assets until InitCert succeeds for this helper,
 * sets the SDK timeout, then calls InitSdk with this object as the IIdentifierListener, so SDK
 * results arrive in onSupport, which forwards supplier.getOAID() to the callback. For the five
 * named failure codes initSdk itself calls onSupport with a freshly built IdSupplierImpl; the
 * async, sync-ok and unknown codes return without that call.
 */
package com.alveren.updata.honorhelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.belnevio.sports.OaidCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HonorIdHelper implements IIdentifierListener {
    /**
     * Per instance: once InitCert returns true, later initSdk calls on this helper skip loading
     * and checking the certificate.
     */
    private boolean certInitialized=false;
    public boolean enableLog = true;
    /**
     * Asset file name used when the constructor receives a null or empty cert name.
     */
    public String certAssetName="package.dp.pem";
    /**
     * Static, so all helpers share one pair of System.nanoTime() values; the logged duration is in
     * nanoseconds and a second concurrent init overwrites them.
     */
    public static long startTime;
    public static long endTime;
    public OaidCallback callback;

    /**
     * A null or empty cert keeps the default asset name; a null callback makes onSupport drop the
     * OAID.
     */
    public HonorIdHelper(String cert,OaidCallback callback) {
        if(!TextUtils.isEmpty(cert)){
        this.certAssetName=cert;
        }
        this.callback=callback;

    }

    /**
     * Rejoins the lines with '\n', so the returned PEM text ends with a newline; on IOException it
     * logs and returns "", which is then passed to InitCert.
     */
    public static String loadPemFromAssets(Context ctx, String keyName){
        try {
            InputStream is = ctx.getAssets().open(keyName);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        }
        catch(IOException e){
            Log.e("DemoHelper honor", "loadPemFromAssetFile failed");
        }
        return "";
    }

    public void initWithDefaults(Context ctx) {
        initSdk(ctx, true, true, true);
    }

    /**
     * 初始化接口
     */
    public void initSdk(Context context, boolean supportedID, boolean isGlobal, boolean isHeTui) {
        startTime = System.nanoTime();
        //证书初始化
        if (!certInitialized) {
            try {
                startTime = System.nanoTime();
                // Only Error is caught, not Exception; a failed or thrown init leaves the flag
                // false, so the next initSdk call retries it.
                certInitialized = MdidSdkHelper.InitCert(context, loadPemFromAssets(context, certAssetName));
            } catch (Error e) {
                e.printStackTrace();
            }
            // Failure is only logged; InitSdk still runs and its result goes through the same code
            // mapping below.
            if (!certInitialized) {
                Log.w("DemoHelper honor", "getDeviceIds: cert init failed");
            }
        }
        //超时时间设置
        try {
            // A thrown Error here is printed and init continues without the timeout change.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        // If InitSdk throws, the SDK call failed: that code falls through to onSupport, so the
        // callback still fires.
        int errCode = 0;
        try {
            // Passing this as listener is what routes the SDK's ID result into onSupport.
            errCode = MdidSdkHelper.InitSdk(context, enableLog, supportedID, isGlobal, isHeTui, this);
        } catch (Error e) {
            e.printStackTrace();
            errCode = 1008615;
        } finally {
            // Runs whether InitSdk returned or threw, so the time is logged in both cases.
            endTime = System.nanoTime();
            Log.d("DemoHelper honor", "Time Consume:" + (endTime - startTime));
        }
        IdSupplierImpl supplier = new IdSupplierImpl();
        String errMsg = "";
        // Example: InitSdk returns 1008612, errMsg becomes "device not supported", the warning is
        // logged and onSupport runs with the new IdSupplierImpl, so the callback still fires.
        switch (errCode) {
            case 1008614:
                Log.i("DemoHelper honor", "result delay (async)");
                return;
            case 1008615:
                errMsg = "sdk call error";
                break;
            case 1008610:
                Log.i("DemoHelper honor", "result ok (sync)");
                return;
            case 1008616:
                errMsg = "cert not init or check not pass";
                break;
            case 1008612:
                errMsg = "device not supported";
                break;
            case 1008613:
                errMsg = "failed to load config file";
                break;
            case 1008611:
                errMsg = "manufacturer not supported";
                break;
            // An unlisted code returns before onSupport, so no callback comes from this path.
            default:
                errMsg = "unknown code: " + errCode;
                Log.w("DemoHelper honor", "getDeviceIds: " + errMsg);
                return;
        }
        Log.w("DemoHelper honor", errMsg);
        onSupport(supplier);
    }

    /**
     * 获取ID结果回调
     *
     * @param supplier
     *            非空表示成功；否则为空－“失败”
     */
    @Override
    public void onSupport(IdSupplier supplier) {
        // For a null supplier the callback is not invoked at all.
        if (supplier == null) {
            Log.w("DemoHelper honor", "onSupport: supplier is null");
            return;
        }
        // The value is passed on unchecked, including when the supplier is the IdSupplierImpl
        // built in initSdk.
        String oaid = supplier.getOAID();
        if(callback!=null){
            callback.onOaid(oaid);
        }

    }

}
