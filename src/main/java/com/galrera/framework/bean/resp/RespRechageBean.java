/*
 * Wraps the recharge products with the answer code, and data stays null if the answer carries
 * none.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class RespRechageBean {

    private String code;
    private List<RechageBean> data;

    public String getCode() {
        return code;
    }

    public List<RechageBean> getData() {
        return data;
    }
}
