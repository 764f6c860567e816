/*
 * A login screen that is started for a result: the caller passes the app id, a request code, and
 * the extra key under which the token should come back. The user signs in with phone and password,
 * or through WeChat or QQ via the UMeng share SDK, and both paths end in RequestLogin.login. On
 * success the token is put into a result Intent under resultKey and returned with the request code
 * as the result code. Registration is started with the same extras, and its result is passed
 * straight back to the caller.
 */
package com.galrera.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.util.ValidUtils;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginBaseActivity extends AppCompatActivity implements View.OnClickListener {


    public EditText phone;
    private ImageView ic_close;
    private EditText password;
    private Button login_btn;
    private TextView to_register;
    private ImageView wx_login_btn;
    private ImageView qq_login_btn;
    /**
     * Log tag used by the social-login callbacks and sendLogin; toLogin logs under "login"
     * instead.
     */
    private String TAG = "LoginActivity";

    private PromptDialog promptDialog;

    private String appId;
    /**
     * Read from the "requestCode" extra, default 2457. It serves as the request code for
     * RegisterBaseActivity and as the result code returned to the caller, so the caller must
     * compare resultCode with this value, not with RESULT_OK.
     */
    private int myRquestCode;
    /**
     * Extra key of the returned token; it falls back to "token" when the caller supplies none or
     * an empty string.
     */
    private String resultKey;

    /**
     * Receives the getPlatformInfo outcome for WeChat and QQ. The loading dialog shown in onClick
     * is dismissed here only on error or cancel; on completion it stays up until sendLogin's
     * response replaces or dismisses it.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.d(TAG, "onComplete map size " + (map == null ? 0 : map.size()));
            Log.d(TAG, "onComplete" + share_media);
            // QQ maps to login type "3"; WeChat and any other platform keep "2".
            String loginType = "2";
            if (SHARE_MEDIA.QQ.equals(share_media)) {
                loginType = "3";
            } else if (SHARE_MEDIA.WEIXIN.equals(share_media)) {
                loginType = "2";
            }
            // The profile map becomes a login request here, and sendLogin sets appId on it again
            // before sending.
            ReqLoginBean reqLoginBean = ResponseBaseUtils.getUserInfo(map, loginType, appId);
            sendLogin(reqLoginBean);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_base);
        StatusBarBaseUtil.setNavbarColor(LoginBaseActivity.this);
        StatusBarBaseUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);


        promptDialog = new PromptDialog(this);
        phone = findViewById(R.id.lg_phone);
        ic_close = findViewById(R.id.ic_close);
        ic_close.setOnClickListener(this);
        password = findViewById(R.id.lg_password);
        login_btn = findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        to_register = findViewById(R.id.to_register);
        to_register.setOnClickListener(this);
        wx_login_btn = findViewById(R.id.wx_login_btn);

        wx_login_btn.setOnClickListener(this);

        qq_login_btn = findViewById(R.id.qq_login_btn);
        qq_login_btn.setOnClickListener(this);


        // A platform whose SDK was not initialized has its button hidden, so its branch in onClick
        // cannot be reached from the screen.
        if (!InitPayConfig.QQ_INIT_FLAG) {
            qq_login_btn.setVisibility(View.GONE);
        }
        if (!InitPayConfig.WX_INIT_FLAG) {
            wx_login_btn.setVisibility(View.GONE);
        }

        try {
            // A missing myAppId extra leaves appId null. toLogin stops with a toast in that case,
            // but the social-login path does not check it.
            appId = getIntent().getStringExtra("myAppId");
            myRquestCode = getIntent().getIntExtra("requestCode",2457);
            resultKey = getIntent().getStringExtra("resultKey");

            if(StringUtils.isEmpty(resultKey)){
                resultKey = "token";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.to_register) {
            // Forwards the same three extras so registration returns its token under the same key.
            // It is started with myRquestCode so that onActivityResult can recognize the reply.
            Intent intent = new Intent(LoginBaseActivity.this, RegisterBaseActivity.class);
            intent.putExtra("myAppId", appId);
            intent.putExtra("requestCode", myRquestCode);
            intent.putExtra("resultKey", resultKey);

            startActivityForResult(intent,myRquestCode);
        } else if (vId == R.id.ic_close) {
            finish();
        } else if (vId == R.id.wx_login_btn) {
            // The client app must be installed, or an error is shown and no auth starts. The
            // config asks the SDK to authorize while fetching user info, and the outcome goes to
            // umAuthListener.
            if (BaseUtils.isWeixinAvilible(this)) {
                promptDialog.showLoading("正在登录中...");
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginBaseActivity.this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                promptDialog.showError("请先安装微信!");
            }

        } else if (vId == R.id.qq_login_btn) {

            // Same flow as WeChat, with QQ as the platform.
            if (BaseUtils.isQQClientAvailable(this)) {
                promptDialog.showLoading("正在登录中...");
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginBaseActivity.this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
            } else {
                promptDialog.showError("请先安装QQ!");
            }

        } else if (vId == R.id.login_btn) {
            toLogin();
        }

    }

    /**
     * Checks, in order, app id, phone present, phone format and password present, and stops at the
     * first failure with a toast. Only then does it show the loading dialog and send a
     * phone-and-password login with account type "0".
     */
    private void toLogin() {
        try {
            if(StringUtils.isEmpty(appId)){
                Toast.makeText(this, "请填写应用编号", Toast.LENGTH_LONG).show();
                return;
            }
            String inputphone = phone.getText().toString();
            String inputpassword = password.getText().toString();
            if (StringUtils.isEmpty(inputphone)) {
                Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (!ValidUtils.isPhone(inputphone)) {
                Toast.makeText(this, "请检查手机号是否正确", Toast.LENGTH_LONG).show();
                return;
            }

            if (StringUtils.isEmpty(inputpassword)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            promptDialog.showLoading("");



            ReqLoginBean reqLoginBean = new ReqLoginBean();
            reqLoginBean.setPassword(inputpassword);
            reqLoginBean.setAppId(appId);
            reqLoginBean.setAccountType("0");
            reqLoginBean.setLoginAccount(inputphone);


            // A network failure only dismisses the dialog and logs; the user sees no toast.
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e("login", "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {

                    if (ResponseBaseUtils.isSuccess(response)) {


                        // The response's data field is taken as the token and returned under
                        // resultKey before finishing.
                        RespLoginBean respLoginBean = new Gson().fromJson(response, RespLoginBean.class);

                        String token = respLoginBean.getData();

                        Log.e("login", "token received");

                        Intent intent = new Intent();

                        intent.putExtra(resultKey,token);

                        setResult(myRquestCode,intent);

                        finish();

                    } else {
                        // On a failed response the server's msg is shown if present, otherwise a
                        // generic retry message.
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "请求异常,稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                    promptDialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Completes a WeChat or QQ login by stamping appId on the profile-built request and sending
     * it. A network error switches the dialog to an error message. Success shows a success
     * message, returns the token as toLogin does, and finishes. Any other response dismisses the
     * dialog and toasts the server message or a generic one.
     */
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            reqLoginBean.setAppId(appId);

            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");

                }

                @Override
                public void onResponse(String response, int id) {

                    Log.e(TAG, "sendLogin onResponse");

                    if (ResponseBaseUtils.isSuccess(response)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(response, RespLoginBean.class);

                        String token = respLoginBean.getData();

                        Intent intent = new Intent();

                        intent.putExtra(resultKey,token);

                        setResult(myRquestCode,intent);

                        finish();


                    } else {
                        promptDialog.dismiss();
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);

                        if (!StringUtils.isEmpty(respCommon.getMsg())) {
                            Toast.makeText(LoginBaseActivity.this, respCommon.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LoginBaseActivity.this, "操作失败,稍后重试", Toast.LENGTH_LONG).show();
                        }


                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every result first goes to UMShareAPI so the SDK can finish the WeChat or QQ auth and call
     * umAuthListener. A reply from RegisterBaseActivity that uses myRquestCode as both request and
     * result code and carries data is passed unchanged to this screen's caller, and the screen
     * finishes. A reply without data leaves the login screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if(requestCode == myRquestCode && resultCode == myRquestCode){
            if(data != null){
                setResult(myRquestCode,data);
                finish();
            }
        }
    }
}
