/*
 * Places recharge orders and lists successful ones. getData POSTs a new order, and getSuccListData
 * GETs a page of completed orders. Each first throws an Exception for a null bean or an empty
 * appId, then hands the server's reply to the callback. Neither method keeps state, so they can be
 * called in any order.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于下单及获取成功订单列表
 */

public class RequestGetOrderInfo {

    /**
     * The order is built from the bean, with product id, pay type and mobile converted to strings
     * when present.
     */
    public static void getData(ReqOrderBean reqOrderBen, StringCallback mStringCallback) throws Exception {

        if (reqOrderBen == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqOrderBen.getAppId())){
            throw new Exception("appId不能为空");
        }
        // Defaults apply only to missing values: pay_type becomes "1", mobile an empty string,
        // channel_number a fixed channel name, and token an empty header. A null product id is
        // passed on as null.
        OkHttpUtils
                .post()
                .url("http://api.recharge.example:8088/api/order/add")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqOrderBen.getAppId()) ? reqOrderBen.getAppId() : CommonUtils.getMyAppId())
                .addParams("product_id",reqOrderBen.getProductId() != null ? String.valueOf(reqOrderBen.getProductId()) : null)
                .addParams("pay_type",reqOrderBen.getPayType() != null ? String.valueOf(reqOrderBen.getPayType()) : "1")
                .addParams("mobile",EmptyUtils.isNotEmpty(reqOrderBen.getMobile()) ? String.valueOf(reqOrderBen.getMobile()) : "")
                .addParams("channel_number",EmptyUtils.isNotEmpty(reqOrderBen.getChannelNumber()) ? reqOrderBen.getChannelNumber() : "xiaomi")
                .addHeader("token",EmptyUtils.isNotEmpty(reqOrderBen.getToken()) ? reqOrderBen.getToken() : "")
                .build()
                .execute(mStringCallback);
    }

    /**
     * Unlike getData, this sends only the app id and paging values, with no product, pay or mobile
     * fields.
     */
    public static void getSuccListData(ReqOrderBean reqOrderBean, StringCallback mStringCallback) throws Exception {
        if (reqOrderBean == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqOrderBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        OkHttpUtils
                .get()
                .url("http://api.recharge.example:8088/api/order/succlist")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqOrderBean.getAppId()) ? reqOrderBean.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index",reqOrderBean.getPageIndex())
                .addParams("page_size",reqOrderBean.getPageSize())
                .addHeader("token",EmptyUtils.isNotEmpty(reqOrderBean.getToken()) ? reqOrderBean.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
