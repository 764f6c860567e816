/*
 * Loads an interstitial ad and shows it full-screen as soon as it arrives. init checks params,
 * initializes the shared SDK manager and calls getIAD. getIAD destroys any previous ad, builds a
 * new one with a default video option and a play policy derived from it, and starts loading.
 * onADReceive then calls showAD. No-ad, close and render outcomes are passed on to the caller's
 * AdCallBackListener.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class GDTInScreenAdUtils {
    private static final String TAG = "GDTInScreenAdUtils";
    private UnifiedInterstitialAD iad;
    private Context context;
    private Activity activity;
    private ReqAdParamBean params;
    private AdCallBackListener listener;

    public GDTInScreenAdUtils(Context context, Activity activity, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Exceptions thrown here are only logged and never reach the listener. A null params with no
     * listener also ends up in that catch.
     */
    public void init() {
        try {
            if(params == null){
                if(listener == null)
                    throw new Exception("参数错误...");
                listener.error("参数错误...");
                return;
            }

            GDTADManagerHolder.init(context,params.getAdAppId());
            getIAD();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : "+e.getMessage());
        }
    }

    /**
     * 销毁旧的插屏广告，创建新的并开始加载。
     */
    private UnifiedInterstitialAD getIAD() {
        // Closing and destroying the previous ad first keeps one interstitial per helper. After
        // this block iad is always null, so the next branch always runs.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(activity, params.getAdCodeId(), getListener());
            VideoOption option = new VideoOption.Builder().build();
            iad.setVideoOption(option);
            // The policy comes from the built option's autoplay value through getVideoPlayPolicy,
            // which reads the WiFi state only when that value is 0.
            iad.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), context));
            iad.loadAD();
        }
        return iad;
    }

    /**
     * Returns 1 or 2 unchanged. It turns 0 into 1 when WiFi is connected, or into 2 when WiFi is
     * not connected or its info is null. Any other value becomes 0. For example, 0 on mobile data
     * gives 2.
     */
    public int getVideoPlayPolicy(int autoPlayPolicy,Context context) {
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // 未连接 WiFi 时返回 2，否则返回 1
            return (activeInfo == null || !activeInfo.isConnected()) ? 2 : 1;
        } else if (autoPlayPolicy == 2) {
            return 2;
        }
        return 0;

    }

    /**
     * Shows the ad only when it exists and isValid agrees; otherwise it only logs, with no
     * listener callback.
     */
    private void showAD() {
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        }
    }

    /**
     * Same guard as showAD, but the ad is displayed as a popup window instead of full screen.
     */
    private void showAsPopup() {
        if (iad != null && iad.isValid()) {
            iad.showAsPopupWindow();
        } else {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
        }
    }

    private UnifiedInterstitialADListener getListener() {
        return new UnifiedInterstitialADListener() {


            // Shows the ad as soon as it arrives; the getAdPatternType result is not kept.
            @Override
            public void onADReceive() {
                Log.e(TAG, " onADReceive --");
                iad.getAdPatternType(); // 插屏大图广告可以通过该方法判断视频或非视频
                showAD();
            }


            @Override
            public void onVideoCached() {
                Log.e(TAG, " onVideoCached --");
            }


            @Override
            public void onNoAD(AdError adError) {
                // The listener gets the error code and message joined without a separator.
                Log.e(TAG, " onADReceive --"+adError.getErrorMsg());
                if (listener != null) {
                    listener.error("code = " + adError.getErrorCode() + "error : " + adError.getErrorMsg());
                }
            }


            @Override
            public void onADOpened() {
                Log.e(TAG, " onADOpened --");
            }


            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }


            @Override
            public void onADClicked() {
                Log.d(TAG, " onADClicked --");
            }


            @Override
            public void onADLeftApplication() {
                Log.d(TAG, " onADLeftApplication --");
            }


            @Override
            public void onADClosed() {
                Log.d(TAG, " onADClosed --");
                if(listener != null){
                    listener.close("close");
                }
            }


            // Render outcomes map to success and fail on the listener, each carrying the fixed
            // text close.
            @Override
            public void onRenderSuccess() {
                if(listener != null){
                    listener.success("close");
                }
            }

            @Override
            public void onRenderFail() {
                Log.d(TAG, " onRenderFail --");
                if(listener != null){
                    listener.fail("close");
                }
            }

        };
    }

}
