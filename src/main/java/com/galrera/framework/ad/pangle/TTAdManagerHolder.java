/*
 * Keeps process-wide state for the TTAdSdk ad SDK. init() starts the SDK at most once and records
 * that in a static flag. get() hands out the SDK's TTAdManager only after that flag is set, so
 * init() must run before any get() call.
 */
package com.galrera.framework.ad.pangle;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Written only by doInit and never reset, so a second init() call with another app id has no
     * effect.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            Log.e("TTAdManagerHolder","--TTAdManager实例未初始化--");
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }


    public static void init(Context context, String appId) {
        doInit(context,appId);
    }

    //穿山甲广告sdk的初始化操作，只执行一次
    private static void doInit(Context context, String appId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context,appId),new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                }
                @Override
                public void fail(int code, String msg) {
                    Log.e("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            // This is set as soon as TTAdSdk.init returns, before either callback fires, so get()
            // checks only that init was requested, not that the success callback ran.
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName("应用"+appId)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

}
