/*
 * Fetches page configuration entries by key. getData throws an Exception for a null bean or for a
 * missing appId or keyword, before any network call. It then issues a GET and hands the response
 * to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于获取页面上配置的数据
 */

public class RequestConfig {

    public static void getData(ReqConfig reqConfig, StringCallback mStringCallback) throws Exception {

        if (reqConfig == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqConfig.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqConfig.getKeyword())){
            throw new Exception("keyWords不能为空");
        }
        // Optional fields fall back to defaults instead of being omitted. app_code takes the
        // installed app's version name, channel_number takes a fixed channel string, and token
        // becomes an empty header.
        OkHttpUtils
                .get()
                .url("http://api.recharge.example:8088/api/config/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqConfig.getAppId()) ? reqConfig.getAppId() : CommonUtils.getMyAppId())
                .addParams("config_key",  EmptyUtils.isNotEmpty(reqConfig.getKeyword()) ? reqConfig.getKeyword() : "")
                .addParams("app_code",EmptyUtils.isNotEmpty(reqConfig.getAppCode()) ? reqConfig.getAppCode() : AppUtils.getAppVersionName())
                .addParams("channel_number",EmptyUtils.isNotEmpty(reqConfig.getChannelNumber()) ? reqConfig.getChannelNumber() : "xiaomi")
                .addHeader("token",EmptyUtils.isNotEmpty(reqConfig.getToken()) ? reqConfig.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
