/*
 * Starts payment for a single product, chosen by WXPayUtil or AlipayUtils, for a phone number the
 * user enters. onCreate reads the title, description, token, app id and channel from intent extras
 * whose keys are the public static *_val fields, then fetches the product list. Only the first
 * product is used: it fills the description texts and supplies the product id. Confirming a valid
 * number shows the payment-choice box, and confirming there sends a mobile check request. Only a
 * code "0" reply reaches toPay, which requests an order and passes the response to the helper that
 * payType selects.
 */
package com.galrera.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCheckMobile;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.component.JustifyTextView;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestCheckMoblieConfig;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.ValidUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WelfareBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mobile_text;
    private ImageView confirm_btn, ivBack;
    private JustifyTextView tv_desc;
    private TextView page_title;
    private ImageView to_pay_img;
    private ScrollView reading_choices_scroll;
    /**
     * Box holding the payment choice; confirmWelfare shows it, and cancel, confirm and a tap on
     * the number field hide it.
     */
    private RelativeLayout select_pay_item; //选择充值方式的box
    private TextView cancel_pay_btn;
    private TextView confirm_pay_btn, to_pay_desc;
    private FrameLayout rechage_wxpay_btn, rechage_alipay_btn;
    private ImageView rechage_wxpay_img, rechage_alipay_img;
    private String TAG = "WelfareBaseActivity";
    private PromptDialog promptDialog;
    private String appId;
    private String channelNumber;
    /**
     * Starts empty and is replaced by the server list in getProductDataList; every later step
     * reads only index 0.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private String token;
    /**
     * Values match updatePayBtnCss: 1 picks WXPayUtil, 2 picks AlipayUtils; toPay ignores any
     * other value.
     */
    private int payType = 1; //1为微信支付。2，为支付宝支付
    /**
     * Holds the last number accepted by confirmWelfare; the payment step sends this value, not the
     * current field text.
     */
    private String mobile = "";
    /**
     * Kept so the XPopup dialogs built inside anonymous callbacks can reach the activity context.
     */
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_base);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        mcontext = this;
        // initView also starts the product request, so that request is sent before
        // WXPayUtil.registerApp runs.
        initView();
        //微信支付初始化
        WXPayUtil.registerApp(this);
    }

    private void initView() {
        StatusBarBaseUtil.setStatusBar(WelfareBaseActivity.this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar), WelfareBaseActivity.this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        page_title = findViewById(R.id.page_title);

        tv_desc = findViewById(R.id.tv_desc);

        // Must run after page_title and tv_desc are found, since it writes into them, and before
        // getProductDataList, which sends appId.
        initParams();

        to_pay_img = findViewById(R.id.to_pay_img);
        to_pay_img.setOnClickListener(this);

        mobile_text = findViewById(R.id.mobile_text);
        mobile_text.setOnClickListener(this);
        confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);

        select_pay_item = findViewById(R.id.select_pay_item);
        select_pay_item.setOnClickListener(this);


        cancel_pay_btn = findViewById(R.id.cancel_pay_btn);
        cancel_pay_btn.setOnClickListener(this);

        confirm_pay_btn = findViewById(R.id.confirm_pay_btn);
        confirm_pay_btn.setOnClickListener(this);

        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_wxpay_btn.setOnClickListener(this);

        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        rechage_alipay_btn.setOnClickListener(this);

        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);

        reading_choices_scroll = findViewById(R.id.reading_choices_scroll);

        to_pay_desc = findViewById(R.id.to_pay_desc);

        //获取充值列表数据
        getProductDataList();


    }

    /**
     * 初始化参数,取值放进来填充到固定位置
     */
    private void initParams() {

        try {
            // Each extra replaces the layout default or field only when it is non-empty; a missing
            // extra leaves the previous value in place.
            String sourceTitle = getIntent().getStringExtra(sourceTitle_val);
            if (!TextUtils.isEmpty(sourceTitle)) {
                page_title.setText(sourceTitle);
            }
            String sourceItemDesc = getIntent().getStringExtra(sourceItemDesc_val);
            Log.d(TAG, "sourceDesc = " + sourceItemDesc);
            if (!TextUtils.isEmpty(sourceItemDesc)) {
                tv_desc.setText(sourceItemDesc);
            }
            String t_token = getIntent().getStringExtra(token_val);
            if (!TextUtils.isEmpty(t_token)) {
                this.token = t_token;
            }

            String t_appId = getIntent().getStringExtra(appId_val);
            if (!TextUtils.isEmpty(t_appId)) {
                this.appId = t_appId;
            }

            String t_channelNumber = getIntent().getStringExtra(channelNumber_val);
            if (!TextUtils.isEmpty(t_channelNumber)) {
                this.channelNumber = t_channelNumber;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.to_pay_img) {
            // Scrolls to a fixed vertical offset of 850 pixels and focuses the number field.
            reading_choices_scroll.scrollTo(0, 850);
            mobile_text.requestFocus();
        } else if (id == R.id.mobile_text) {
            // Tapping the number field hides the payment box, so an edited number has to pass
            // confirmWelfare again before payment.
            select_pay_item.setVisibility(View.GONE);
        } else if (id == R.id.confirm_btn) {
            confirmWelfare();
        } else if (id == R.id.rechage_alipay_btn) {
            //选择支付宝支付
            updatePayBtnCss(2);
            // The choice is only remembered in payType; it is sent when the confirm-pay button is
            // pressed.
            payType = 2;
        } else if (id == R.id.rechage_wxpay_btn) {
            //选择微信支付
            updatePayBtnCss(1);
            payType = 1;
        } else if (id == R.id.cancel_pay_btn) {
            select_pay_item.setVisibility(View.GONE);
        } else if (id == R.id.confirm_pay_btn) {
            select_pay_item.setVisibility(View.GONE);
            // Sends the stored mobile and the current payType.
            toCheckMobile(payType, mobile); //如果是，就发起支付请求
        }
    }


    /**
     * 更新支付按钮状态,1 为微信支付为默认选择项,2为支付宝支付
     */
    private void updatePayBtnCss(int pyType) {
        // Any value other than 2 falls through to the same result as 1, showing the first option
        // as selected.
        if (pyType == 1) {
            Glide.with(this).load(R.drawable.select_base).into(rechage_wxpay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_alipay_img);
        } else if (pyType == 2) {
            Glide.with(this).load(R.drawable.select_base).into(rechage_alipay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_wxpay_img);
        } else {
            Glide.with(this).load(R.drawable.select_base).into(rechage_wxpay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_alipay_img);
        }
    }


    @Override
    public void onBackPressed() {
        // Uses supportFinishAfterTransition instead of finish, so any exit transition runs before
        // the activity closes.
        super.supportFinishAfterTransition();
    }

    /**
     * 获取接口数据
     */
    public void getProductDataList() {
        try {
            ReqRechageBean rechageBean = new ReqRechageBean();
            rechageBean.setUseType("1"); //1 代表福利类型接入方式
            // appId may still be null here when the launching intent lacked the myAppId extra.
            rechageBean.setAppId(appId);
            RequestGetProductInfo.getData(rechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are only logged; rechageList keeps its previous contents.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" + response);
                    // Two checks apply: ResponseBaseUtils.isSuccess on the raw text, then code "0"
                    // on the parsed bean.
                    if (ResponseBaseUtils.isSuccess(response)) {
                        RespRechageBean respRechageBean = new Gson().fromJson(response, RespRechageBean.class);
                        if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                            if (respRechageBean.getData() != null) {
                                // The list is replaced even when empty; only the first item's
                                // texts are shown, and whitespace-only values are skipped through
                                // isTrimEmpty.
                                rechageList = respRechageBean.getData();
                                if (rechageList != null && rechageList.size() > 0) {
                                    RechageBean rechageBean1 = rechageList.get(0);
                                    String description = rechageBean1.getDescription();
                                    String remark = rechageBean1.getRemark();
                                    if (!StringUtils.isTrimEmpty(description)) {
                                        to_pay_desc.setText(description);
                                    }
                                    if (!StringUtils.isTrimEmpty(remark)) {
                                        tv_desc.setText(remark);
                                    }

                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * 确认福利，进入手机号码，验证手机 号码是否符合规则，符合才可以进行下一步操作
     */
    private void confirmWelfare() {
        //先验证手机号是否填写

        if (TextUtils.isEmpty(mobile_text.getText())) {
            // An empty field stops here with no network request.
            promptDialog.showError("请填写手机号码");
            return;
        }
        // Stored only after the format check, so a rejected number keeps the last valid one.
        if (!ValidUtils.isPhone(mobile_text.getText().toString())) {
            // Example: "12345" fails isPhone and leaves mobile unchanged.
            promptDialog.showError("请填写正确手机号码");
            return;
        }
        mobile = mobile_text.getText().toString();
        //检测是否有可以使用的充值项

        if (rechageList == null || rechageList.size() == 0) {
            // Guards the later rechageList.get(0) calls in toCheckMobile and toPay.
            promptDialog.showError("获取不到支付产品");
            return;
        }

        // Focus is cleared before the keyboard is hidden, so the field does not keep input focus
        // behind the payment box.
        mobile_text.clearFocus();
        WelfareBaseActivity.hideKeyboard(mobile_text);

        //显示充值项
        select_pay_item.setVisibility(View.VISIBLE);


    }


    /**
     * 请求购买福利接口
     */
    private void toCheckMobile(int payType, String mobile) {

        try {

            // appId and channelNumber are checked before any request; token is sent unchecked and
            // may be null.
            if (StringUtils.isEmpty(appId)) {
                Toast.makeText(this, "应用编号为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (StringUtils.isEmpty(channelNumber)) {
                Toast.makeText(this, "渠道号为空", Toast.LENGTH_LONG).show();
                return;
            }

            //获取充值项的id
            RechageBean rechageBean = rechageList.get(0);

            // The product id goes in as a string here, while toPay passes the raw value from
            // getProductId.
            ReqCheckMobile reqCheckMobile = new ReqCheckMobile();
            reqCheckMobile.setMobile(mobile);
            reqCheckMobile.setProductId(rechageBean.getProductId() + "");
            reqCheckMobile.setAppId(appId);
            reqCheckMobile.setToken(token); //用户token

            RequestCheckMoblieConfig.getData(reqCheckMobile, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors are only logged; no message is shown and the box is already hidden.
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "getPrepayId success=====" + response);

                    if (EmptyUtils.isNotEmpty(response)) {
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        // Only code "0" goes on to toPay; any other code shows the server msg or
                        // "请求异常".
                        if (respCommon != null && "0".equals(respCommon.getCode())) {
                            //验证成功，发起支付
                            toPay(payType, mobile);
                        } else {
                            promptDialog.showError(EmptyUtils.isNotEmpty(respCommon.getMsg()) ? respCommon.getMsg() : "请求异常");
                        }
                    } else {
                        promptDialog.showError("请求异常");
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }

    }


    /**
     * 发起支付，按照指定类型发起
     */
    private void toPay(int payType, String mobile) {
        try {

            //获取充值项的id
            RechageBean rechageBean = rechageList.get(0);

            //获取下单id
            ReqOrderBean mReqOrderBean = new ReqOrderBean();
            // The order carries payType, mobile, productId, appId, token and channelNumber, the
            // full state collected earlier.
            mReqOrderBean.setPayType(payType);
            mReqOrderBean.setMobile(mobile);
            mReqOrderBean.setProductId(rechageBean.getProductId());
            mReqOrderBean.setAppId(appId);
            mReqOrderBean.setToken(token);
            mReqOrderBean.setChannelNumber(channelNumber);
            //h获取下单订单号信息
            RequestGetOrderInfo.getData(mReqOrderBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "getPrepayId success=====" + response);

                    if (EmptyUtils.isNotEmpty(response)) {
                        // The same response is parsed twice: once as RespCommon to read the code,
                        // once as RespOrderBean for the payment payload.
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if (respCommon != null && "0".equals(respCommon.getCode())) {
                            RespOrderBean respOrderBean = new Gson().fromJson(response, RespOrderBean.class);
                            // payType is the parameter captured when the request was built, so
                            // later taps on the other option do not affect this order.
                            if (payType == 1) {
                                //发起微信支付
                                WXPayUtil.startPay(respOrderBean, rechageBean);
                            } else if (payType == 2) {
                                //发起支付宝支付
                                AlipayUtils mAlipayUtils = new AlipayUtils(WelfareBaseActivity.this, new NotifyListener() {
                                    // Before the popup appears, success reports the prepayid from
                                    // the order response through AlipayUtils.notifyOrder.
                                    @Override
                                    public void success(Object out_trade_no) {
                                        //通知支付成功
                                        AlipayUtils.notifyOrder(respOrderBean.getData().getPrepayid());
                                        // Both listeners are empty, so the popup only informs the
                                        // user and closing it does nothing more.
                                        new XPopup.Builder(mcontext).asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                            }
                                        }, false).show();
                                    }

                                    // A failure shows only a popup; no order notification is sent
                                    // and no retry starts.
                                    @Override
                                    public void error(Object out_trade_no) {
                                        new XPopup.Builder(mcontext).asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                            }
                                        }, false).show();
                                    }
                                });
                                // The listener is attached when the helper is created, so startPay
                                // can report back through it.
                                mAlipayUtils.startPay(respOrderBean, rechageBean);
                            }
                        } else {
                            // A non-zero code shows the server msg directly.
                            promptDialog.showError(respCommon.getMsg());
                        }
                    } else {
                        // An empty response shows both the error prompt and a confirm popup.
                        promptDialog.showError("支付异常");
                        new XPopup.Builder(mcontext).asConfirm("提示", "支付异常,请稍微重试", "", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false).show();

                    }

                }
            });

        } catch (Exception e) {
            // Covers building and sending the order request only; callback errors are not caught
            // here.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");

        }
    }


    /**
     * 隐藏键盘
     */

    public static void hideKeyboard(View view) {
        // Works with any view attached to a window; the null check skips the call when no input
        // service is available.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Same key that RegisterBaseActivity reads for its app id; these public fields are the extra
     * names callers must use when launching this screen.
     */
    public static String appId_val = "myAppId"; //应用id

    public static String sourceTitle_val = "sourceTitle";

    public static String sourceItemDesc_val = "sourceItemDesc";

    //用户token
    public static String token_val = "token";

    /**
     * Read by initParams; without it, toCheckMobile stops with the "渠道号为空" toast.
     */
    public static String channelNumber_val = "channelNumber";

}
