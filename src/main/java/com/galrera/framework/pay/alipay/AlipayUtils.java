/*
 * Runs Alipay payments for one Activity. pay and startPay both build the order parameters with
 * OrderInfoUtil, sign them, join the signature onto the parameter string, and then call
 * PayTask.payV2 on a new thread. That thread posts the result map to mHandler, which reads the
 * status and passes the outcome to the NotifyListener, or shows a dialog if there is no listener.
 * pay uses only the keys held in InitPayConfig. startPay takes the amount, order number and, when
 * present, the key and app id from the server's order response. notifyOrder is separate and
 * static: it reports an order to the server and only logs the reply.
 */
package com.galrera.framework.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestOrderNotify;
import com.galrera.framework.util.EmptyUtils;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.Call;

/**
 * 支付宝支付工具类
 */
public class AlipayUtils {

    private static String TAG = "PayUtils";

    /**
     * Serves both as the context for PayTask and as the owner of any result dialog, so it must
     * still be alive when the payment result arrives.
     */
    private Activity activity;

    /**
     * May be null; in that case each result is shown in an alert dialog instead.
     */
    private NotifyListener notifyListener;

    /**
     * mHandler is created as part of construction, and the no-argument Handler binds to the
     * current thread's Looper. Construct this object on a thread that has a Looper, such as the
     * main thread, so results come back where dialogs can be shown.
     */
    public AlipayUtils(Activity activity,NotifyListener notifyListener) {
        this.activity = activity;
        this.notifyListener=notifyListener;

    }

    /**
     * Signs with InitPayConfig.RSA2_PRIVATE only, with rsa2 true just when that key has nonzero
     * length; unlike startPay, it ignores any key or app id carried by an order.
     */
    public void pay(AlipayBean alipayBean) {
        boolean rsa2 = (InitPayConfig.RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(alipayBean);
        String orderParam = OrderInfoUtil.buildOrderParam(params);
        String sign = OrderInfoUtil.getSign(params, rsa2 ? InitPayConfig.RSA2_PRIVATE : "", rsa2);
        // The signature text is joined after the parameter string with '&', the same layout
        // startPay uses.
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The result goes back through the handler instead of being handled on this
                // thread; what = SDK_PAY_FLAG selects the payment branch.
                Message msg = new Message();
                msg.what = InitPayConfig.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Each call starts a new thread, so calling pay twice runs two payment tasks at the same
        // time.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 开始支付
     *
     * @param respOrderBean
     */
    public void startPay(RespOrderBean respOrderBean, RechageBean rechageBean) {
        AlipayBean alipayBean = new AlipayBean();
        // totalFee is multiplied by 0.01, so "1999" becomes "19.99". A null getData() or a
        // non-numeric fee throws here, before any thread starts, and the exception reaches the
        // caller.
        alipayBean.setTotal_amount(changeTotalFee(respOrderBean.getData().getTotalFee()));
        // The prepay id becomes out_trade_no; notifyOrder later puts its prepayId argument into
        // outTradeNo, which matches this mapping.
        alipayBean.setOut_trade_no(respOrderBean.getData().getPrepayid());
        alipayBean.setSubject("充值：" + rechageBean.getName());
        String priStr = InitPayConfig.RSA2_PRIVATE;
        // An order-supplied pay key overrides the global RSA2 key, and the same key is used for
        // signing below.
        if (EmptyUtils.isNotEmpty(respOrderBean.getData().getPaykey())) {
            priStr = respOrderBean.getData().getPaykey();
        }
        alipayBean.setPrivateKey(priStr);
        String appID = InitPayConfig.APPID;
        // The app id follows the same rule: the order's value wins, otherwise InitPayConfig.APPID
        // is used.
        if (EmptyUtils.isNotEmpty(respOrderBean.getData().getAppid())) {
            appID = respOrderBean.getData().getAppid();
        }
        alipayBean.setAppId(appID);

        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(alipayBean);
        String orderParam = OrderInfoUtil.buildOrderParam(params);

        // Always signs in RSA2 mode here, whatever key priStr ended up holding.
        String sign = OrderInfoUtil.getSign(params, priStr, true);
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = InitPayConfig.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case InitPayConfig.SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("AlipayUtils", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the listener receives only the result string, while on
                        // failure it receives the whole PayResult.
                        if (notifyListener != null) {
                            notifyListener.success(payResult.getResult());
                        } else {
                            showAlert(activity, "支付成功:" + payResult.getResult());
                        }
                    } else {
                        if (notifyListener != null) {
                            notifyListener.error(payResult);
                        } else {
                            showAlert(activity, "支付失败:" + payResult);
                        }
                    }


                    break;
                }
                case InitPayConfig.SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (notifyListener != null) {
                            notifyListener.success(authResult);
                        } else {
                            showAlert(activity, "授权成功:" + authResult);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (notifyListener != null) {
                            notifyListener.error(authResult);
                        } else {
                            showAlert(activity, "授权失败:" + authResult);
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows the dialog with no dismiss listener attached.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * Builds and shows the dialog at once, with a single confirm button that only closes it.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss)  {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Example: "150" times 0.01 gives "1.50", and "1234.5" gives 12.345, which HALF_UP rounding
     * turns into "12.35". The result always has two decimal places.
     */
    private static String changeTotalFee(String newPrice) {

        BigDecimal bigDecimalA = new BigDecimal(newPrice);
        BigDecimal bigDecimalB = new BigDecimal("0.01");
        BigDecimal bigDecimalC = bigDecimalA.multiply(bigDecimalB);
        return bigDecimalC.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private static String changePrice(double newPrice) {
        // new BigDecimal(double) keeps the exact binary value, so 0.125 rounds to "0.13", but
        // 2.675, stored slightly below 2.675, becomes "2.67".
        BigDecimal bigDecimalA = new BigDecimal(newPrice);
        return bigDecimalA.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Sends a report with the fixed status "1" for the given order number. Network errors and
     * replies are only logged, and exceptions thrown while sending are printed and swallowed, so
     * the caller never learns whether the report succeeded.
     */
    public static void notifyOrder(String prepayId) {
        try {
            ReqOrderNotifyBean reqOrderNotifyBean = new ReqOrderNotifyBean();
            reqOrderNotifyBean.setOutTradeNo(prepayId);
            reqOrderNotifyBean.setStatus("1");
            RequestOrderNotify.notify(reqOrderNotifyBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" + response);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
