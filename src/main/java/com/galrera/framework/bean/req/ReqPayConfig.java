/*
 * A ReqBaseBean request that adds one appProvider String, which is stored and returned as given,
 * with no default.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * 获取支付配置
 */

public class ReqPayConfig extends ReqBaseBean {

    private String appProvider;

    public String getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }
}
