/*
 * Holds three strings for an ad request, beside whatever it inherits from ReqBaseBean. Its getters
 * and setters only read and write the fields, with no checks, so a field stays null until it is
 * set.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqPlatAdBean extends ReqBaseBean {

    private String adType;
    private String adPosition;
    private String adsenseCode;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdsenseCode() {
        return adsenseCode;
    }

    public void setAdsenseCode(String adsenseCode) {
        this.adsenseCode = adsenseCode;
    }
}
