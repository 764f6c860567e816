/*
 * Wraps three record-service HTTP calls: paged listing, updating one record, and fetching one
 * record by its log id. Each static method first checks the request object synchronously, throwing
 * a checked Exception with a Chinese message before any network work starts. It then builds an
 * OkHttpUtils request that carries app_id as a parameter and the token as a header. Results arrive
 * asynchronously through the caller's StringCallback, and the class keeps no state, so calls can
 * be made in any order.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.util.EmptyUtils;

public class RequestUserOss {


    /**
     * 分页获取记录列表
     */
    public static void getData(ReqUserOss reqUserOss, StringCallback stringCallback) throws Exception {
        // Validation order is null, then appId, then token; the first failing check decides which
        // message the caller sees.
        if (reqUserOss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(reqUserOss.getAppId())) {
            throw new Exception("appId不能为空");

        }

        if(StringUtils.isEmpty(reqUserOss.getToken())){
            throw new Exception("token不能为空");
        }

        // Sent as a GET, so app_id, page_index and page_size go into the query string rather than
        // a body.
        OkHttpUtils.get()
                .url("http://app.service.example:8088/api/record/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqUserOss.getAppId()) ? reqUserOss.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index",reqUserOss.getPageIndex())
                .addParams("page_size",reqUserOss.getPageSize())
                .addHeader("token",EmptyUtils.isNotEmpty(reqUserOss.getToken())?reqUserOss.getToken():"")
                .build()
                .execute(stringCallback);
    }

    /**
     * 更新记录, logId和requestNo至少需要一个
     */
    public static void updateData(ReqUserOss reqUserOss, StringCallback stringCallback) throws Exception {
        if (reqUserOss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(reqUserOss.getAppId())) {
            throw new Exception("appId不能为空");

        }
        if(StringUtils.isEmpty(reqUserOss.getToken())){
            throw new Exception("token不能为空");
        }

        // Only one of the two identifiers is needed: a request with logId set and requestNo empty
        // passes, and both values are still sent as parameters.
        if(StringUtils.isEmpty(reqUserOss.getLogId()) && StringUtils.isEmpty(reqUserOss.getRequestNo())){
            throw new Exception("logId和requestNo不能同时为空");
        }

        // A form-encoded POST; some wire names differ from the getters, so userStatus goes out as
        // status and domain as req_url.
        OkHttpUtils.post()
                .url("http://app.service.example:8088/api/record/updateRecord")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqUserOss.getAppId()) ? reqUserOss.getAppId() : CommonUtils.getMyAppId())
                .addParams("log_id", reqUserOss.getLogId())
                .addParams("request_no", reqUserOss.getRequestNo())
                .addParams("status", reqUserOss.getUserStatus())
                .addParams("del_flag", reqUserOss.getDelFlag())
                .addParams("code_type", reqUserOss.getCodeType())
                .addParams("content", reqUserOss.getContent())
                .addParams("file_name", reqUserOss.getFileName())
                .addParams("file_suffix",reqUserOss.getFileSuffix())
                .addParams("req_url",reqUserOss.getDomain())
                .addParams("user_remark",reqUserOss.getUserRemark())
                .addParams("user_templete",reqUserOss.getUserTemplete())
                .addParams("code_color",reqUserOss.getCodeColor())
                .addParams("code_color",reqUserOss.getCodeColor())
                .addHeader("token",EmptyUtils.isNotEmpty(reqUserOss.getToken())?reqUserOss.getToken():"")
                .build()
                .execute(stringCallback);
    }

    /**
     * Looks up one record; unlike updateData, logId alone is required and requestNo is not sent.
     */
    public static void findData(ReqUserOss reqUserOss, StringCallback stringCallback) throws Exception {
        if (reqUserOss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(reqUserOss.getAppId())) {
            throw new Exception("appId不能为空");

        }

        if(StringUtils.isEmpty(reqUserOss.getToken())){
            throw new Exception("token不能为空");
        }

        if(StringUtils.isEmpty(reqUserOss.getLogId())){
            throw new Exception("logId不能为空");
        }

        // GET with app_id and log_id in the query string, and the same token header as the other
        // two calls.
        OkHttpUtils.get()
                .url("http://app.service.example:8088/api/record/findById")
                .addParams("app_id", EmptyUtils.isNotEmpty(reqUserOss.getAppId()) ? reqUserOss.getAppId() : CommonUtils.getMyAppId())
                .addParams("log_id", reqUserOss.getLogId())
                .addHeader("token",EmptyUtils.isNotEmpty(reqUserOss.getToken())?reqUserOss.getToken():"")
                .build()
                .execute(stringCallback);
    }
}
