/*
 * Holds one payment channel's settings. It has no setters, so its fields are filled only by
 * reflection, such as by a JSON parser.
 */
package com.galrera.framework.bean;

/**
 * 支付配置: appType 1 is WeChat, 2 Alipay, 3 QQ.
 */
public class PayConfigBean {

    private String appType;
    private String appId;
    private String payKey;
    private String mchId;
    private String privateKey;
    private String notifyUrl;

    public String getAppType() {
        return appType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPayKey() {
        return payKey;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
