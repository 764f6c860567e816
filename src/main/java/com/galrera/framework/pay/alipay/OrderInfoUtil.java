/*
 * Builds and signs an Alipay app-pay order. buildOrderParamMap packs the business fields into a
 * JSON biz_content and adds the fixed request fields. The caller then passes that same map to
 * buildOrderParam for the encoded pairs and to getSign for the "sign=" part, so the map must not
 * change between the two calls or the signature will not match the pairs.
 */
package com.galrera.framework.pay.alipay;

import android.util.Base64;

import com.google.gson.Gson;
import com.galrera.framework.pay.InitPayConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 构造支付宝 app 支付的订单串并签名
 */
public class OrderInfoUtil {

    public static Map<String, String> buildOrderParamMap(AlipayBean bean) {
        // LinkedHashMap keeps insertion order, so biz_content's JSON lists its keys in this order.
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", bean.getTotal_amount());
        biz.put("subject", bean.getSubject());
        biz.put("out_trade_no", bean.getOut_trade_no());

        // TreeMap sorts by key, the same order that join uses.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", bean.getAppId());
        params.put("biz_content", new Gson().toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // The timestamp uses the device's default time zone, and Locale.CHINA only fixes the
        // digits and format symbols.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        params.put("notify_url", InitPayConfig.ALI_NOTIFY_URL);
        return params;
    }

    /**
     * The order string: k=v pairs, sorted by key, values URL-encoded.
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" and the URL-encoded signature over the sorted, unencoded k=v pairs, made with the
     * PKCS#8 private key (Base64): SHA256withRSA for RSA2, SHA1withRSA otherwise.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        String sign = "";
        try {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(spec));
            // The signature covers the raw values, while buildOrderParam encodes them, and both
            // use the same sorted keys.
            signature.update(join(map, false).getBytes("UTF-8"));
            sign = encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + sign;
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys even when the given map is unsorted.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode ? encode(entry.getValue()) : entry.getValue());
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
