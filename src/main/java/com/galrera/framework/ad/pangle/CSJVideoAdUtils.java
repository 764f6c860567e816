/*
 * init checks params and initialises the SDK through TTAdManagerHolder. It then creates a
 * TTAdNative for the activity, requesting permissions first if params asks, and sends one reward
 * video request. The load callback, and the cached callback that takes an ad, both hand the ad to
 * showRewardAd. showRewardAd shows it, attaches the interaction and download listeners, and then
 * drops it from mttRewardVideoAd. mttRewardVideoAd and shownRewardVideoAd are the state shared
 * between these callbacks and showRewardAd.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;
import com.galrera.framework.base.UIUtils;

/**
 * Loads one reward video and shows it as soon as it arrives. The listener gets success on close
 * once the reward was verified, fail on a close without it (a skipped video), and error on any
 * failure, each with an empty message; details are only in the log.
 */
public class CSJVideoAdUtils {
    private String TAG = "CSJVideoAdUtils";
    private Context context;
    private Activity activity;
    private AdCallBackListener listener;
    private ReqAdParamBean params;

    /**
     * Copied from params in init. When it is true, permissions are requested before the TTAdNative
     * is created.
     */
    private boolean reqPermission;
    //Adnet used
    private TTAdNative mTTAdNative;
    // reward Ad
    private TTRewardVideoAd mttRewardVideoAd;
    // the ad showRewardAd showed last, so a later callback with the same ad does not show it again
    private TTRewardVideoAd shownRewardVideoAd;

    /**
     * Only stores the arguments. This class takes no container, as the SDK shows the video itself
     * on the activity.
     */
    public CSJVideoAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Only params is checked here. Any exception in the later steps lands in the catch, which logs
     * it and reports an empty error.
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
            reqPermission = params.isReqPermission();
            adInit();
            initTTSDKConfig();
            loadExpressAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("");
            }
        }
    }

    /**
     * step1:初始化sdk
     */
    private void adInit() {
        // Errors are reported but not rethrown, so init still runs initTTSDKConfig and
        // loadExpressAd.
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("");
            }
        }
    }

    /**
     * step2:create  ad  and  permission
     */
    private void initTTSDKConfig() {
        // Both the permission request and createAdNative are given the Activity, not the Context.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        if (reqPermission) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        }
        //step2:创建TTAdNative对象。
        mTTAdNative = ttAdManager.createAdNative(activity);
    }

    /**
     * step3:load  ad
     */
    private void loadExpressAd() {
        // Reward name, amount 3, user id and media extra are fixed values. The express size is the
        // screen width in dp by UIUtils.getHeight for the activity, and the orientation is 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setRewardName("金币")//奖励的名称
                .setRewardAmount(3)   //奖励的数量
                //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), UIUtils.getHeight(activity))
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        // Download type 1 is set only when params asks for a download popup.
        if(params.isDownloadPopup()){
            adSlot.setDownloadType(1);
        }
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                if (listener != null) {
                    listener.error("");
                }
            }

            // This variant without arguments only logs. Showing is left to onRewardVideoAdLoad and
            // the overload below.
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            // No @Override is present. When called with an ad that was not yet shown, it stores
            // and shows the ad the same way onRewardVideoAdLoad does.
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached（ad）");
                // onRewardVideoAdLoad has already shown this ad.
                if (ad != shownRewardVideoAd) {
                    mttRewardVideoAd = ad;
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // Shows at once on load. For example, a load followed by a cache callback for the
                // same ad shows it once, because the overload above finds it in
                // shownRewardVideoAd.
                mttRewardVideoAd = ad;
                showRewardAd();
            }
        });

    }


    //step5:在获取到广告后展示
    public void showRewardAd() {
        // Public, so a caller can also invoke it. With nothing loaded, or after the ad was already
        // shown and cleared, it only logs.
        if (mttRewardVideoAd != null) {
            //step6:在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
            //该方法直接展示广告，如果展示失败请查看日志
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            //step7:视频播放完成或者跳过
            rewardAdListener(mttRewardVideoAd);
            // Cleared so this method cannot show the same loaded ad twice; onRewardVideoCached(ad)
            // checks shownRewardVideoAd before it sets the ad back.
            shownRewardVideoAd = mttRewardVideoAd;
            mttRewardVideoAd = null;
        } else {
            Log.e(TAG, "Callback --> showRewardAd 未加载广告 ");
        }
    }

    /**
     * Each call creates a fresh interaction listener, so rewardVerified starts false for every ad.
     * showRewardAd attaches it just after calling showRewardVideoAd.
     */
    public void rewardAdListener(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // set by onRewardVerify
            private boolean rewardVerified;

            @Override
            public void onAdShow() {
                Log.e(TAG, "Callback --> onAdShow show 视频广告展示回调");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e(TAG, "Callback --> onAdVideoBarClick bar click 广告的下载b");
            }

            @Override
            public void onAdClose() {
                // Success only once the reward was verified; a skipped video closes as fail.
                if (listener != null) {
                    // For example, onRewardVerify(true, ...) followed by a close gives success. A
                    // close with no verify call, or with a false verify, gives fail.
                    if (rewardVerified) {
                        listener.success("");
                    } else {
                        listener.fail("");
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "Callback --> onVideoComplete complete 视频播放完成");
            }

            @Override
            public void onVideoError() {
                Log.e(TAG, "Callback --> onVideoError error 视频广告播放错误");
                // A playback error reports error. If onAdClose follows, it still reports success
                // or fail according to rewardVerified.
                if (listener != null) {
                    listener.error("");
                }
            }

            @Override
            public void onSkippedVideo() {
                // Skipping only logs. The outcome is decided at close.
                Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            }


            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Keeps the last value given, so a later false replaces an earlier true.
                rewardVerified = rewardVerify;
            }
        });
        // Download progress is only logged under the tag DML. Nothing reaches the listener.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onIdle() {
            }
        });
    }
}
