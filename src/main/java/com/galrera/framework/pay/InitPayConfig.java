/*
 * Keeps the payment and share credentials in mutable static fields that the rest of the app reads
 * directly. initConfig sends ReqPayConfig through RequestPayConfig and, on a successful response,
 * parses the rows and routes each one by its app type: "1" stores the WeChat pay fields and
 * registers WeChat sharing with PlatformConfig, "2" stores the Alipay fields and notify address,
 * and "3" registers QQ sharing. The three *_INIT_FLAG booleans record which branches finished;
 * this class sets them to true and never back to false. Fields read before the callback runs still
 * hold their initial values.
 */
package com.galrera.framework.pay;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.PayConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.bean.resp.RespPayConfigBean;
import com.galrera.framework.request.RequestPayConfig;

import okhttp3.Call;

/**
 * 支付参数初始化
 */
public class InitPayConfig {

    private static String TAG="InitPayConfig";
    /**
     * Fallback app id that AlipayUtils.startPay uses when an order carries none of its own;
     * written only by alipay.
     */
    public static String APPID = "";

    public static String PID = "";

    public static String RSA2_PRIVATE = "";

    /**
     * Replaced only when a type "2" row has a non-empty notify address, so otherwise the initial
     * value stays in effect.
     */
    public static String ALI_NOTIFY_URL="http://pay.app-service.example:8089/pay/api/alinotify";

    public static final String RSA_PRIVATE = "";

    /**
     * These are the Message.what codes that AlipayUtils' handler switches on, so the two must stay
     * distinct.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;



    //微信
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_SECRET_KEY = "";
    public static String WECHAT_MCH_ID = "";

    public static boolean WX_INIT_FLAG=false;
    public static boolean QQ_INIT_FLAG=false;
    public static boolean ALI_INIT_FLAG=false;




    /**
     * Overwrites all three WeChat fields together; if the response has several type "1" rows, the
     * last one processed wins.
     */
    public static void wxpay(String appId,String mySecretKey,String myMchId){
        WECHAT_APP_ID=appId;
        WECHAT_SECRET_KEY=mySecretKey;
        WECHAT_MCH_ID=myMchId;
    }

    /**
     * The second argument lands in PID; initConfig passes the row's merchant id there.
     */
    public static void alipay(String appId,String mychId,String myPrivateKey){
        APPID=appId;
        PID=mychId;
        RSA2_PRIVATE=myPrivateKey;
    }

    /**
     * Returns as soon as the request is issued; the fields and flags change later, inside
     * onResponse.
     */
    public static void initConfig(ReqPayConfig reqPayConfig){
        try {
            // The catch covers only exceptions thrown while issuing the request; failures reported
            // through onError are logged and leave every field untouched.
            RequestPayConfig.getData(reqPayConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Log.e(TAG,"erre onError.."+e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    if(ResponseBaseUtils.isSuccess(response)){
                        RespPayConfigBean respPayConfigBean=new Gson().fromJson(response,RespPayConfigBean.class);
                        // A null body or an empty row list stores nothing, but the three flag logs
                        // below still run.
                        if(respPayConfigBean!=null&&respPayConfigBean.getRows()!=null&&respPayConfigBean.getRows().size()>0){
                            for(PayConfigBean payConfigBean:respPayConfigBean.getRows()){
                                // Comparing on the literal means a row with a null or unknown app
                                // type matches no branch and is skipped.
                                if("1".equals(payConfigBean.getAppType())){
                                    wxpay(payConfigBean.getAppId(),payConfigBean.getPayKey(),payConfigBean.getMchId());
                                    // Sharing is registered with the row's private key as its
                                    // second argument, while wxpay above stored the pay key; the
                                    // two values come from different getters.
                                    initWxShare(payConfigBean,reqPayConfig.getAppProvider());
                                }else  if("2".equals(payConfigBean.getAppType())){
                                    alipay(payConfigBean.getAppId(),payConfigBean.getMchId(),payConfigBean.getPrivateKey());
                                    if(!StringUtils.isEmpty(payConfigBean.getNotifyUrl())){
                                        ALI_NOTIFY_URL=payConfigBean.getNotifyUrl();
                                    }
                                    // The Alipay flag is set right here, whereas the WeChat and QQ
                                    // flags are set inside their helpers only if the
                                    // PlatformConfig calls do not throw.
                                    ALI_INIT_FLAG=true;
                                }else  if("3".equals(payConfigBean.getAppType())){
                                    initQQShare(payConfigBean,reqPayConfig.getAppProvider());
                                }
                            }
                        }
                    }
                    Log.d(TAG, "微信初始化参数："+WX_INIT_FLAG);
                    Log.d(TAG, "QQ初始化参数："+QQ_INIT_FLAG);
                    Log.d(TAG, "支付宝初始化参数："+ALI_INIT_FLAG);
                }
            });
        }catch (Exception e){
            e.printStackTrace();;
            Log.e(TAG,"erre 初始化失败.."+e.getMessage());
        }

    }

    /**
     * If PlatformConfig throws, the error is logged and WX_INIT_FLAG stays false, even though
     * wxpay has already stored the pay fields for this row.
     */
    private static void  initWxShare(PayConfigBean payConfigBean,String appProvider){
        try {
            PlatformConfig.setWeixin(payConfigBean.getAppId(), payConfigBean.getPrivateKey());
            if(!StringUtils.isEmpty(appProvider)){
                PlatformConfig.setWXFileProvider(appProvider);
            }
            WX_INIT_FLAG=true;
        }catch (Exception e){
            Log.e("initWxShare","erre 初始化失败.."+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as initWxShare, for QQ: any exception leaves QQ_INIT_FLAG false and is only
     * logged.
     */
    private static void  initQQShare(PayConfigBean payConfigBean,String appProvider){
        try {
            PlatformConfig.setQQZone(payConfigBean.getAppId(), payConfigBean.getPrivateKey());
            if(!StringUtils.isEmpty(appProvider)){
                PlatformConfig.setQQFileProvider(appProvider);
            }
            QQ_INIT_FLAG=true;
        }catch (Exception e){
            Log.e("initQQShare","erre 初始化失败.."+e.getMessage());
            e.printStackTrace();
        }
    }



}
