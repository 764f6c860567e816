/*
 * Loads one Pangle native express ad into a FrameLayout supplied by the caller and reports the
 * outcome to an AdCallBackListener. init checks the inputs, then runs three steps in order: SDK
 * init through TTAdManagerHolder, creation of the TTAdNative with an optional permission request,
 * and the load request. A loaded ad gets its interaction listener, its dislike callback and, for
 * download ads, a download listener before render is called. A successful render puts the view
 * into the container. The load-error, render-success and dislike callbacks all work on that one
 * container, clearing it, filling it or hiding it.
 */
package com.galrera.framework.ad.pangle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.galrera.framework.ad.AdCallBackListener;
import com.galrera.framework.ad.ReqAdParamBean;

import java.util.List;

public class CSJNativeAdUtils {
    private String TAG = "CSJNativeAdUtils";
    private TTAdNative mTTAdNative;
    private Context context;
    private Activity activity;
    //已加载的广告数据
    private TTNativeExpressAd mTTAd;
    //用于控制演示逻辑,防止多次展示
    private boolean mHasShowDownloadActive = false;
    private FrameLayout mExpressContainer;
    /**
     * Default accepted size for the ad slot is width 350 and height 0. init replaces each value
     * only when params gives a nonzero one.
     */
    private float width = 350;
    private float height = 0;
    /**
     * Copied from params in init. When it is true, initTTSDKConfig asks the SDK to request
     * permissions.
     */
    private boolean reqPermission;

    private ReqAdParamBean params;
    private AdCallBackListener listener;

    /**
     * Only stores the arguments. Nothing is checked or loaded until init is called.
     */
    public CSJNativeAdUtils(Context context, Activity activity, FrameLayout mExpressContainer, ReqAdParamBean params, AdCallBackListener listener) {
        this.context = context;
        this.activity = activity;
        this.mExpressContainer = mExpressContainer;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Entry point, to be called once the object is built. Any exception thrown inside, including
     * the two raised below, is caught at the end, logged and passed to the listener when there is
     * one.
     */
    public void init() {
        try {
            if (params == null) {
                // With no listener to tell, the problem is raised as an exception, which the catch
                // below can only log.
                if (listener == null) {
                    throw new Exception("请求参数有误...");
                }
                listener.error("请求参数有误...");
                return;
            }
            if (mExpressContainer == null) {
                if (listener == null) {
                    throw new Exception("显示内容的容器不能为空...");
                }
                listener.error("显示内容的容器不能为空...");
                return;
            }
            // Zero means not set. For example, params width 0 and height 200 give an ad slot size
            // of 350 x 200.
            if (params.getWidth() != 0) {
                width = params.getWidth();
            }
            if (params.getHeight() != 0) {
                height = params.getHeight();
            }
            reqPermission = params.isReqPermission();
            // The order matters. The holder must be initialised before initTTSDKConfig asks it for
            // the manager, and mTTAdNative must exist before loadExpressAd uses it.
            adInit();
            initTTSDKConfig();
            loadExpressAd();
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }

    /**
     * step1:初始化sdk
     */
    private void adInit() {
        // Failures here are reported to the listener but not rethrown, so init still goes on to
        // initTTSDKConfig and loadExpressAd.
        try {
            TTAdManagerHolder.init(context, params.getAdAppId());
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
            e.printStackTrace();
            if (listener != null) {
                listener.error("error : " + e.getMessage());
            }
        }
    }

    /**
     * step2:create  ad  and  permission
     */
    private void initTTSDKConfig() {
        // The TTAdNative is created with the Context given to the constructor.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        if (reqPermission) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
    }

    /**
     * step3:load  ad
     */
    private void loadExpressAd() {
        // Empties the container before the request, so an earlier ad is gone even if this load
        // fails.
        mExpressContainer.removeAllViews();
        // Asks for a single ad of width x height, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(params.getAdCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        // Download type 1 is set only when params asks for a download popup.
        if(params.isDownloadPopup()){
            adSlot.setDownloadType(1);
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, final String s) {
                // Load errors go to the listener's error path, while render failures go to fail.
                showMsg("load error : " + i + ", " + s);
                mExpressContainer.removeAllViews();
                if (listener != null) {
                    listener.error("error : " + s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result (no fill) is reported as error.
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        listener.error("error : 广告数据为空");
                    }
                    return;
                }
                // The slot asks for one ad, so only the first is used. It is kept in mTTAd.
                mTTAd = ads.get(0);
                // Listeners are set before render is called, so onRenderSuccess or onRenderFail
                // below handles the result.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void showMsg(String msg) {
        Log.d(TAG, "msg = " + msg);
    }


    /**
     * Wires all callbacks for one loaded ad. The render outcome decides what the listener hears, a
     * dislike clears and hides the container, and clicks, impressions and download progress are
     * only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showMsg("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                showMsg("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Reported through fail, unlike load errors, which use error.
                Log.e("ExpressView", "render fail:" + msg);
                showMsg(msg + " code:" + code);
                if (listener != null) {
                    listener.fail("code " + code + " error : " + msg);
                }
            }

            // The width and height parameters hide the fields of the same name and are not used
            // here.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:");
                showMsg("渲染成功");
                // Clears first so the container holds just this one view, and shows the container
                // again if a dislike hid it.
                mExpressContainer.removeAllViews();
                mExpressContainer.setVisibility(View.VISIBLE);
                mExpressContainer.addView(view);
                if (listener != null) {
                    listener.success("success");
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            // Only ads with interaction type 4 get the download listener. All others return here.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showMsg("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // mHasShowDownloadActive is a field that is never reset, so this message is logged
                // once per instance, not once per ad or per download.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    showMsg("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showMsg("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showMsg("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showMsg("点击安装");
            }
        });

    }

    /**
     * With customStyle true nothing is bound. This class only calls it with false, so the default
     * dislike dialog is always attached, using the activity given to the constructor.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showMsg("点击");
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // onRenderSuccess of a later load makes the container visible again.
                mExpressContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                // Cancelling the dialog leaves the ad shown.
                showMsg("点击取消");
            }

            @Override
            public void onShow() {

            }
        });
    }


}
