/*
 * Registers an account from a phone number and a password typed twice, then returns the server's
 * token to the activity that launched this screen. onCreate binds the views and reads the app id,
 * result code and result key from the launching intent. The register button runs toRegister, which
 * checks the input locally and then sends one request through RequestRegister. When the server
 * answers with success and a token, the token goes back through setResult and the screen finishes.
 * The login link and the close icon finish without setting any result.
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
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqRegisterBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestRegister;
import com.galrera.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class RegisterBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView to_login; //去登陆
    private ImageView ic_close;
    private EditText reg_phone ;
    private EditText reg_password ;
    private EditText reg_r_password ;
    private Button reg_btn ;
    /**
     * Copied into every registration request; it stays null when the launching intent has no
     * myAppId extra.
     */
    private String appId ;
    /**
     * Passed to setResult as the result code, not used as a request code; it defaults to 2457 when
     * the intent has no requestCode extra.
     */
    private int myRquestCode ;
    /**
     * Name of the result extra that carries the token; a missing or empty value falls back to
     * "token".
     */
    private String resultKey ;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_base);
        StatusBarBaseUtil.setStatusBar(RegisterBaseActivity.this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar),RegisterBaseActivity.this);
        // Created before any click can happen, because toRegister and its callbacks use it for
        // loading, success and error states.
        promptDialog = new PromptDialog(RegisterBaseActivity.this);


        ic_close = findViewById(R.id.ic_close);
        ic_close.setOnClickListener(this);


        reg_phone = findViewById(R.id.reg_phone);
        reg_password = findViewById(R.id.reg_password);
        reg_r_password = findViewById(R.id.reg_r_password);

        reg_btn  =  findViewById(R.id.reg_btn);
        reg_btn.setOnClickListener(this);

        to_login = findViewById(R.id.to_login);
        to_login.setOnClickListener(this);


        // An exception here is only printed, so fields not yet read keep their Java defaults (null
        // or 0) and no "token" fallback is applied.
        try{
            appId = getIntent().getStringExtra("myAppId");
            myRquestCode = getIntent().getIntExtra("requestCode",2457);
            resultKey = getIntent().getStringExtra("resultKey");
            if (StringUtils.isEmpty(resultKey)){
                resultKey = "token";
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both this branch and the close icon finish without setResult, so the caller receives a
        // cancelled result and no token.
        if (id == R.id.to_login) {
            finish();
        } else if (id == R.id.ic_close) {
            finish();
        } else if (id == R.id.reg_btn) {
            //执行注册
            toRegister();
        }
    }

    private void toRegister(){

        try{
            ReqRegisterBean registerBean = new ReqRegisterBean();
            registerBean.setAppId(appId);
            String r_password = reg_password.getText().toString();
            String reg_r_password_t = reg_r_password.getText().toString();
            String phone = reg_phone.getText().toString();
            registerBean.setPhoneNumber(phone);
            registerBean.setPassWord(r_password);
            // The phone number also serves as the nickname; the bean is filled before validation,
            // so an early return simply discards it.
            registerBean.setNickName(phone);
            // The checks run in a fixed order: empty fields, then phone format, then the match. An
            // empty phone shows the first toast even if the passwords differ.
            if(StringUtils.isEmpty(phone) || StringUtils.isEmpty(r_password) || StringUtils.isEmpty(reg_r_password_t)){
                Toast.makeText(RegisterBaseActivity.this,"用户名或密码不能为空",Toast.LENGTH_LONG).show();
                return;
            }
            if(!ValidUtils.isPhone(phone)){
                Toast.makeText(RegisterBaseActivity.this,"请检查手机号是否正确",Toast.LENGTH_LONG).show();
                return;
            }
            // This is an exact string comparison, so "abc " and "abc" count as different.
            if(!r_password.equals(reg_r_password_t)){
                Toast.makeText(RegisterBaseActivity.this,"密码输入不一致，请重新输入",Toast.LENGTH_LONG).show();
                return;
            }
            promptDialog.showLoading("注册中...");
            RequestRegister.getData(registerBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("register", "onError: "+e );
                    promptDialog.showError("注册失败，请重试");

                }

                @Override
                public void onResponse(String response, int id) {
                    if(ResponseBaseUtils.isSuccess(response)){
                        // On success the response's data field is the token string; a null bean or
                        // null data leaves the screen open.
                        RespLoginBean respLoginBean = new Gson().fromJson(response,RespLoginBean.class);
                        Log.e("register", "onResponse: success");
                        if(respLoginBean != null && respLoginBean.getData() != null){
                            String token = respLoginBean.getData();
                            promptDialog.showSuccess("注册成功");

                            Intent intent = new Intent();
                            intent.putExtra(resultKey,token);
                            // With default extras the caller gets result code 2457 and the token
                            // under "token".
                            setResult(myRquestCode,intent);
                            finish();
                        }
                    }else{
                        // On failure the server's msg is shown if present, otherwise a generic
                        // retry message.
                        RespCommon respCommon = new Gson().fromJson(response,RespCommon.class);
                        if(!StringUtils.isEmpty(respCommon.getMsg())){
                            Toast.makeText(RegisterBaseActivity.this,respCommon.getMsg(),Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(RegisterBaseActivity.this,"请求异常,稍后重试",Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs after either branch, including after finish() was requested on success.
                    promptDialog.dismiss();
                }
            });
        }catch (Exception e){
            // This catch covers only building and sending the request; the callbacks run later,
            // outside it.
            Log.e("register", "onError: "+e );
            promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that the sharing library's pending flows
        // for this activity receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
