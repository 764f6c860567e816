/*
 * Loads a batch of Kuaishou feed ads and hands them back by appending them to a list the caller
 * owns, without putting anything on screen. init checks the request parameters, takes a width and
 * a capped ad count from them, initialises the SDK and starts the feed request. The load callback
 * configures each ad's video playback, wraps it in an AdExpressInfo tagged with the platform from
 * params and appends it to the shared list, then reports one success. Errors raised during init
 * are logged and passed to listener.error when a listener is set.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.AdExpressInfo;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class KSNativeAdListLoadUtils {
    private String TAG="KSNativeAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    /**
     * Number of ads asked for; it stays 1 unless params give a positive count, and init caps it.
     */
    private  int adCount=1;
    /**
     * Caller-owned list that receives the loaded ads; it is only appended to, so a second
     * successful load adds to the entries already there.
     */
    private List<AdExpressInfo> mTTAds;
    private AdCallBackListener listener;

    /**
     * Default width, replaced only by a positive width from params.
     */
    private int width=600;

    public KSNativeAdListLoadUtils(Context context, Activity activity, ReqAdParamBean params, List<AdExpressInfo> mTTAds, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mTTAds=mTTAds;
        this.listener = listener;
    }

    //判断传入的信息是否合法，进行广告的加载
    public void init() {
        try {
            // Without params nothing can be requested: with a listener the error goes to it,
            // otherwise the thrown exception is logged by the catch below, and either way the SDK
            // is not touched.
            if (params == null) {
                if (listener == null) {
                    throw new Exception("广告id不合法...");
                } else {
                    listener.error("广告id不合法...");
                }
                return;
            }
            if(params.getWidth()>0){
                width = params.getWidth();
            }
            if (params.getAdCount() > 0) {
                // For example a count of 8 becomes 5 and 3 stays 3, while 0 or a negative count
                // leaves the default of 1.
                adCount = params.getAdCount();
                //最大5个 ks的
                if(adCount>5){
                    adCount = 5;
                }

            }
            // The SDK is initialised before the request because requestAd gets its loader from
            // KsAdSDK; adInit catches its own exceptions, so the request still runs after a failed
            // init.
            adInit();
            requestAd();
        } catch (Exception e) {
            Log.e(TAG,"error"+e.getMessage());
            e.printStackTrace();
            if(listener!=null){
                listener.error("error"+e.getMessage());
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


    //调用广告请求方法,获取广告
    private void requestAd() {

        // Long.valueOf throws on a code id that is not a number; since this runs inside init's
        // try, that lands in init's catch and listener.error.
        KsScene scene = new KsScene.Builder(Long.valueOf(params.getAdCodeId()))
                .width(width)
                .adNum(adCount) // 请求广告数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {


            public void onError(int code, String msg) {
                showTips("广告数据请求失败" + code + msg);
                if(listener!=null){
                    listener.error("广告数据请求失败" + code + msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty result counts as a failure, so the list is left unchanged and
                // success is not called.
                if (list != null && !list.isEmpty()) {
                    for (KsFeedAd feedAd : list) {
                        feedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(false)// 设置广告播放视频时是否静音，true-开启，false-静音
                                .dataFlowAutoStart(true)  // 非wifi状态下，是否开启流量播放
                                .build());

                        AdExpressInfo adExpressInfo=new AdExpressInfo();
                        adExpressInfo.setAdInfo(feedAd);
                        // Each entry carries the platform value of the request that produced it.
                        adExpressInfo.setAdPlatform(params.getAdPlatform());
                        mTTAds.add(adExpressInfo);
                    }
                    if(listener!=null){
                        // Success fires once per batch after every ad has been added, so the list
                        // is complete when the listener runs.
                        listener.success("success");
                    }
                } else {
                    showTips("广告数据为空");
                    if(listener!=null){
                        listener.error("广告数据为空");
                    }
                }
            }

        });
    }


    //展示广告
    private void showAd(KsFeedAd mKsFeedAd) {

        // 广告交互监听
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                if(listener!=null){
                    listener.success("广告曝光回调");
                }
            }

            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                if(listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }
        });
        // 通过这行代码获取到FeedView
        View feedView = mKsFeedAd.getFeedView(activity);

        if (feedView != null && !activity.isFinishing()) {
        }
    }
    void showTips(String msg) {
        Log.d(TAG,"showTips "+msg);
    }
}
