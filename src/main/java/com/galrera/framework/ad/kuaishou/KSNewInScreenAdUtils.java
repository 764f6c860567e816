/*
 * Loads a Kuaishou full-screen video ad and plays it as soon as it arrives. init validates params,
 * initialises the SDK and calls requestFullScreenAd, whose load callback stores the first returned
 * ad in mFullScreenVideoAd and plays it in portrait or landscape depending on mIsShowPortrait.
 * showFullScreenVideoAd attaches an interaction listener before playing: a finished video becomes
 * listener.success, a skip or page dismiss becomes listener.close, and a playback error becomes
 * listener.error. mFullScreenVideoAd is the state shared between loading and playing, and each
 * request clears it before loading.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSNewInScreenAdUtils {
    private String TAG="KSNewInScreenAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;

    private FrameLayout mSplashAdContainer;
    private AdCallBackListener listener;
    private boolean reqPermission;

    /**
     * Latest loaded ad; it is null from the start of each request until its load callback stores
     * the first result.
     */
    private KsFullScreenVideoAd mFullScreenVideoAd;
    // 是否展示竖屏广告，默认为true
    private boolean mIsShowPortrait = true;
    private int screenOrientation=0;

    public KSNewInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mSplashAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mSplashAdContainer = mSplashAdContainer;
        this.listener = listener;
    }

    //判断传入的信息是否合法，进行广告的加载
    public void init() {
        try {
            if (params == null) {
                if (listener == null) {
                    throw new Exception("广告id不合法...");
                } else {
                    listener.error("广告id不合法...");
                }
                return;
            }
            reqPermission=params.isReqPermission();

            adInit();
            // Called inside init's try, so a code id that Long.valueOf cannot parse is logged and
            // sent to listener.error.
            requestFullScreenAd();
        } catch (Exception e) {
            Log.e(TAG, "error" + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }

        }
    }

    //sdk的初始化
    private void adInit() {
        try {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(params.getAdAppId())
                    .appName("应用"+params.getAdAppId())
                    .showNotification(true).build());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"error : "+e.getMessage());
            if(listener!=null){
                listener.error("error"+e.getMessage());
            }

        }
    }

    //请求全屏视频广告，加载前先置空
    public void requestFullScreenAd() {
        // If this request then fails, a later call to realShowPortrait or realShowLandscape finds
        // null and only logs, instead of playing the previous ad.
        mFullScreenVideoAd = null; // 加载广告前先设置成null
        // 加载广告
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {

                showTips("全屏视频广告请求失败" + code + msg);
                if (listener != null) {
                    listener.error("全屏视频广告请求失败" + code + msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // The fill count is only logged.
                showTips("全屏视频广告请求填充个数 " + adNumber);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // A null or empty list does nothing at all: no log line and no listener call.
                if (list != null && list.size() > 0) {
                    mFullScreenVideoAd = list.get(0);
                    showTips("全屏视频广告请求成功");
                    // mIsShowPortrait is private and never reassigned in this class, so loads
                    // always take the portrait path.
                    if (mIsShowPortrait) {
                        realShowPortrait();
                    } else {
                        realShowLandscape();
                    }
                }
            }
        });
    }

    // 竖屏播放
    public void realShowPortrait() {
        // Passes no play config, whereas the landscape path passes one with showLandscape set.
        showFullScreenVideoAd(null);
    }

    // 横屏播放
    public void realShowLandscape() {
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(true)
                .build();
        showFullScreenVideoAd(videoPlayConfig);
    }

    //播放全屏视频广告
    private void showFullScreenVideoAd(KsVideoPlayConfig videoPlayConfig) {
        // Plays only a loaded ad that the SDK still reports as enabled, with the listener attached
        // before the show call.
        if (mFullScreenVideoAd != null && mFullScreenVideoAd.isAdEnable()) {
            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("全屏视频广告点击");

                }

                @Override
                public void onPageDismiss() {
                    showTips("全屏视频广告关闭");
                    if (listener != null) {
                        listener.close("全屏视频广告关闭");
                    }


                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    showTips("全屏视频广告播放出错");
                    if (listener != null) {
                        listener.error("全屏视频广告播放出错");
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("全屏视频广告播放完成");
                    if (listener != null) {
                        // Success is reported only when playback runs to its end.
                        listener.success("全屏视频广告播放完成");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("全屏视频广告播放开始");
                }

                @Override
                public void onSkippedVideo() {
                    showTips("全屏视频广告播放跳过");
                    if (listener != null) {
                        listener.close("全屏视频广告播放跳过");
                    }
                }
            });
            mFullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        } else {
            // This case is only logged; the listener gets no callback.
            showTips("暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }

    void showTips(String msg) {
        Log.d(TAG, "showTips " + msg);
    }
}
