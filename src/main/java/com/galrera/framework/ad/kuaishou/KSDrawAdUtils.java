/*
 * Loads Kuaishou draw ads and places the first one's view in a FrameLayout supplied by the caller,
 * passing playback events on to an AdCallBackListener. init checks params, calls adInit to set up
 * the SDK with the app id, then calls requestAd, which asks for params.getAdCount() ads. The
 * asynchronous load callback hands the first ad to showAd. showAd registers the interaction
 * callbacks, then fetches the ad view and attaches it. The listener gets success only when the
 * video finishes playing, and error on load or playback failures.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSDrawAdUtils {
    private final String TAG = "KSVideoAdUtils";
    private Activity activity;
    private Context context;
    private ReqAdParamBean params;
    private FrameLayout mVideoContainer;
    private boolean reqPermission;

    private AdCallBackListener listener;

    private int adCound = 1;

    public KSDrawAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout videoContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mVideoContainer = videoContainer;
        this.listener = listener;
    }

    /**
     * Must run before any ad can appear. When params is null and there is no listener, the thrown
     * Exception is caught just below and only logged. Exceptions from requestAd end up here too,
     * for example a non-numeric code id.
     */
    public void init() {
        try {
            if (params == null) {
                if (listener != null) {
                    listener.error("请求参数不合法");
                } else {
                    throw new Exception("请求参数不合法");
                }
                return;
            }
            reqPermission = params.isReqPermission();
            // adInit catches its own exceptions, so the request is still attempted after an SDK
            // init failure.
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
                .adNum(params.getAdCount()) // 请求条数
                .build();

        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("广告数据请求失败" + code + msg);
                if (listener != null) {
                    listener.error("广告数据请求失败" + code + msg);
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> adList) {
                // A null or empty result is only logged; the listener hears nothing in this case.
                if (adList == null || adList.isEmpty()) {
                    showTips("广告数据为空");
                    return;
                }
                showAd(adList.get(0));
            }
        });
    }

    private void showAd(KsDrawAd drawAd) {
        // 设置广告交互回调监听
        drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {// 广告点击
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {// 广告曝光
                showTips("广告曝光回调");
            }

            @Override
            public void onVideoPlayStart() {// 广告视频播放开始
                showTips("广告视频开始播放");
            }

            @Override
            public void onVideoPlayPause() {// 广告视频播放暂停
                showTips("广告视频暂停播放");
            }

            @Override
            public void onVideoPlayResume() {// 广告视频播放暂停恢复
                showTips("广告视频恢复播放");
            }

            @Override
            public void onVideoPlayEnd() {// 广告视频播放结束
                showTips("广告视频播放结束");
                if (listener != null) {
                    listener.success("广告视频播放结束");
                }
            }

            @Override
            public void onVideoPlayError() {// 广告视频播放出错
                showTips("广告视频播放出错");
                if (listener != null) {
                    listener.error("广告视频播放出错");
                }
            }
        });
        View drawView = drawAd.getDrawView(activity);
        // The view is attached only while the activity is not finishing; the container is cleared
        // first so it holds at most one draw view.
        if (drawView != null && !activity.isFinishing()) {
            mVideoContainer.removeAllViews();
            mVideoContainer.addView(drawView);
        }
    }


    void showTips(String tips) {
        Log.d(TAG, "showTips " + tips);
    }
}
