/*
 * Fetches the product list for recharging. getData throws an Exception for a null bean or an empty
 * appId. It then issues a GET filtered by use type and platform, and passes the reply to the
 * callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于获取商品列表
 */

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean rechargeBean, StringCallback mStringCallback) throws Exception {

        if (rechargeBean == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(rechargeBean.getAppId())){
            throw new Exception("appId不能为空");
        }

        // use_type and platform are sent unchanged from the bean; only the app id and token get
        // fallbacks.
        OkHttpUtils
                .get()
                .url("http://api.recharge.example:8088/api/product/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(rechargeBean.getAppId()) ? rechargeBean.getAppId() : CommonUtils.getMyAppId())
                .addParams("use_type", rechargeBean.getUseType())
                .addParams("platform",rechargeBean.getPlatform())
                .addHeader("token",EmptyUtils.isNotEmpty(rechargeBean.getToken()) ? rechargeBean.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
