/*
 * Queries QR code records for a list of order numbers by posting the Gson JSON form of the whole
 * bean, with the token also copied into a header.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqQrcodeListBean;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.MediaType;

/**
 * 查询二维码信息请求类
 */
public class RequestQrcodeList {

    /**
     * 查询二维码信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void findData(ReqQrcodeListBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // A null or empty order list is rejected before anything is sent; a list with a single
        // order number, for example, passes.
        if (params.getOrderList() == null || params.getOrderList().size() == 0) {
            throw new Exception("单号集合不能为空");
        }
        // Gson omits null fields by default, so only the bean's populated fields, including appId
        // and the order list, appear in the body.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkHttpUtils
                .postString()
                .url("http://app.example:8088/api/record/findList")
                .content(json)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }
}
