/*
 * Fetches the payment configuration with a single GET carrying only app_id and the token header. A
 * null bean or empty appId is thrown back to the caller before anything is sent.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.util.EmptyUtils;

/**
 * 获取支付方式请求类
 */
public class RequestPayConfig {

    /**
     * 获取支付方式信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getData(ReqPayConfig params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // The token header falls back to an empty string, so a request without a token still
        // includes the header.
        OkHttpUtils.get()
                .url("http://app.example:8088/api/order/payconfig")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }
}
