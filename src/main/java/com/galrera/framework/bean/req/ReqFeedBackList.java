/*
 * Adds an imei String to the shared request fields, and nothing here fills or checks it.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqFeedBackList extends ReqBaseBean {

    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
