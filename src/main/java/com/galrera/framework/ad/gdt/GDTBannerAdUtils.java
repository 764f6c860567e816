/*
 * Shows a banner ad that refreshes itself, inside a container the caller supplies. The caller
 * builds the helper and calls init. init checks params and the container, applies any positive
 * size from params and initializes the shared SDK manager. It then builds a fresh banner view in
 * the container and starts its load. Results reach the caller's AdCallBackListener through
 * getListener. A close from the ad, or a call to closeBanner, empties the container and destroys
 * the view, and bv stays null until init runs again.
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

public class GDTBannerAdUtils {
    public static final String TAG = "GDTBannerAdUtils";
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

    public GDTBannerAdUtils(Context context, Activity activity, ViewGroup bannerContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.params = params;
        this.listener = listener;
    }

    public void init() {
        try {
            // With no listener, the exception thrown here is caught below and only logged, because
            // the catch also finds listener null.
            if (params == null) {
                if (listener == null)
                    throw new Exception("参数错误...");
                listener.error("参数错误...");
                return;
            }

            if (bannerContainer == null) {
                if (listener == null)
                    throw new Exception("显示内容的容器不能为空...");
                listener.error("显示内容的容器不能为空...");
                return;
            }

            if (params.getWidth() > 0)
                width = params.getWidth();

            if (params.getHeight() > 0)
                height = params.getHeight();

            // Initializes the shared SDK manager on the first successful call only; later calls
            // pass through with no effect.
            GDTADManagerHolder.init(context, params.getAdAppId());
            getBanner();
            showBanner();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error : " + e.getMessage());
            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }

    /**
     * Replaces any earlier banner: the old view is detached and destroyed before a new one is
     * made, so repeated init calls do not stack banner views from this helper.
     */
    private UnifiedBannerView getBanner() {
        if(bv != null){
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(activity, params.getAdCodeId(), getListener());
        // 30秒刷新一次广告
        bv.setRefresh(30);
        // getWHParams returns null only when both width and height are zero; in that case the
        // screen-based size from getUnifiedBannerLayoutParams is used.
        bannerContainer.addView(bv, getWHParams() != null ? getWHParams() : getUnifiedBannerLayoutParams(activity));
        return bv;
    }

    /**
     * Starts the request for bv. If bv is null it only logs, and the caller gets no listener
     * callback.
     */
    public void showBanner() {
        if (bv == null) {
            Log.e(TAG, "showBanner -- 广告未初始化...");
            return;
        }
        /** 发起广告请求，收到广告数据后会展示数据    **/
        bv.loadAD();
    }

    /**
     * Sizes the banner to the full screen width at a 6.4:1 ratio. For example, a 1080 px wide
     * screen gives 1080 / 6.4 = 168.75, rounded to 169 px high. A null container falls back to
     * match-parent width and wrap-content height.
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        if (bannerContainer == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 按屏幕宽度和 6.4:1 的比例计算尺寸
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int height = Math.round(point.x / 6.4f);
        return new ViewGroup.LayoutParams(point.x, height);
    }

    private FrameLayout.LayoutParams getWHParams() {
        if (height == 0 && width == 0) {
            return null;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        return lp;
    }

    /**
     * Removes every child of the container, not only the banner, then destroys bv and clears it,
     * so a later showBanner only logs.
     */
    public void closeBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    private UnifiedBannerADListener getListener() {
        return new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, " onNoAD --");
                if (listener != null) {
                    // The code and message are joined with no separator, so the caller receives
                    // text shaped like code = 12error : msg.
                    listener.error("code = " + adError.getErrorCode() + "error : " + adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Log.e(TAG, " onADReceive --");
                if (listener != null) {
                    listener.success("success");
                }
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, " onADExposure --");
            }

            // Tears the view down before notifying, so the listener sees an empty container and a
            // null bv.
            @Override
            public void onADClosed() {
                Log.e(TAG, " onADClosed --");
                closeBanner();
                if (listener != null) {
                    listener.close("close");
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
