/*
 * Sends three upload-related POST requests: a file upload, a check of the caller's upload limit,
 * and a log entry for an uploaded file. Each method throws on a null bean or an empty appId or
 * token before building anything. It then fills a PostFormBuilder with app_id, its own fields and
 * the token header, and executes it with the caller's StringCallback. Only the file upload raises
 * the connect, read and write timeouts.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckQrcodeLimit;
import com.galrera.framework.bean.req.ReqUploadFile;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.util.EmptyUtils;

public class RequestUpload {

    /**
     * 上传文件到服务器
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void uploadFile(ReqUploadFile params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }
        // A null file is rejected here, but fileName is not checked and is passed to addFile as
        // given.
        if (params.getFile() == null) {
            throw new Exception("file不能为空");
        }
        // coverImagFlag is always sent as the string "false". With a file added, OkHttpUtils sends
        // the form as multipart rather than URL-encoded.
        PostFormBuilder mOkHttpBuilder = OkHttpUtils
                .post()
                .url("http://app.example:8088/api/commmon/uploadfile")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("coverImagFlag", "false")
                .addFile("file", params.getFileName(), params.getFile())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "");
        // The 120000 ms (two-minute) connect, read and write timeouts apply to this call only; the
        // other methods keep the client's defaults.
        mOkHttpBuilder.build()
                .connTimeOut(120000L)
                .readTimeOut(120000L)
                .writeTimeOut(120000L)
                .execute(callback);
    }

    /**
     * 检查用户上传次数限制
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void checkLimit(ReqCheckQrcodeLimit params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }
        // Only app_id and the token header are sent, so the limit check carries no per-file input.
        PostFormBuilder mOkHttpBuilder = OkHttpUtils
                .post()
                .url("http://app.example:8088/api/commmon/checkLimit")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "");
        // No custom timeouts are set here, so the client defaults apply.
        mOkHttpBuilder.build()
                .execute(callback);
    }

    /**
     * 保存上传日志
     *
     * @param params   日志参数
     * @param callback 回调方法
     */
    public static void saveLog(ReqUploadLogBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }
        // url, suffix and file_name are passed through unchecked, while request_no becomes an
        // empty string when EmptyUtils reports it empty.
        PostFormBuilder mOkHttpBuilder = OkHttpUtils
                .post()
                .url("http://app.example:8088/api/commmon/savelog")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("url", params.getUrl())
                .addParams("suffix", params.getSuffix())
                .addParams("file_name", params.getFileName())
                .addParams("request_no", EmptyUtils.isEmpty(params.getRequestNo()) ? "" : params.getRequestNo())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "");
        mOkHttpBuilder.build()
                .execute(callback);
    }
}
