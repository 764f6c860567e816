/*
 * Shows an already loaded Kuaishou feed ad inside a given container, keeping no state of its own
 * beyond the log tag. showAd first registers the interaction listener, so exposure becomes
 * listener.success and dislike empties the container and calls listener.close, then asks the ad
 * for its view and places it in the container.
 */
package com.galrera.framework.ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsFeedAd;
import com.galrera.framework.ad.AdCallBackListener;

public class KSNativeAdShowUtils {
    private static String TAG="KSNativeAdShowUtils";

    /**
     * 展示广告
     */
    public static void showAd(KsFeedAd mKsFeedAd, FrameLayout mAdContainer, Activity activity, AdCallBackListener listener) {

        // 广告交互监听
        mKsFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                showTips("广告点击回调");
            }

            @Override
            public void onAdShow() {
                showTips("广告曝光回调");
                if(listener!=null){
                    listener.success("广告曝光回调");
                }
            }

            @Override
            public void onDislikeClicked() {
                showTips("广告不喜欢回调");
                if(mAdContainer!=null){
                    mAdContainer.removeAllViews();
                }
                if(listener!=null){
                    listener.close("广告不喜欢回调");
                }
            }
        });
        // 通过这行代码获取到FeedView
        View feedView = mKsFeedAd.getFeedView(activity);

        // The view is attached only if one was produced, the activity is not finishing and a
        // container was given; clearing first leaves this ad as the container's only child.
        if (feedView != null && !activity.isFinishing()) {
            if(mAdContainer!=null){
                mAdContainer.removeAllViews();
                mAdContainer.addView(feedView);
            }
        }
    }

    static void showTips(String msg) {
        Log.d(TAG,"showTips "+msg);
    }

}
