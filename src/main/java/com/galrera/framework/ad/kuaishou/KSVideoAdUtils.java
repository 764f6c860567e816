/*
 * Loads a rewarded video ad through the KsAdSDK and plays it as soon as it loads, reporting
 * playback outcomes through the AdCallBackListener. After construction, init checks the params,
 * initializes the SDK with the app id and calls requestRewardAd. On load, the first ad is kept in
 * mRewardVideoAd and played immediately, in portrait or landscape according to mIsShowPortrait.
 * showRewardVideoAd attaches the interaction listener before starting playback, so close, error
 * and success callbacks come from playback events.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSVideoAdUtils {
    private boolean reqPermission;
    private String TAG = "KSVideoAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;
    private KsFullScreenVideoAd mFullScreenVideoAd;
    private KsRewardVideoAd mRewardVideoAd;
    private int screenOrientation = 1;
    /**
     * Chooses the show path once an ad loads. True runs realShowPortrait and false runs
     * realShowLandscape.
     */
    private boolean mIsShowPortrait = true;
    public KSVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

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
            // adInit catches its own exceptions, so even after an init failure is reported,
            // requestRewardAd still runs.
            adInit();
            requestRewardAd();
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

    public void requestRewardAd() {
        // Cleared before each request, so a failed or empty load cannot cause an earlier ad to be
        // shown again.
        mRewardVideoAd = null;
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .screenOrientation(screenOrientation)
                .build();
        // onError reports error. onRewardVideoAdLoad plays the ad at once, so a single
        // requestRewardAd call covers both loading and showing.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("激励视频广告请求失败" + code + msg);
                if (listener != null) {
                    listener.error("激励视频广告请求失败" + code + msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                showTips("激励视频广告请求结果返回 " + adNumber);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                // Only the first ad in the list is used. A null or empty list leaves
                // mRewardVideoAd null and sends nothing to the listener.
                if (adList != null && adList.size() > 0) {
                    mRewardVideoAd = adList.get(0);
                    showTips("激励视频广告请求成功");
                    if (mIsShowPortrait) {
                        realShowPortrait();
                    } else {
                        realShowLandscape();
                    }
                }
            }
        });
    }

    /**
     * The portrait path passes no play config. The landscape path below builds one with
     * showLandscape set to true.
     */
    public void realShowPortrait() {
        showRewardVideoAd(null);
    }
    public void realShowLandscape() {
        showRewardVideoAd(new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build());
    }

    private void showRewardVideoAd(KsVideoPlayConfig config) {
        // An absent or disabled ad is only logged, and the listener receives no callback in this
        // case.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            showTips("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        // Set before showRewardVideoAd so playback events reach it. Dismissing the page reports
        // close, a play error reports error and play end reports success. Clicks, play start and
        // reward verification are only logged.
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                showTips("激励视频广告关闭");
                if (listener != null) {
                    listener.close("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                showTips("激励视频广告播放出错");
                if (listener != null) {
                    listener.error("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                showTips("激励视频广告播放完成");
                if (listener != null) {
                    listener.success("激励视频广告播放完成");
                }
            }

            @Override
            public void onVideoPlayStart() {
                showTips("激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                showTips("激励视频广告获取激励");
            }
        });
        mRewardVideoAd.showRewardVideoAd(activity, config);
    }

    /**
     * 打印日志
     */
    void showTips(String content) {
        Log.d(TAG, "showTips " + content);
    }
}
