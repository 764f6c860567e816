/*
 * Builds and sends the video and favourites requests to one fixed HTTP server through OkHttpUtils.
 * Every method follows the same order. It rejects a null bean or an empty appId by throwing, and
 * also an empty token or video id where the endpoint needs one. It then copies bean fields into
 * query parameters or a form body, puts the token in a "token" header (an empty string when
 * absent) and hands the request to execute with the caller's StringCallback. Because the checks
 * throw before any request is built, a rejected call never reaches the callback, and response
 * handling is left wholly to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.req.ReqVideoCollectBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.FormBody;

/**
 * 获取视频列表信息
 */
public class RequestGetVideo {

    /**
     * 获取视频列表信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getData(ReqVideoBean params, StringCallback callback) throws Exception {
        // Validation failures are thrown to the caller synchronously, so no request is sent and
        // the callback is not invoked.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // video_type defaults to "0", and a bean value replaces it only when EmptyUtils reports it
        // non-empty: a videoType of "2" is sent as "2", while an empty one is sent as "0".
        String videoType = "0";
        if (!EmptyUtils.isEmpty(params.getVideoType())) {
            videoType = params.getVideoType();
        }

        // app_id uses the bean's appId when it is non-empty and otherwise
        // CommonUtils.getMyAppId(). execute hands the request to OkHttpUtils together with the
        // callback, which receives the response body as a string.
        OkHttpUtils.get()
                .url("http://app.example:8088/api/video/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("category_id", params.getCategoryId())
                .addParams("order_by", params.getOrderBy())
                .addParams("page_index", params.getPageIndex())
                .addParams("page_size", params.getPageSize())
                .addParams("search_val", params.getSearchVal())
                .addParams("video_type", videoType)
                .addParams("user_id", params.getUserId())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }


    /**
     * 获取视频列表信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getDataNew(ReqVideoBean params, StringCallback callback) throws Exception {
        // Uses the same checks and video_type default as getData; the request differs only in its
        // path and in the extra video_min and video_max bounds.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        String videoType = "0";
        if (!EmptyUtils.isEmpty(params.getVideoType())) {
            videoType = params.getVideoType();
        }

        // video_min and video_max go through String.valueOf, so both are always sent, with no
        // empty-string fallback like the other optional fields have.
        OkHttpUtils.get()
                .url("http://app.example:8088/api/video/listNew")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("category_id", params.getCategoryId())
                .addParams("order_by", params.getOrderBy())
                .addParams("page_index", params.getPageIndex())
                .addParams("page_size", params.getPageSize())
                .addParams("search_val", params.getSearchVal())
                .addParams("video_type", videoType)
                .addParams("user_id", params.getUserId())
                .addParams("video_min", String.valueOf(params.getVideoMin()))
                .addParams("video_max", String.valueOf(params.getVideoMax()))
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取我的视频列表信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getMyVideo(ReqVideoBean params, StringCallback callback) throws Exception {
        // Unlike the list queries, this endpoint requires a token, so an empty one is rejected
        // here rather than sent as an empty header.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }

        // Only app_id and the paging values go in the query; no user_id is sent, and the token
        // header is the only caller-specific value.
        OkHttpUtils.get()
                .url("http://app.example:8088/api/video/myvideo")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", params.getPageIndex())
                .addParams("page_size", params.getPageSize())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取视频扩展信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void geVideoExt(ReqVideoExtBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // An empty videoId is rejected before the request because video_id is sent without any
        // fallback.
        if (StringUtils.isEmpty(params.getVideoId())) {
            throw new Exception("videoId不能为空");
        }

        // search_val is sent as an empty string when absent, unlike getData, which passes the
        // bean's value through unchanged.
        OkHttpUtils.get()
                .url("http://app.example:8088/api/video/ext")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", params.getPageIndex())
                .addParams("page_size", params.getPageSize())
                .addParams("video_id", params.getVideoId())
                .addParams("search_val", EmptyUtils.isNotEmpty(params.getSearchVal()) ? params.getSearchVal() : "")
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取收藏列表信息
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void getCollectList(ReqVideoCollectBean params, StringCallback callback) throws Exception {
        // Listing favourites needs both appId and token. Paging values and video_type are passed
        // through unchanged, and video_type gets no "0" default here.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }

        OkHttpUtils.get()
                .url("http://app.example:8088/api/collect/list")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", params.getPageIndex())
                .addParams("page_size", params.getPageSize())
                .addParams("video_type", params.getVideoType())
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }


    /**
     * 添加/取消收藏
     *
     * @param params   查询参数
     * @param callback 回调方法
     */
    public static void updateCollect(ReqVideoCollectBean params, StringCallback callback) throws Exception {
        // The four checks run in this order, so the first missing value decides which message is
        // thrown.
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils.isEmpty(params.getVideoId())) {
            throw new Exception("video不能为空");
        }

        // The form body carries imei (empty when absent), app_id with the same fallback as the
        // queries, and type and video_id as given; type has no default, so callers must set it.
        FormBody requestBody = new FormBody.Builder()
                .add("imei", EmptyUtils.isNotEmpty(params.getImei()) ? params.getImei() : "")
                .add("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .add("type", params.getType())
                .add("video_id", params.getVideoId())
                .build();
        // Sent as a PUT with the form body, and the token travels only in the header, not in the
        // form.
        OkHttpUtils.put()
                .url("http://app.example:8088/api/collect/update")
                .requestBody(requestBody)
                .addHeader("token", EmptyUtils.isNotEmpty(params.getToken()) ? params.getToken() : "")
                .build()
                .execute(callback);
    }
}
