package com.galrera.framework.ad;

/**
 * One loaded ad kept in a list: the SDK's ad object and the platform it came from.
 */
public class AdExpressInfo {
    // SDK 返回的广告对象，如快手的 KsFeedAd
    private Object adInfo;
    private String adPlatform;

    public Object getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
}
