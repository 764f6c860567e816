/*
 * Posts an order notification as the Gson JSON form of the given bean without checking it. Unlike
 * the other request methods it declares no checked exception, and a null bean is passed straight
 * to Gson.
 */
package com.galrera.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;

import okhttp3.MediaType;

/**
 * 订单回调请求类
 */
public class RequestOrderNotify {

    /**
     * 发送订单回调通知
     *
     * @param params   通知参数
     * @param callback 回调方法
     */
    public static void notify(ReqOrderNotifyBean params, StringCallback callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkHttpUtils
                .postString()
                .url("http://app.example:8088/api/order/notify")
                .content(json)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .build()
                .execute(callback);
    }
}
