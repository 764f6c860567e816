/*
 * Sends feedback to the service and reads it back page by page. addData serializes the whole
 * request bean with Gson into a JSON body, while getData sends form fields. Both validate only the
 * bean and its appId, pass the token as a header, and deliver the raw response to the caller's
 * StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.MediaType;

public class RequsetFeedBack {

    public static void addData(ReqFeedBack reqFeedBack, StringCallback stringCallback) throws Exception {
        if (reqFeedBack == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(reqFeedBack.getAppId())) {
            throw new Exception("appId不能为空");
        }




        // The body is whatever Gson produces from the bean's fields, so adding a field to
        // ReqFeedBack can change the JSON the server receives.
        OkHttpUtils.postString()
                .url("http://app.service.example:8088/api/feedback/add")
                .content(new Gson().toJson(reqFeedBack))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", EmptyUtils.isNotEmpty(reqFeedBack.getToken()) ? reqFeedBack.getToken() : "")
                .build()
                .execute(stringCallback);
    }


    public static void getData(ReqFeedBackList reqFeedBackList, StringCallback stringCallback) throws Exception {
        if (reqFeedBackList == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(reqFeedBackList.getAppId())) {
            throw new Exception("appId不能为空");

        }


        OkHttpUtils.post()
                .url("http://app.service.example:8088/api/feedback/get")
                .addParams("app_id",EmptyUtils.isNotEmpty(reqFeedBackList.getAppId())?reqFeedBackList.getAppId(): CommonUtils.getMyAppId())
                .addParams("page_index", reqFeedBackList.getPageIndex())
                .addParams("page_size", reqFeedBackList.getPageSize())
                .addParams("imei", EmptyUtils.isNotEmpty(reqFeedBackList.getImei()) ? reqFeedBackList.getImei()+"" : "11")
                .addHeader("token", EmptyUtils.isNotEmpty(reqFeedBackList.getToken()) ? reqFeedBackList.getToken() : "")
                .build()
                .execute(stringCallback);
    }
}
