// Stand-in for the ad SDK (not the real SDK): only what the project's ad helpers call.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Its view is a plain solid View; onAdShow comes once it is on screen. No click or dislike by itself. */
public class KsFeedAd {
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return KsAdSDK.adView(context, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }
}
