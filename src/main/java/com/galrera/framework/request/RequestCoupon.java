/*
 * Checks a coupon with the server. checkData throws an Exception unless the bean is non-null and
 * has appId and coupon set. It then POSTs the coupon with app and channel details and passes the
 * raw response to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCoupon;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于校验优惠券
 */

public class RequestCoupon {

    public static void checkData(ReqCoupon reqCoupon, StringCallback mStringCallback) throws Exception {
        if (reqCoupon == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCoupon.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqCoupon.getCoupon())){
            throw new Exception("coupon不能为空");
        }

        // An absent app code becomes the app's version name, an absent channel number becomes the
        // fixed default, and an absent token becomes an empty header.
        OkHttpUtils.post()
                .url("http://api.recharge.example:8088/api/coupon/check")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqCoupon.getAppId()) ? reqCoupon.getAppId() : CommonUtils.getMyAppId())
                .addParams("coupon",EmptyUtils.isNotEmpty(reqCoupon.getCoupon()) ? reqCoupon.getCoupon() : "")
                .addParams("app_code",EmptyUtils.isNotEmpty(reqCoupon.getAppCode()) ? reqCoupon.getAppCode() : AppUtils.getAppVersionName())
                .addParams("channel_number",EmptyUtils.isNotEmpty(reqCoupon.getChannelNumber()) ? reqCoupon.getChannelNumber() : "xiaomi")
                .addHeader("token",EmptyUtils.isNotEmpty(reqCoupon.getToken()) ? reqCoupon.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
