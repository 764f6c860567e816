/*
 * Requests a Pangle splash ad, places its view in a FrameLayout supplied by the caller, and
 * reports results through an AdCallBackListener. init checks the params and container and
 * initialises the SDK through TTAdManagerHolder. It then creates a TTAdNative from
 * TTAdSdk.getAdManager() and loads with a 5000 timeout value. Once an ad arrives, its view is
 * added to the container, and interaction listeners are set, plus download listeners for download
 * ads. The listener hears error on a load failure and onTimeout on a load timeout. It hears fail
 * when the user skips, and success when the countdown ends or when the view cannot be shown.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

/**
 * 开屏广告
 */
public class CSJSplashAdUtils {
    private String TAG = "CSJSplashAdUtils";
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;
    /**
     * Passed as the last argument of loadSplashAd, as the load timeout.
     */
    private int AD_TIME_OUT = 5000;
    /**
     * Chooses in loadSplashAd between a template slot and an image slot. It starts false, so the
     * image slot is used unless it is changed.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    private Context context;
    private Activity activity;

    private boolean reqPermission;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    /**
     * Holds the slot built by the latest loadSplashAd call.
     */
    private AdSlot adSlot = null;

    /**
     * Only stores the arguments. Nothing is checked or loaded until init is called.
     */
    public CSJSplashAdUtils(Context context, Activity activity, FrameLayout mSplashContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mSplashContainer = mSplashContainer;
        this.params = params;
        this.listener = listener;
    }


    /**
     * Any exception below, including the ones raised when there is no listener, ends up in the
     * catch, which logs it and reports error when a listener exists.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener == null) {
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            if (mSplashContainer == null) {
                if (listener == null) {
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            adInit();
            showCsjSpAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error =" + e.getMessage());
            }
        }
    }

    /**
     * Errors are logged and reported as 初始化异常 but not rethrown, so init still calls showCsjSpAd.
     */
    private void adInit() {
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("初始化异常 error =" + e.getMessage());
            }
        }
    }

    private void showCsjSpAd() {
        // Takes the manager from TTAdSdk directly, not through TTAdManagerHolder.get(). The
        // TTAdNative is created with the constructor's Context.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        loadSplashAd();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        Log.d(TAG, "loadSplashAd = ");
        // Both slot kinds ask for 1080 x 1920: the template slot as the express view size, the
        // image slot as the image size.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(params.getAdCodeId())
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
            if (params.isDownloadPopup()) {
                adSlot.setDownloadType(1);
            }
            // The template slot always gets splash button type 2. The image slot gets it only when
            // params asks for the splash download bar.
            adSlot.setSplashButtonType(2);
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(params.getAdCodeId())
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            if (params.isDownloadPopup()) {
                adSlot.setDownloadType(1);
            }
            if (params.isSplashDownloadBar()) {
                adSlot.setSplashButtonType(2);
            }
        }
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError=" + message);
                if (listener != null) {
                    listener.error(message);
                }
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告加载超时");
                if (listener != null) {
                    listener.onTimeout("超时");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad ends here with no listener call, so the caller hears nothing back for
                // this request.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The view is shown only if it exists, the container is set and the activity is
                // not finishing. In every other case the listener gets success at once and no view
                // is added. When the view is shown, success comes later from onAdTimeOver.
                if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    if (listener != null) {
                        listener.success("成功");
                    }
                }
                // Set on every non-null ad, whether or not its view was added.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");
                        if (listener != null) {
                            // A skip is reported as fail, while the finished countdown below is
                            // reported as success, both with the text 跳过.
                            listener.fail("跳过");
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        if (listener != null) {
                            listener.success("跳过");
                        }
                    }
                });
                // 4: 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-ad flag, so 下载中... is logged at most once for each splash ad.
                        boolean hasShow = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }

                        @Override
                        public void onIdle() {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }


    /**
     * Despite the name, it only writes an error-level log line. Nothing is shown on screen.
     */
    private void showToast(String msg) {
        Log.e(TAG, "msg =" + msg);
    }


}
