/*
 * Checks a mobile number against a product on the server. The request bean is validated first, and
 * each missing required field raises an Exception that names it. Only a fully valid bean produces
 * a POST, whose response goes to the given callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckMobile;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于校验手机号
 */

public class RequestCheckMoblieConfig {

    public static void getData(ReqCheckMobile reqMobile, StringCallback mStringCallback) throws Exception {

        if (reqMobile == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqMobile.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqMobile.getMobile())){
            throw new Exception("mobile不能为空");
        }

        if(StringUtils.isEmpty(reqMobile.getProductId())){
            throw new Exception("productId不能为空");
        }

        // When the bean has no token, the token header is sent as an empty string, so the request
        // always carries that header.
        OkHttpUtils
                .post()
                .url("http://api.recharge.example:8088/api/order/checkMobile")
               .addParams("app_id", EmptyUtils.isNotEmpty(reqMobile.getAppId()) ? reqMobile.getAppId() : CommonUtils.getMyAppId())
                .addParams("mobile",reqMobile.getMobile())
                .addParams("product_id",reqMobile.getProductId())
                .addHeader("token",EmptyUtils.isNotEmpty(reqMobile.getToken()) ? reqMobile.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
