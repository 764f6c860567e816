/*
 * Fetches ad data and ad-slot data with GET requests, after throwing on a null bean or an empty
 * appId or adType, and for slots an empty adsense code as well. Both methods fill the query
 * parameters the same way: each optional bean field is sent when non-empty and is otherwise
 * replaced by a default. app_code defaults to the app's version name and the remaining fields
 * default to fixed strings. Responses reach the caller only through the StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * 获取广告信息请求类
 */
public class RequestPlatAd {

    /**
     * 获取广告信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getData(ReqPlatAdBean params, StringCallback callback) throws Exception {
        // The checks throw before the request is built, so the callback is never reached for a
        // rejected bean.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getAdType())) {
            throw new Exception("adType不能为空");
        }

        // ad_type defaults to "splash" and ad_position to an empty string. app_code falls back to
        // AppUtils.getAppVersionName(), the installed app's version name, and channel_number falls
        // back to a fixed channel string.
        OkHttpUtils
                .get()
                .url("http://app.example:8088/api/config/getad")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("ad_type", EmptyUtils.isNotEmpty(params.getAdType()) ? String.valueOf(params.getAdType()) : "splash")
                .addParams("ad_position", EmptyUtils.isNotEmpty(params.getAdPosition()) ? String.valueOf(params.getAdPosition()) : "")
                .addParams("app_code", EmptyUtils.isNotEmpty(params.getAppCode()) ? params.getAppCode() : AppUtils.getAppVersionName())
                .addParams("channel_number", EmptyUtils.isNotEmpty(params.getChannelNumber()) ? params.getChannelNumber() : "xiaomi")
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }


    /**
     * 获取广告位信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getAdsenseData(ReqPlatAdBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getAdType())) {
            throw new Exception("adType不能为空");
        }
        // The slot code is required here in addition to the checks getData makes.
        if (StringUtils.isEmpty(params.getAdsenseCode())) {
            throw new Exception("广告位编码不能为空");
        }

        // Uses the same parameter defaults as getData, plus adsense_code, which falls back to "0".
        OkHttpUtils.get()
                .url("http://app.example:8088/api/config/getadsense")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("ad_type", EmptyUtils.isNotEmpty(params.getAdType()) ? String.valueOf(params.getAdType()) : "splash")
                .addParams("adsense_code", EmptyUtils.isNotEmpty(params.getAdsenseCode()) ? String.valueOf(params.getAdsenseCode()) : "0")
                .addParams("ad_position", EmptyUtils.isNotEmpty(params.getAdPosition()) ? String.valueOf(params.getAdPosition()) : "")
                .addParams("app_code", EmptyUtils.isNotEmpty(params.getAppCode()) ? params.getAppCode() : AppUtils.getAppVersionName())
                .addParams("channel_number", EmptyUtils.isNotEmpty(params.getChannelNumber()) ? params.getChannelNumber() : "xiaomi")
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }
}
