/*
 * Loads a half-screen express interstitial ad and shows it as soon as it loads. init checks
 * params, initializes the shared SDK manager and calls loadAd. loadAd creates the ad with a
 * listener, sets the video options and starts the load. onAdLoaded then sets mIsLoaded and calls
 * showAD3. The caller's AdCallBackListener gets success or fail from rendering, close when the ad
 * closes, and error from load errors or init exceptions.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class GDTInScreenAd3Utils {
    private static final String TAG = "GDTInScreenAdUtils";
    private UnifiedInterstitialAD iad;
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;

    /**
     * Replaced on each loadAd call; showAD3 and the load callbacks use whichever instance is
     * current.
     */
    private ExpressInterstitialAD mExpressInterstitialAD;

    public GDTInScreenAd3Utils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void init() {
        try {
            if (params == null) {
                if(listener == null)
                    throw new Exception("参数错误...");
                listener.error("参数错误...");
                return;
            }

            GDTADManagerHolder.init( context, params.getAdAppId());
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : "+e.getMessage());
            if(listener != null){
                listener.error("error : "+e.getMessage());
            }
        }
    }

    /**
     * Set by the load callbacks and never reset, so after one successful load on this instance
     * they stay true for later loadAd calls.
     */
    private boolean mIsLoaded = false;
    private boolean mIsCached = false;
    private void loadAd() {
        mExpressInterstitialAD = new ExpressInterstitialAD(activity, params.getAdCodeId(), new ExpressInterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // Sets the flag, then shows at once; the ad is not held back for the caller to
                // show later.
                mIsLoaded = true;
                Log.i(TAG, "onAdLoaded: VideoDuration "
                        + mExpressInterstitialAD.getVideoDuration()
                        + ", ECPMLevel " + mExpressInterstitialAD.getECPMLevel());

                showAD3();
            }

            // Success is reported when the ad renders, not when it loads, so a loaded ad that
            // fails to render reaches the listener as fail.
            @Override
            public void onRenderSuccess() {
                if(listener != null){
                    listener.success("success");
                }
            }

            @Override
            public void onRenderFail() {
                if(listener != null){
                    listener.fail("onRenderFail");
                }
            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
                Log.i(TAG, "onVideoCached: ");
            }

            @Override
            public void onShow() {
                Log.i(TAG, "onShow: ");
            }

            @Override
            public void onExpose() {
                Log.i(TAG, "onExpose: ");
            }

            @Override
            public void onClick() {
                Log.i(TAG, "onClick: ");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete: ");
            }

            @Override
            public void onClose() {
                Log.i(TAG, "onClose: ");
                if(listener != null){
                    listener.close("close");
                }
            }

            @Override
            public void onError(AdError adError) {
                Log.i(TAG, "onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
                if(listener != null){
                    listener.error( "onError: code = " + adError.getErrorCode() + " msg = " + adError.getErrorMsg());
                }
            }
        });

        // Autoplays with sound in every network state and sets both video-duration limits to 0.
        mExpressInterstitialAD.setVideoOption(new VideoOption2.Builder()
                .setAutoPlayMuted(false)
                .setDetailPageMuted(false)
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.ALWAYS)
                .setMaxVideoDuration(0)
                .setMinVideoDuration(0)
                .build());
        mExpressInterstitialAD.loadHalfScreenAD();

        // Runs right after the load request, and only if mIsLoaded is already true. That needs
        // onAdLoaded to have fired earlier on this instance, or before loadHalfScreenAD returned.
        if(mExpressInterstitialAD != null && mIsLoaded){
            VideoAdValidity validity = mExpressInterstitialAD.checkValidity();
            switch (validity) {
                // An ad that was already shown or has expired ends loadAd here after logging.
                case SHOWED:
                case OVERDUE:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    return;
                // Falls through to VALID, so NONE_CACHE also logs; the isVideoAd result is
                // discarded.
                case NONE_CACHE:
                    mExpressInterstitialAD.isVideoAd();
                case VALID:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps a policy value. 1 and 2 are returned unchanged. 0 becomes 1 on a connected WiFi network
     * and 2 otherwise. Any other value gives 0. For example, 0 with WiFi off yields 2.
     */
    public int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // 未连接 WiFi 时返回 2，否则返回 1
            return (activeInfo == null || !activeInfo.isConnected()) ? 2 : 1;
        } else if (autoPlayPolicy == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Shows the half-screen ad over activity. It is reached from onAdLoaded, so the instance is
     * normally set, and the null branch only logs.
     */
    private void showAD3(){
        if (mExpressInterstitialAD != null) {
            mExpressInterstitialAD.showHalfScreenAD(activity);
        } else {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        }
    }
}
