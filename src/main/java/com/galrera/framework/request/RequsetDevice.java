/*
 * Registers a device by posting app_id, channel_id, device_name and device_no as form fields, with
 * the token as a header. Only the request object and its appId are checked before sending, and the
 * response goes to the caller's StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqAddDevice;
import com.galrera.framework.util.EmptyUtils;

public class RequsetDevice {
    public static void addData(ReqAddDevice reqAddDevice, StringCallback stringCallback) throws Exception {
        if (reqAddDevice == null) {
            throw new Exception("请求参数不能为空");
        }

        // Token is not required here; when it is empty, an empty token header is sent instead of
        // failing.
        if (StringUtils.isEmpty(reqAddDevice.getAppId())) {
            throw new Exception("appId不能为空");

        }


        OkHttpUtils.post()
                .url("http://app.service.example:8088/api/device/add")
                .addParams("app_id",EmptyUtils.isNotEmpty(reqAddDevice.getAppId())?reqAddDevice.getAppId(): CommonUtils.getMyAppId())
                .addParams("channel_id",reqAddDevice.getChannelId())
                .addParams("device_name",reqAddDevice.getDeviceName())
                .addParams("device_no",reqAddDevice.getDeviceNo())
                .addHeader("token",EmptyUtils.isNotEmpty(reqAddDevice.getToken())?reqAddDevice.getToken():"")
                .build()
                .execute(stringCallback);
    }
}
