/*
 * Shows a banner ad in a container, following the same steps as the banner helper. init checks
 * params and the container, applies positive sizes, initializes the shared SDK manager, rebuilds
 * the banner view and starts loading. It differs in what reaches the AdCallBackListener.
 * Exceptions in init are only logged, a missing view in showBanner is reported as an error, and a
 * failed load gives a fixed message. A received ad triggers no success callback.
 */
package com.galrera.framework.ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

public class GDTDrawAdUtils {
    public static final String TAG = "GDTDrawAdUtils";
    private Context context;
    private Activity activity;
    // 放置广告的视图容器
    private ViewGroup bannerContainer;
    private ReqAdParamBean params;
    private AdCallBackListener listener;
    private UnifiedBannerView bv;

    // 初始化广告实际宽高，默认为非常规的宽高
    private int width = 650;
    private int height = 100;

    /**
     * The argument order differs from the banner helper: params comes before the container.
     */
    public GDTDrawAdUtils(Context context, Activity activity, ReqAdParamBean params,ViewGroup container, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.bannerContainer = container;
        this.params = params;
        this.listener = listener;
    }

    public void init() {
        try {
            if (params == null) {
                if (listener == null)
                    throw new Exception("参数错误...");
                listener.error("参数错误...");
                return;
            }

            // A null container returns early here; otherwise addView in getBanner would throw into
            // the catch below.
            if(bannerContainer == null){
                if(listener == null)
                    throw new Exception("显示内容的容器不能为空...");
                listener.error("显示内容的容器不能为空...");
                return;
            }

            if(params.getWidth() > 0)
                width = params.getWidth();

            if(params.getHeight() > 0)
                height = params.getHeight();

            // Later calls reuse the manager from the first successful appId, since the holder
            // ignores every call after success.
            GDTADManagerHolder.init( context,params.getAdAppId());
            getBanner();
            showBanner();
        } catch (Exception e) {
            // Errors here are logged but not passed to the listener, so a caller waiting for a
            // callback hears nothing.
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
        }
    }

    /**
     * Destroys and detaches any previous banner, then builds a new one that refreshes every 30
     * seconds and adds it to the container.
     */
    private UnifiedBannerView getBanner() {
        if(bv != null){
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(activity, params.getAdCodeId(), getListener());
        // 30秒刷新一次广告
        bv.setRefresh(30);
        bannerContainer.addView(bv, getWHParams() != null ? getWHParams() : getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    public void showBanner(){
        if(bv == null){
            Log.e(TAG, "showBanner -- 广告未初始化...");
            if(listener != null){
                listener.error("showBanner -- 广告未初始化...");
            }
            return;
        }
        /** 发起广告请求，收到广告数据后会展示数据    **/
        bv.loadAD();
    }

    /**
     * Uses the full screen width at 6.4:1. For example, a 720 px wide screen gives 720 / 6.4 =
     * 112.5, rounded to 113 px high.
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        if(bannerContainer == null){
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 按屏幕宽度和 6.4:1 的比例计算尺寸
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int height = Math.round(point.x / 6.4f);
        return new ViewGroup.LayoutParams(point.x, height);
    }

    /**
     * Returns null only when both dimensions are zero, which sends getBanner to the screen-based
     * size.
     */
    private FrameLayout.LayoutParams getWHParams() {
        if (height == 0 && width == 0) {
            return null;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        return lp;
    }

    /**
     * Clears the whole container and destroys bv. Setting bv to null makes showBanner report an
     * error until getBanner runs again.
     */
    public void closeBanner(){
        if(bannerContainer != null){
            bannerContainer.removeAllViews();
        }

        if(bv != null){
            bv.destroy();
            bv = null;
        }
    }

    private UnifiedBannerADListener getListener() {
        return new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, " onNoAD --");
                // The SDK's error code and message are dropped; the listener only gets a fixed
                // failure text.
                if(listener != null){
                    listener.error("广告加载失败..");
                }
            }

            // Unlike onNoAD and onADClosed, a received ad is only logged and not reported to the
            // listener.
            @Override
            public void onADReceive() {
                Log.e(TAG, " onADReceive --");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }

            // Cleans up first, then tells the listener the ad was closed.
            @Override
            public void onADClosed() {
                Log.e(TAG, " onADClosed --");
                closeBanner();
                if(listener != null){
                    listener.close("广告关闭..");
                }
            }

            @Override
            public void onADClicked() {
                Log.e(TAG, " onADClicked --");
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG, " onADLeftApplication --");
            }

            @Override
            public void onADOpenOverlay() {
                Log.e(TAG, " onADOpenOverlay --");
            }

            @Override
            public void onADCloseOverlay() {
                Log.e(TAG, " onADCloseOverlay --");
            }
        };
    }
}
