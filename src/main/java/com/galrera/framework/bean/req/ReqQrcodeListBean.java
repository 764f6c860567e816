package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;
import java.util.List;

/**
 * Sent as JSON by Gson: the field names are the JSON keys.
 */
public class ReqQrcodeListBean extends ReqBaseBean {

    private List<String> orderList;

    public List<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
