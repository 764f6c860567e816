/*
 * Loads one Kuaishou feed ad and shows it as a banner inside a FrameLayout supplied by the caller,
 * reporting results through an AdCallBackListener. init checks the parameters and the container,
 * then runs adInit to set up the SDK with the app id, and requestAd to start an asynchronous
 * feed-ad load. The load callback sets up video playback and passes the first ad to showAd. showAd
 * wires the click, exposure and dislike callbacks, then swaps the ad view into the container. The
 * listener gets error for bad input, load failures and exceptions, success on exposure, and close
 * on dislike.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSBannerAdUtils {

    private final String TAG = "KSBannerAdUtils";

    private Activity activity;
    private Context context;
    private ReqAdParamBean params;
    private FrameLayout mAdContainer;
    private boolean reqPermission;

    /**
     * Number of ads asked for in each request; only the first ad returned is displayed.
     */
    private int adCound = 1;
    /**
     * Scene width sent with the load request; it stays 600 unless params supplies a positive
     * width.
     */
    private int width = 600;

    private AdCallBackListener listener;

    public KSBannerAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mAdContainer = mAdContainer;
        this.listener = listener;
    }

    /**
     * Entry point, to be called after construction. With a null listener, a failed check throws
     * into the catch below, so the problem is only logged. Exceptions from requestAd also land in
     * that catch, such as Long.valueOf rejecting a non-numeric code id.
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
            // Example: a width of 0 or -1 keeps 600, while 720 replaces it.
            if (params.getWidth() > 0) {
                width = params.getWidth();
            }
            if (mAdContainer == null) {
                if (listener != null) {
                    listener.error("内容组件为空...");
                } else {
                    throw new Exception("内容组件为空...");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            // adInit catches its own exceptions, so requestAd still runs after an SDK init
            // failure, even though the listener has already received an error.
            adInit();
            requestAd();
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
            KsAdSDK.init(context, new SdkConfig.Builder().appId(params.getAdAppId()).appName("应用" + params.getAdAppId()).showNotification(true).build());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error" + e.getMessage());
            }
        }
    }

    private void requestAd() {
        //传入代码位ID，和相应的参数，创建出KsScene对象
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .width(width)
                .adNum(adCound)
                .build();
        // Results arrive later through this callback; each failure path logs and then reports
        // error to the listener.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("广告数据请求失败" + code + msg);
                if (listener != null) {
                    listener.error("广告数据请求失败" + code + msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    showTips("广告数据为空");
                    if (listener != null) {
                        listener.error("广告数据为空");
                    }
                    return;
                }
                // Only the first ad is used, even if the list holds more.
                KsFeedAd ad = adList.get(0);
                // 设置视频播放配置
                ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false) // 是否有声播放
                        .dataFlowAutoStart(true) // 非WiFi网络是否自动播放
                        .build());
                showAd(ad);
            }
        });
    }

    private void showAd(KsFeedAd ksFeedAd) {
        // 设置广告点击和曝光回调
        ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                if (listener != null) {
                    listener.success("广告曝光回调");
                }
            }

            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                // Dislike empties the container so the ad disappears before close is reported.
                mAdContainer.removeAllViews();
                if (listener != null) {
                    listener.close("广告不喜欢回调");
                }
            }
        });

        View feedView = ksFeedAd.getFeedView(activity);
        // The view is attached only while the activity is not finishing; otherwise the ad is
        // dropped with no listener call.
        if (feedView != null && !activity.isFinishing()) {
            // Clearing first means repeated loads never stack: the container holds at most one ad
            // view.
            mAdContainer.removeAllViews();
            mAdContainer.addView(feedView);
        }
    }

    void showTips(String message) {
        Log.d(TAG, "showTips " + message);
    }

}
