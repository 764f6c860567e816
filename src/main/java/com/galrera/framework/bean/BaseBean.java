/*
 * A bean holding one AdExpressInfo through a getter and setter; it stays null until set.
 */
package com.galrera.framework.bean;

import com.galrera.framework.ad.AdExpressInfo;

public class BaseBean {

    private AdExpressInfo adExpressInfo;

    public AdExpressInfo getAdExpressInfo() {
        return adExpressInfo;
    }

    public void setAdExpressInfo(AdExpressInfo adExpressInfo) {
        this.adExpressInfo = adExpressInfo;
    }
}
