/*
 * Reads the current user's profile and logs the user off, both through GET requests that carry the
 * token header. Each method throws an Exception before any network call when the bean is null or
 * its appId or token is empty. Otherwise it hands the server's reply to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于获取用户信息及注销用户
 */

public class RequestGetUserInfo {

    /**
     * Here the token is required along with appId. The app id is the only query parameter, and the
     * token travels in the header.
     */
    public static void getUserInfo(ReqUser requestMobile, StringCallback mStringCallback) throws Exception {
        if (requestMobile == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(requestMobile.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(requestMobile.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils
                .get()
                .url("http://api.recharge.example:8088/api/user/get")
                .addParams("app_id", EmptyUtils.isNotEmpty(requestMobile.getAppId()) ? requestMobile.getAppId() : CommonUtils.getMyAppId())
                .addHeader("token",EmptyUtils.isNotEmpty(requestMobile.getToken()) ? requestMobile.getToken() : "")
                .build()
                .execute(mStringCallback);
    }

    /**
     * Uses the same checks and parameters as getUserInfo but targets the log-off endpoint; the
     * outcome arrives only through the callback.
     */
    public static void userLogOff(ReqUser requestMobile, StringCallback mStringCallback) throws Exception{
        if (requestMobile == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(requestMobile.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(requestMobile.getToken())){
            throw new Exception("token不能为空");
        }
        OkHttpUtils
                .get()
                .url("http://api.recharge.example:8088/api/user/logoff")
                .addParams("app_id", EmptyUtils.isNotEmpty(requestMobile.getAppId()) ? requestMobile.getAppId() : CommonUtils.getMyAppId())
                .addHeader("token",EmptyUtils.isNotEmpty(requestMobile.getToken()) ? requestMobile.getToken() : "")
                .build()
                .execute(mStringCallback);
    }


}
