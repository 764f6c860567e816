/*
 * Checks how request classes refuse to send. Each call with a required field left empty must throw
 * the exact message given before any request reaches the mock server. A server answer outside 2xx
 * must reach the callback's error path and not its response path.
 */
package com.galrera.framework.request;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galrera.framework.bean.req.*;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import java.util.Collections;

/** Missing required fields, and an answer outside 2xx. */
public class RequestFailuresTest extends RequestTestBase {

    @Test
    public void eachRequestNamesItsMissingField() {
        // Each line leaves one required field empty; beans made without bean have no appId, so the
        // appId message is the one expected for them. fails checks the server's total request
        // count, so one request sent anywhere in this test also fails every later check.
        fails("keyWords不能为空", c -> RequestConfig.getData(bean(new ReqConfig()), c));
        fails("coupon不能为空", c -> RequestCoupon.checkData(bean(new ReqCoupon()), c));
        fails("appId不能为空", c -> RequestGetAdList.getData(new ReqGetAdListBean(), c));
        fails("appId不能为空", c -> RequestGetCategory.getData(new ReqCategoryBean(), c));
        fails("appId不能为空", c -> RequestGetOrderInfo.getData(new ReqOrderBean(), c));
        fails("appId不能为空", c -> RequestGetProductInfo.getData(new ReqRechageBean(), c));
        // appId is set by hand without a token, so the token check is the one expected to fail.
        ReqUser user = new ReqUser();
        user.setAppId("a1");
        fails("token不能为空", c -> RequestGetUserInfo.getUserInfo(user, c));
        fails("video不能为空", c -> RequestGetVideo.updateCollect(bean(new ReqVideoCollectBean()), c));
        ReqLoginBean login = bean(new ReqLoginBean());
        login.setAccountType("0");
        fails("loginAccount不能为空", c -> RequestLogin.login(login, c));
        fails("appId不能为空", c -> RequestPayConfig.getData(new ReqPayConfig(), c));
        ReqPlatAdBean ad = bean(new ReqPlatAdBean());
        ad.setAdType("banner");
        fails("广告位编码不能为空", c -> RequestPlatAd.getAdsenseData(ad, c));
        ReqQrcodeListBean qrcodes = bean(new ReqQrcodeListBean());
        qrcodes.setOrderList(Collections.emptyList());
        fails("单号集合不能为空", c -> RequestQrcodeList.findData(qrcodes, c));
        ReqRegisterBean register = bean(new ReqRegisterBean());
        register.setPhoneNumber("13800138000");
        fails("passWord不能为空", c -> RequestRegister.getData(register, c));
        fails("file不能为空", c -> RequestUpload.uploadFile(bean(new ReqUploadFile()), c));
        fails("logId和requestNo不能同时为空", c -> RequestUserOss.updateData(bean(new ReqUserOss()), c));
        fails("appId不能为空", c -> RequsetDevice.addData(new ReqAddDevice(), c));
        fails("appId不能为空", c -> RequsetFeedBack.addData(new ReqFeedBack(), c));
        // The same bean is checked twice: first with no mobile, then with a mobile but no product
        // id, so mobile is checked before the product id.
        ReqCheckMobile mobile = bean(new ReqCheckMobile());
        fails("mobile不能为空", c -> RequestCheckMoblieConfig.getData(mobile, c));
        mobile.setMobile("13800138000");
        fails("productId不能为空", c -> RequestCheckMoblieConfig.getData(mobile, c));
    }

    @Test
    public void anAnswerOutside2xxReachesOnError() throws Exception {
        // The 500 answer carries a success code in its body, so only the status decides that
        // onError is called.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":\"0\"}"));
        Recorder recorder = new Recorder();
        RequestPayConfig.getData(bean(new ReqPayConfig()), recorder);
        // take waits for the request to arrive before the test waits on the callback.
        take();
        recorder.await();
        assertNotNull(recorder.error);
        assertNull(recorder.response);
    }
}
