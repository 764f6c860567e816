/*
 * Holds one ad request as plain fields that the host app sets before handing the bean to an ad
 * helper. Nothing here checks or defaults a value, so each helper reads the fields and applies its
 * own rules. An unset int stays 0 and an unset boolean stays false, so a width or height left
 * alone asks for the helper's default.
 */
package com.galrera.framework.ad;

/**
 * One ad request as the host app fills it in for an ad helper.
 */
public class ReqAdParamBean {
    // 广告平台的应用id
    private String adAppId;
    // 广告位id；快手的代码位id须为数字
    private String adCodeId;
    // 广告宽高，0 表示用帮助类的默认值
    private int width;
    private int height;
    // 请求的广告条数
    private int adCount;
    // 广告平台名，随加载的广告一起交给列表
    private String adPlatform;
    /**
     * These three flags start false when never set, and only the helper that reads each one gives
     * it a meaning.
     */
    private boolean reqPermission;
    private boolean downloadPopup;
    private boolean splashDownloadBar;

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * No bound is checked here, so a helper receives whatever count is set, 0 included.
     */
    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public boolean isReqPermission() {
        return reqPermission;
    }

    public void setReqPermission(boolean reqPermission) {
        this.reqPermission = reqPermission;
    }

    public boolean isDownloadPopup() {
        return downloadPopup;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public boolean isSplashDownloadBar() {
        return splashDownloadBar;
    }

    public void setSplashDownloadBar(boolean splashDownloadBar) {
        this.splashDownloadBar = splashDownloadBar;
    }
}
