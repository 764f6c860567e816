/*
 * Loads a splash-screen ad through the KsAdSDK and attaches its view to the given container,
 * reporting outcomes through the AdCallBackListener. The caller constructs the object, then calls
 * init, which checks the params, initializes the SDK with the app id and starts an asynchronous
 * load. When the ad arrives, addView builds its view with an interaction listener and places it in
 * the container. Setup exceptions are reported as error, SDK request and display failures as fail,
 * and a finished or skipped ad as success. The static ksSplashScreenAd field shares the last
 * loaded ad across instances.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class KSSplashAdUtils {
    private boolean reqPermission;
    private String TAG = "KSSplashAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;

    public KSSplashAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    public void init() {
        try {
            // If params is missing, a present listener gets error. Otherwise the thrown Exception
            // is caught just below, so the failure is only logged and no ad is requested.
            if (params == null) {
                if (listener != null) {
                    listener.error("广告id不合法...");
                } else {
                    throw new Exception("广告id不合法...");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            // adInit runs first so the SDK holds the app id before its load manager is used.
            // adInit catches its own exceptions, so after an init failure is reported the request
            // still goes ahead.
            adInit();
            requestSplashScreenAd();
        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    private void adInit() {
        try {
            // The app name is derived from the app id; for example, an app id of 123 gives the
            // name 应用123.
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(params.getAdAppId())
                    .appName("应用" + params.getAdAppId())
                    .showNotification(true)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * 开屏广告请求的
     */
    public void requestSplashScreenAd() {
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .needShowMiniWindow(true)
                .build();
        // Results arrive asynchronously. onError hides the container and reports fail.
        // onSplashScreenAdLoad makes the container visible and attaches the ad's view.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                mSplashAdContainer.setVisibility(View.GONE);
                showTips("开屏广告请求失败" + code + msg);
                if (listener != null) {
                    listener.fail("开屏广告请求失败" + code + msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                showTips("开屏广告广告填充个数：" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(final KsSplashScreenAd ad) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                showTips("开始数据返回成功");
                addView(ad);
                // The ad is stored in the static field only after addView has run.
                ksSplashScreenAd = ad;
            }
        });
    }

    /**
     * Static, so every instance shares it. It holds the most recently loaded splash ad until a
     * click or a show error sets it back to null.
     */
    public static KsSplashScreenAd ksSplashScreenAd;
    private void addView(KsSplashScreenAd ad) {
        // SDK events map to the caller's callbacks. Both show end and skip report success with the
        // same message, so the listener cannot tell them apart. A show error reports fail and
        // dismissing the download tips dialog reports close. The remaining events are only logged.
        View view = ad.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onAdClicked() {
                showTips("开屏广告点击");
                ksSplashScreenAd = null;
            }

            @Override
            public void onAdShowError(int code, String extra) {
                showTips("开屏广告显示错误 " + code + " extra " + extra);
                ksSplashScreenAd = null;
                if (listener != null) {
                    listener.fail("开屏广告显示错误 " + code + " extra " + extra);
                }
            }

            @Override
            public void onAdShowEnd() {
                showTips("开屏广告显示结束");
                if (listener != null) {
                    listener.success("开屏广告显示结束");
                }
            }

            @Override
            public void onAdShowStart() {
                showTips("开屏广告显示开始");
            }

            @Override
            public void onSkippedAd() {
                showTips("用户跳过开屏广告");
                if (listener != null) {
                    listener.success("开屏广告显示结束");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                showTips("开屏广告显示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                showTips("开屏广告关闭下载合规弹窗");
                if (listener != null) {
                    listener.close("开屏广告关闭下载合规弹窗");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                showTips("开屏广告取消下载合规弹窗");
            }
        });

        // If there is no view, no container, or the activity is finishing, the ad is not attached.
        // Success is then reported at once, the same signal a finished ad gives.
        if (view != null && mSplashAdContainer != null && !activity.isFinishing()) {
            // Clearing first leaves exactly one ad view in the container, even if an earlier one
            // had been attached.
            mSplashAdContainer.removeAllViews();
            mSplashAdContainer.addView(view);
        } else {
            if (listener != null) {
                listener.success("成功");
            }
        }
    }

    /**
     * 打印日志
     */
    void showTips(String content) {
        Log.d(TAG, "showTips " + content);
    }

}
