/*
 * Wraps the list of payment configs, and rows stays null until parsing fills it.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.PayConfigBean;

import java.util.List;

public class RespPayConfigBean {

    private List<PayConfigBean> rows;

    public List<PayConfigBean> getRows() {
        return rows;
    }
}
