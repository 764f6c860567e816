// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

/**
 * loadAD answers later on the main thread with onADReceive then onRenderSuccess (or onNoAD for an
 * unusable code id); show reports onADOpened and onADExposure. Nothing is clicked or closed by itself.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        post(() -> {
            if (posId == null || posId.trim().isEmpty()) {
                listener.onNoAD(new AdError(-1, "stand-in: no usable code id"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** A picture ad, not a video. */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void showAsPopupWindow() {
        show();
    }

    /** Nothing stays on screen in the stand-in, so there is nothing to close. */
    public void close() {
    }

    public void destroy() {
        loaded = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
