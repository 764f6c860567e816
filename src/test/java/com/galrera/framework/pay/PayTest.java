/*
 * Exercises the pay helpers: server-driven config, Alipay order signing and result delivery, the
 * paid-order notice, and WeChat pay and login requests. Server calls go through the inherited mock
 * server. PayTask's test hooks choose its answer and expose the last order string it got. WeChat
 * is replaced by a recording proxy that keeps every request. Config lives in static InitPayConfig
 * fields, so reset clears them and the PayTask answer after each test to keep the tests
 * independent.
 */
package com.galrera.framework.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.galrera.framework.ServerTest;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.alipay.PayResult;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.RecordedRequest;

public class PayTest extends ServerTest {

    /**
     * Requests the recording WeChat API received, in the order they were sent.
     */
    private final List<BaseReq> sent = new ArrayList<>();

    @After
    public void reset() {
        // With no answer set, the first Alipay call below is expected to end in error with status
        // 6001.
        PayTask.setAnswerForTest(null);
        // Static flags and keys outlive a single test, so they are cleared here.
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.QQ_INIT_FLAG = InitPayConfig.ALI_INIT_FLAG = false;
        InitPayConfig.WECHAT_APP_ID = InitPayConfig.APPID = InitPayConfig.RSA2_PRIVATE = "";
    }

    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    @Test
    public void initConfigSetsWeChatAlipayAndQQFromServerRows() throws Exception {
        // appType 1, 2 and 3 pick the WeChat, Alipay and QQ rows.
        enqueue("{\"code\":\"0\",\"rows\":["
                + "{\"appType\":\"1\",\"appId\":\"wx1\",\"payKey\":\"wkey\",\"mchId\":\"m1\"},"
                + "{\"appType\":\"2\",\"appId\":\"ali1\",\"mchId\":\"p1\",\"privateKey\":\"pk\",\"notifyUrl\":\"http://n.example/a\"},"
                + "{\"appType\":\"3\",\"appId\":\"qq1\",\"privateKey\":\"qk\"}]}");
        ReqPayConfig req = new ReqPayConfig();
        req.setAppId("app1");
        InitPayConfig.initConfig(req);
        assertEquals("/api/order/payconfig", url(take()).encodedPath());
        // QQ is the last row, so its flag is awaited, and the WeChat and Alipay flags are then
        // expected to be set already.
        runUntil(() -> InitPayConfig.QQ_INIT_FLAG);
        assertTrue(InitPayConfig.WX_INIT_FLAG && InitPayConfig.ALI_INIT_FLAG);
        assertEquals("wx1 wkey m1", InitPayConfig.WECHAT_APP_ID + " " + InitPayConfig.WECHAT_SECRET_KEY + " " + InitPayConfig.WECHAT_MCH_ID);
        assertEquals("ali1 p1 pk", InitPayConfig.APPID + " " + InitPayConfig.PID + " " + InitPayConfig.RSA2_PRIVATE);
        assertEquals("http://n.example/a", InitPayConfig.ALI_NOTIFY_URL);
    }

    @Test
    public void alipayStartPaySignsTheOrderAndReportsTheAnswer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh key pair: the private half goes into the order as paykey, so the test can check
        // the signature with the public half.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded gives the PKCS#8 form of an RSA private key, here as Base64 without line
        // breaks.
        String privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        // totalFee is in cents: 1999 is expected to become total_amount 19.99 below.
        RespOrderBean order = parse("{\"code\":\"0\",\"data\":{\"totalFee\":\"1999\",\"prepayid\":\"P1\",\"appid\":\"A1\",\"paykey\":\""
                + privateKey + "\"}}", RespOrderBean.class);
        RechageBean product = parse("{\"productId\":5,\"name\":\"会员\"}", RechageBean.class);
        Object[] outcome = new Object[2];
        NotifyListener listener = new NotifyListener() {
            @Override
            public void success(Object object) {
                outcome[0] = object;
            }

            @Override
            public void error(Object object) {
                outcome[1] = object;
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AlipayUtils(activity, listener).startPay(order, product);
        // The error arrives asynchronously, so the main looper runs until it does.
        runUntil(() -> outcome[1] != null);
        assertEquals("6001", ((PayResult) outcome[1]).getResultStatus());

        String orderInfo = PayTask.getLastOrderInfoForTest();
        // sign is the last parameter in the order string, and everything before it is the signed
        // content.
        int at = orderInfo.lastIndexOf("&sign=");
        // TreeMap sorts the keys, matching the sorted layout of the text that was signed.
        Map<String, String> params = new TreeMap<>();
        for (String pair : orderInfo.substring(0, at).split("&")) {
            String[] kv = pair.split("=", 2);
            // Values are URL-encoded in the order string, so they are decoded before the signed
            // text is rebuilt.
            params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("A1", params.get("app_id"));
        assertEquals("RSA2", params.get("sign_type"));
        assertEquals("alipay.trade.app.pay", params.get("method"));
        assertEquals(InitPayConfig.ALI_NOTIFY_URL, params.get("notify_url"));
        Map<?, ?> biz = parse(params.get("biz_content"), Map.class);
        assertEquals("19.99", biz.get("total_amount"));
        assertEquals("P1", biz.get("out_trade_no"));
        assertEquals("充值：会员", biz.get("subject"));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Joins key=value pairs with & in key order, using the decoded values, which is the
            // text the signature must cover.
            signed.append(signed.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        // SHA256withRSA is the algorithm that the RSA2 sign type names.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(signed.toString().getBytes("UTF-8"));
        String sign = URLDecoder.decode(orderInfo.substring(at + 6), "UTF-8");
        assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));

        // A 9000 answer must reach success instead, and the test ends once success has received
        // anything.
        PayTask.setAnswerForTest(Collections.singletonMap("resultStatus", "9000"));
        new AlipayUtils(activity, listener).startPay(order, product);
        runUntil(() -> outcome[0] != null);
    }

    @Test
    public void alipayNotifyOrderPostsTheTradeNumberAsPaid() throws Exception {
        enqueue("{\"code\":\"0\"}");
        AlipayUtils.notifyOrder("P1");
        RecordedRequest request = take();
        assertEquals("/api/order/notify", url(request).encodedPath());
        Map<?, ?> body = parse(request.getBody().readUtf8(), Map.class);
        assertEquals("P1", body.get("outTradeNo"));
        // Gson keeps a JSON string as a String but turns a JSON number into a Double, so this
        // passes only if status is sent as the string "1".
        assertEquals("1", body.get("status"));
    }

    @Test
    public void weChatStartPaySendsASignedPayRequest() throws Exception {
        // Replaces the static api with the recording proxy, so sendReq lands in sent and no real
        // WeChat is needed.
        WXPayUtil.api = recordingWeChat(sent);
        RespOrderBean order = parse("{\"code\":\"0\",\"data\":{\"prepayid\":\"P1\",\"appid\":\"wxA\",\"partnerid\":\"M1\",\"paykey\":\"KEY\"}}",
                RespOrderBean.class);
        WXPayUtil.startPay(order, new RechageBean());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wxA M1 P1 Sign=WXPay", req.appId + " " + req.partnerId + " " + req.prepayId + " " + req.packageValue);
        // The nonce is expected to be 25 characters long, the same format getNonceStr is checked
        // for below.
        assertEquals(25, req.nonceStr.length());
        // The expected signed text has keys in alphabetical order joined by &, followed by &key=
        // and the pay key.
        String plain = "appid=wxA&noncestr=" + req.nonceStr + "&package=Sign=WXPay&partnerid=M1&prepayid=P1&timestamp="
                + req.timeStamp + "&key=KEY";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
        // %032X on a positive BigInteger keeps leading zeros, so the sign must be full-length,
        // 32-digit upper-case hex MD5.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), req.sign);

        WXPayUtil.sendAuthRequest();
        // The auth request is the second one sent, after the pay request.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(1)).scope);
    }

    @Test
    public void weChatHelpersMakeIdsAndRegister() {
        // Trade numbers are 32 digits drawn only from 1 to 9, never 0, and nonces are 25
        // lower-case hex characters.
        assertTrue(WXPayUtil.getOutTradeNo().matches("[1-9]{32}"));
        assertTrue(WXPayUtil.getNonceStr().matches("[0-9a-f]{25}"));
        // Cleared first, so the check after registerApp proves that registerApp itself set the
        // api.
        WXPayUtil.api = null;
        WXPayUtil.registerApp(Robolectric.buildActivity(Activity.class).setup().get());
        assertNotNull(WXPayUtil.api);
    }
}
