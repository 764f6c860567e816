/*
 * Requests a page of ads for a code. The null-bean and appId checks throw before any request is
 * made. After them, a GET goes out with code, page index and page size, and the reply is delivered
 * to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqGetAdListBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于获取广告列表
 */

public class RequestGetAdList {

    public static void getData(ReqGetAdListBean reqGetAdListBean, StringCallback mStringCallback) throws Exception {

        if (reqGetAdListBean == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqGetAdListBean.getAppId())){
            throw new Exception("appId不能为空");
        }
        // code, page_index and page_size are passed through exactly as the bean holds them; no
        // fallback is applied to them here.
        OkHttpUtils.get()
                .url("http://api.recharge.example:8088/api/ad/codeList")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqGetAdListBean.getAppId()) ? reqGetAdListBean.getAppId() : CommonUtils.getMyAppId())
                .addParams("code", reqGetAdListBean.getCode())
                .addParams("page_index",reqGetAdListBean.getPageIndex())
                .addParams("page_size",reqGetAdListBean.getPageSize())
                .addHeader("token",EmptyUtils.isNotEmpty(reqGetAdListBean.getToken()) ? reqGetAdListBean.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
