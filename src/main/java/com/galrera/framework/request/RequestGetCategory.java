/*
 * Loads a page of categories. getData throws an Exception for a null bean or an empty appId. It
 * then sends a GET with paging values and an optional code, and passes the reply to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCategoryBean;
import com.galrera.framework.util.EmptyUtils;

/**
 * 用于获取分类列表
 */

public class RequestGetCategory {

    public static void getData(ReqCategoryBean reqCategory, StringCallback mStringCallback) throws Exception {

        if (reqCategory == null ) {
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCategory.getAppId())){
            throw new Exception("appId不能为空");
        }

        // code is converted with String.valueOf only when present, and is otherwise sent as an
        // empty string; page_index and page_size go through unchanged.
        OkHttpUtils.get()
                .url("http://api.recharge.example:8088/api/category/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqCategory.getAppId()) ? reqCategory.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", reqCategory.getPageIndex())
                .addParams("page_size",reqCategory.getPageSize())
                .addParams("code",EmptyUtils.isNotEmpty(reqCategory.getCode()) ? String.valueOf(reqCategory.getCode()) : "")
                .addHeader("token",EmptyUtils.isNotEmpty(reqCategory.getToken()) ? reqCategory.getToken() : "")
                .build()
                .execute(mStringCallback);
    }
}
