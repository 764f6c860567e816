/*
 * Carries the fields every request shares: the app id, the login token, paging values, and the app
 * and channel codes. Each request type extends it and adds its own fields. Every field starts null
 * until the caller sets it, and no setter checks or changes what it is given.
 */
package com.galrera.framework.bean.common;

/**
 * Fields the requests share. pageIndex and pageSize are sent as given, so they stay Strings.
 */
public class ReqBaseBean {

    private String appId;
    private String token;
    private String pageIndex;
    private String pageSize;
    private String appCode;
    private String channelNumber;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Set this to the token that the login and register answers return as data.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }
}
