/*
 * Sends a user login by serializing the whole ReqLoginBean to JSON with Gson and posting it as the
 * request body, after checking that appId, accountType and loginAccount are non-empty.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqLoginBean;

import okhttp3.MediaType;

public class RequestLogin {

    /**
     * 用户登陆
     *
     * @param params   查询参数
     * @param callback 回调方法
     * @throws Exception 异常信息
     */
    public static void login(ReqLoginBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getAccountType())) {
            throw new Exception("accountType不能为空");
        }
        if (StringUtils.isEmpty(params.getLoginAccount())) {
            throw new Exception("loginAccount不能为空");
        }

        // The body is the Gson form of the whole bean, so every serialized field it holds is sent;
        // unlike most other requests, no token header is attached.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkHttpUtils
                .postString()
                .url("http://app.example:8088/api/login")
                .content(json)
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .build()
                .execute(callback);
    }
}
