/*
 * Loads a single Kuaishou feed ad and shows it straight away in a FrameLayout given by the caller.
 * init checks the params and the container, takes the width, initialises the SDK and starts the
 * feed request. The load callback takes the first ad, configures its video playback and passes it
 * to showAd, which registers the interaction listener and swaps the ad's view into the container.
 * Exposure is reported as listener.success, dislike empties the container and calls
 * listener.close, and load failures go to listener.error.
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

public class KSNativeAdUtils {
    private String TAG="KSNativeAdUtils";
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    /**
     * Always 1: unlike the list loader, this class never reads a count from params, so the scene
     * asks for a single ad.
     */
    private  int adCound=1;
    private FrameLayout mAdContainer;
    private AdCallBackListener listener;
    private boolean reqPermission;

    /**
     * Default width, replaced only by a positive width from params.
     */
    private int width=600;

    public KSNativeAdUtils(Context context, Activity activity, ReqAdParamBean params, FrameLayout mAdContainer, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.mAdContainer = mAdContainer;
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
            if(params.getWidth()>0){
                width = params.getWidth();
            }
            // A missing container aborts before SDK init; showAd and the dislike handler use
            // mAdContainer without null checks, so this check is what keeps them from failing.
            if(mAdContainer==null){
                if(listener==null){
                    throw new Exception("内容组件为空...");
                }else{
                    listener.error("内容组件为空...");
                }
                return;
            }
            reqPermission = params.isReqPermission();

            // adInit catches its own exceptions, so a failed SDK init still goes on to the
            // request.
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
                .adNum(adCound) // 请求广告数量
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
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is used even if the SDK returns more.
                    KsFeedAd mKsFeedAd = list.get(0);
                    mKsFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)// 设置广告播放视频时是否静音，true-开启，false-静音
                            .dataFlowAutoStart(true)  // 非wifi状态下，是否开启流量播放
                            .build());
                    // Nothing is reported on load itself; success comes later from onAdShow.
                    showAd( mKsFeedAd);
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
                mAdContainer.removeAllViews();
                if(listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }
        });
        // 通过这行代码获取到FeedView
        View feedView = mKsFeedAd.getFeedView(activity);

        // Nothing is attached if the SDK returns no view or the activity is finishing; clearing
        // first replaces any ad shown earlier in the same container.
        if (feedView != null && !activity.isFinishing()) {
            mAdContainer.removeAllViews();
            mAdContainer.addView(feedView);
        }
    }
    void showTips(String msg) {
        Log.d(TAG,"showTips "+msg);
    }
}
