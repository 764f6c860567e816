/*
 * Registers a user by posting app id, phone number, nickname, SMS code and password as form
 * parameters, after rejecting a null bean or an empty appId, phoneNumber or passWord.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqRegisterBean;
import com.galrera.framework.util.EmptyUtils;

public class RequestRegister {

    /**
     * 注册接口
     *
     * @param params   查询参数
     * @param callback 回调方法
     * @throws Exception 异常信息
     */
    public static void getData(ReqRegisterBean params, StringCallback callback) throws Exception {
        if (params == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(params.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(params.getPhoneNumber())) {
            throw new Exception("phoneNumbe不能为空");
        }
        if (StringUtils.isEmpty(params.getPassWord())) {
            throw new Exception("passWord不能为空");
        }

        // nick_name falls back to the phone number, so a bean with no nickname sends its
        // phone_number value as nick_name too. sms_code is sent empty when absent, and no token
        // header is added.
        OkHttpUtils
                .post()
                .url("http://app.example:8088/api/register")
                .addParams("app_id", EmptyUtils.isNotEmpty(params.getAppId()) ? params.getAppId() : CommonUtils.getMyAppId())
                .addParams("phone_number", EmptyUtils.isNotEmpty(params.getPhoneNumber()) ? String.valueOf(params.getPhoneNumber()) : "")
                .addParams("nick_name", EmptyUtils.isNotEmpty(params.getNickName()) ? String.valueOf(params.getNickName()) : params.getPhoneNumber())
                .addParams("sms_code", EmptyUtils.isNotEmpty(params.getSmsCode()) ? params.getSmsCode() : "")
                .addParams("pass_word", EmptyUtils.isNotEmpty(params.getPassWord()) ? params.getPassWord() : "")
                .build()
                .execute(callback);
    }
}
