// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.kwad.sdk.api;

import android.app.Activity;

/** Showing reports onAdShow; nothing plays, is skipped or closed by itself. */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsAdSDK.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }
}
