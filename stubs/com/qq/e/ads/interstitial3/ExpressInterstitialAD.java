// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.qq.e.ads.interstitial3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

/**
 * loadHalfScreenAD answers later on the main thread with onAdLoaded then onRenderSuccess (or
 * onError for an unusable code id); showing reports onShow and onExpose. Nothing is clicked,
 * completed or closed by itself.
 */
public class ExpressInterstitialAD {
    private final String posId;
    private final ExpressInterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressInterstitialAD(Context context, String posId, ExpressInterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption2 option) {
    }

    public void loadHalfScreenAD() {
        post(() -> {
            if (posId == null || posId.trim().isEmpty()) {
                listener.onError(new AdError(-1, "stand-in: no usable code id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onRenderSuccess();
        });
    }

    /** A picture ad: no video. */
    public int getVideoDuration() {
        return 0;
    }

    public boolean isVideoAd() {
        return false;
    }

    public String getECPMLevel() {
        return "";
    }

    public VideoAdValidity checkValidity() {
        return shown ? VideoAdValidity.SHOWED : loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE;
    }

    public void showHalfScreenAD(Activity activity) {
        shown = true;
        post(() -> {
            listener.onShow();
            listener.onExpose();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
