// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Its view is a plain solid View; onAdShow comes once it is on screen. No video plays, so no play event. */
public class KsDrawAd {
    private AdInteractionListener listener;

    KsDrawAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        return KsAdSDK.adView(context, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }
}
