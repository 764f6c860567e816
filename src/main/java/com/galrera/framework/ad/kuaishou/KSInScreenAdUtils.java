/*
 * Loads a Kuaishou interstitial ad and shows it over the activity as soon as it arrives, reporting
 * to an AdCallBackListener. init checks params, runs adInit to set up the SDK with the app id,
 * then calls requestInterstitialAd. The isAdRequesting flag lets only one load run at a time. The
 * load callback stores the first ad in mKsInterstitialAd and calls showInterstitialAd, which
 * attaches the interaction callbacks and displays the ad with sound on and landscape off. The
 * listener gets close on close or dismiss, success on finish or skip, and error on load, playback
 * or input failures.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSInScreenAdUtils {
    private final String TAG = "KSSplashAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private boolean reqPermission;

    // 是否正在请求广告
    private boolean isAdRequesting = false;

    /**
     * Holds the ad from the latest successful load; it is set to null at the start of each request
     * so an earlier ad is not reused.
     */
    private KsInterstitialAd mKsInterstitialAd;

    private AdCallBackListener listener;

    public KSInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout splashAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = splashAdContainer;
        this.listener = listener;
    }

    /**
     * Entry point, to be called after construction. With a null listener, a null params throws
     * into the catch below and is only logged.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener != null) {
                    listener.error("广告id不合法...");
                } else {
                    throw new Exception("广告id不合法...");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            // adInit catches its own exceptions, so the request still goes out after an SDK init
            // failure.
            adInit();
            requestInterstitialAd();
        } catch (Exception e) {
            // A request that threw (such as for a non-numeric code id) is not in flight.
            isAdRequesting = false;
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    private void adInit() {
        try {
            KsAdSDK.init(context, new SdkConfig.Builder().appId(params.getAdAppId()).appName("应用" + params.getAdAppId()).showNotification(true).build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    /**
     * Public, so callers can request again. A call made while a load is pending returns at once
     * without telling the listener. The flag is cleared in onError and onInterstitialAdLoad, so a
     * new request becomes possible once the SDK answers.
     */
    public void requestInterstitialAd() {
        if (isAdRequesting) {
            return;
        }
        isAdRequesting = true;
        // 缓存数据之前先清空之前的广告数据
        mKsInterstitialAd = null;
        //传入代码位ID，和相应的参数，创建出KsScene对象
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId())).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("插屏广告请求失败" + code + msg);
                isAdRequesting = false;
                if (listener != null) {
                    listener.error("插屏广告请求失败" + code + msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Reports only how many ads were filled; display waits for onInterstitialAdLoad.
                showTips("插屏广告请求填充个数 " + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                // Cleared before the list check, so even an empty result allows a later request.
                isAdRequesting = false;
                // A null or empty list ends the request with no display and no listener call.
                if (adList != null && adList.size() > 0) {
                    mKsInterstitialAd = adList.get(0);
                    showTips("插屏广告请求成功");
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true) // 是否有声播放
                            .showLandscape(false) // 是否支持横屏播放
                            .build();
                    // The ad is shown as soon as it loads rather than kept for later.
                    showInterstitialAd(videoPlayConfig);
                }
            }
        });
    }

    private void showInterstitialAd(KsVideoPlayConfig config) {
        // With no stored ad, the else branch reports an error to the listener instead of showing
        // anything.
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    showTips("插屏广告曝光");
                }

                // Both onAdClosed and onPageDismiss report close to the listener, each with its
                // own message.
                public void onAdClosed() {
                    showTips("用户点击插屏关闭按钮");
                    if (listener != null) {
                        listener.close("用户点击插屏关闭按钮");
                    }
                }

                public void onPageDismiss() {
                    Log.i(TAG, "插屏广告关闭");
                    showTips("插屏广告关闭");
                    if (listener != null) {
                        listener.close("插屏广告关闭");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    showTips("插屏广告播放出错");
                    if (listener != null) {
                        listener.error("插屏广告播放出错");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("插屏广告播放完成");
                    if (listener != null) {
                        listener.success("onVideoPlayEnd 插屏广告播放完成");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("插屏广告播放开始");
                }

                // A skip is reported as success, the same as a full play.
                @Override
                public void onSkippedAd() {
                    showTips("插屏广告播放跳过");
                    if (listener != null) {
                        listener.success("插屏广告播放跳过");
                    }
                }
            });
            // Displays over the given activity using the config built in the load callback; the
            // listener above was attached first, so it is in place when the ad is shown.
            mKsInterstitialAd.showInterstitialAd(activity, config);
        } else {
            showTips("暂无可用插屏广告，请等待缓存加载或者重新刷新");
            if (listener != null) {
                listener.error("暂无可用插屏广告，请等待缓存加载或者重新刷新");
            }
        }
    }

    void showTips(String tips) {
        Log.d(TAG, "showTips " + tips);
    }
}
