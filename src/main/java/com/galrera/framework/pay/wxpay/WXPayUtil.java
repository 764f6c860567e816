/*
 * Builds and sends WeChat SDK requests: registerApp creates the shared static api handle, startPay
 * turns a server order response into a signed PayReq and sends it, and sendAuthRequest starts a
 * login authorization. registerApp must run first, because both senders dereference api. startPay
 * catches and prints the resulting NullPointerException, but sendAuthRequest does not catch it.
 * getPaySign and createSign form the signing path that startPay uses. getOutTradeNo and
 * getSpbillCreateIp are standalone helpers for order numbers and the device's Wi-Fi IPv4 address.
 */
package com.galrera.framework.pay.wxpay;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

public class WXPayUtil {

    private static String TAG = "PayUtils";

    /**
     * Shared SDK handle that registerApp sets; it stays null until that call succeeds, and every
     * later sendReq goes through it.
     */
    public static IWXAPI api;


    public static void registerApp(Context context){
        try{
            // A failure here is only logged, so api may be left null and the later calls fail
            // instead.
            api = WXAPIFactory.createWXAPI(context, InitPayConfig.WECHAT_APP_ID, false);
            //将应用的appId注册到微信
            api.registerApp(InitPayConfig.WECHAT_APP_ID);
        }catch (Exception ex){
            Log.e(TAG, "注册到微信失败....");
        }
    }

    //生成签名
    public static String getPaySign(PayReq payBean, String keyForSign) {

        // TreeMap keeps keys in ascending order, so the signed string always reads appid,
        // noncestr, package, partnerid, prepayid, timestamp, whatever the put order.
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("appid", payBean.appId);
        parameters.put("partnerid", payBean.partnerId);
        parameters.put("prepayid", payBean.prepayId);
        parameters.put("noncestr", payBean.nonceStr);
        parameters.put("timestamp", payBean.timeStamp);
        parameters.put("package", payBean.packageValue);
        String sign = createSign("UTF-8", parameters, keyForSign);
        Log.d(TAG, "我的签名是：" + sign);
        return sign;
    }


    public static void startPay(RespOrderBean mRespOrder, RechageBean mSelectBean) {
        try{
            // A null code makes equals throw; the catch at the end absorbs it, so no request is
            // sent for such a response.
            if (mRespOrder != null &&
                    mRespOrder.getData() != null &&
                    mRespOrder.getCode().equals("0")){
                if (mRespOrder.getData() != null && !mRespOrder.getData().equals("")) {

                    PayReq payBean = new PayReq();

                    // Each id starts from the configured value and is replaced only when the
                    // response supplies a non-null one; prepayId has no configured fallback and
                    // stays unset if it is absent.
                    payBean.appId = InitPayConfig.WECHAT_APP_ID;
                    if (mRespOrder.getData().getAppid() != null) {
                        payBean.appId = mRespOrder.getData().getAppid();
                    }
                    payBean.partnerId = InitPayConfig.WECHAT_MCH_ID;
                    if (mRespOrder.getData().getPartnerid() != null) {
                        payBean.partnerId = mRespOrder.getData().getPartnerid();
                    }
                    if (mRespOrder.getData().getPrepayid() != null) {
                        payBean.prepayId = mRespOrder.getData().getPrepayid();
                    }
                    if (getNonceStr() != null) {
                        payBean.nonceStr = getNonceStr();
                    }
                    //这个要写成固定的
                    payBean.packageValue = "Sign=WXPay";
                    // The timestamp is in whole seconds, e.g. 12345678 ms becomes "12345".
                    payBean.timeStamp = "" + System.currentTimeMillis() / 1000;
                    String secretKey = InitPayConfig.WECHAT_SECRET_KEY;
                    if (mRespOrder.getData().getPaykey() != null) {
                        secretKey = mRespOrder.getData().getPaykey();
                    }
                    // Signing comes after every signed field is set, since getPaySign reads all
                    // six of them from payBean.
                    payBean.sign = getPaySign(payBean, secretKey);
                    Log.d(TAG, "============wxOrderInfo=============");
                    Log.d(TAG, "Appid:" + payBean.appId);
                    Log.d(TAG, "Partnerid:" + payBean.partnerId);
                    Log.d(TAG, "Prepayid:" + payBean.prepayId);
                    Log.d(TAG, "Noncestr:" + payBean.nonceStr);
                    Log.d(TAG, "Wxpackage:" + payBean.packageValue);
                    Log.d(TAG, "Sign:" + payBean.sign);
                    Log.d(TAG, "============wxOrderInfo=============");

                    Log.d(TAG, "" + api);
                    // 检测当前微信版本是否支持微信支付
                    int wxSdkVersion = api.getWXAppSupportAPI();
                    Log.d(TAG, "wxSdkVersion= " + wxSdkVersion);

                    // The checkArgs result is only logged; the request is sent whatever it
                    // returns.
                    boolean check = payBean.checkArgs();
                    Log.d(TAG, "req= " + check);

                    api.registerApp(InitPayConfig.WECHAT_APP_ID);
                    boolean sendFlag = api.sendReq(payBean);
                    Log.d(TAG, "sendReq sendFlag= " + sendFlag);
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // 按参数名排序拼接后追加key，做MD5并转大写
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String keyForSign) {
        // Pairs with a null or empty value, and any "sign" or "key" entry, are skipped. Each kept
        // pair ends with "&", so the appended secret reads as a final pair: {a=1, b=} gives
        // "a=1&key=K" before hashing and upper-casing.
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && !"sign".equals(k)
                    && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        Log.e("Tag", "字符串:" + sb.toString());
        sb.append("key=" + keyForSign);

        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding)
                .toUpperCase();
        return sign;
    }

    // 生成随机字符串，取前25位
    public static String getNonceStr() {
        Log.d(TAG, "getNonceStr====" + UUID.randomUUID().toString()
                .replace("-", ""));
        // A hyphen-free UUID has 32 hex characters, of which the nonce keeps the first 25; the
        // logged value comes from a separate randomUUID call.
        return UUID.randomUUID().toString().replace("-", "")
                .substring(0, 25);

    }

    // 订单号
    public static String getOutTradeNo() {
        // Each of the 32 digits is 1 + nextInt(9), so it is 1 to 9; the result never contains a
        // zero and is always 32 characters long.
        Random rand = new Random();
        StringBuffer bf = new StringBuffer();
        for (int i = 1; i <= 32; i++) {
            bf.append(1 + rand.nextInt(9));
        }
        return String.valueOf(bf);
    }

    public static String getSpbillCreateIp(final Context context) {
        WifiManager wifi_service = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (!wifi_service.isWifiEnabled()) {
            wifi_service.setWifiEnabled(true);
        }
        int ipAddress = wifi_service.getConnectionInfo().getIpAddress();
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    public static void sendAuthRequest() {
        // Requires api to have been created by registerApp; the app id is registered again before
        // sending.
        api.registerApp(InitPayConfig.WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_userinfo";
        boolean ret = api.sendReq(req);
        Log.d(TAG, "sendAuthRequest sendReq" + ret);
    }
}
