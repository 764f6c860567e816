/*
 * Drives the login, register and welfare screens under Robolectric against the mock server. Each
 * test starts an activity with the same extras, types into fields and taps buttons. It then checks
 * the request the screen sent, the toast it showed, or the result it handed back. A server answer
 * must be queued before the start or tap that triggers the call. The sign-in and pay flags on
 * InitPayConfig are static, so they are reset after each test so that one test's setting cannot
 * show buttons in the next.
 */
package com.galrera.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrera.framework.R;
import com.galrera.framework.ServerTest;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class ScreensTest extends ServerTest {

    private static final String PHONE = "13800138000";

    @After
    public void resetFlags() {
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.QQ_INIT_FLAG = false;
    }

    /**
     * Every screen gets app id app1, request code 7, result key tk, the user token and channel
     * ch1; later checks expect these exact values, such as the result under key tk and the token
     * header user-token.
     */
    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = new Intent()
                .putExtra("myAppId", "app1").putExtra("requestCode", 7).putExtra("resultKey", "tk")
                .putExtra("token", "user-token").putExtra("channelNumber", "ch1");
        // setup drives the activity through its start-up lifecycle, so its views exist before the
        // test types or taps.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reading the body consumes the recorded buffer, so each recorded request can be parsed only
     * once.
     */
    private static Map<?, ?> json(RecordedRequest request) {
        return new Gson().fromJson(request.getBody().readUtf8(), Map.class);
    }

    private static HttpUrl form(RecordedRequest request) {
        // Puts a form body after a dummy URL's question mark so that HttpUrl decodes the form
        // fields as query parameters.
        return HttpUrl.get("http://form.example/?" + request.getBody().readUtf8());
    }

    private void assertTokenHandedBack(Activity activity) throws InterruptedException {
        // The screen hands back its result asynchronously, so the test waits until it is
        // finishing; the result must carry request code 7 and the server's data T1 under the
        // result key tk.
        runUntil(activity::isFinishing);
        assertEquals(7, shadowOf(activity).getResultCode());
        assertEquals("T1", shadowOf(activity).getResultIntent().getStringExtra("tk"));
    }

    @Test
    public void loginWithPhoneAndPasswordHandsBackTheToken() throws Exception {
        LoginBaseActivity activity = start(LoginBaseActivity.class);
        // The answer is queued before the tap, because the tap sends the login.
        enqueue("{\"code\":\"0\",\"data\":\"T1\"}");
        type(activity, R.id.lg_phone, PHONE);
        type(activity, R.id.lg_password, "secret");
        tap(activity, R.id.login_btn);
        RecordedRequest request = take();
        assertEquals("/api/login", url(request).encodedPath());
        Map<?, ?> body = json(request);
        // Account type 0 is what a phone-and-password login sends, as the expected string shows.
        assertEquals("app1 0 " + PHONE + " secret", body.get("appId") + " " + body.get("accountType") + " "
                + body.get("loginAccount") + " " + body.get("password"));
        assertTokenHandedBack(activity);
    }

    @Test
    public void loginRejectsAnInvalidPhone() {
        LoginBaseActivity activity = start(LoginBaseActivity.class);
        type(activity, R.id.lg_phone, "12345");
        type(activity, R.id.lg_password, "secret");
        tap(activity, R.id.login_btn);
        // Five digits fail the phone check, so only a toast appears and nothing is sent.
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signInButtonsShowOnlyOnceConfigured() {
        LoginBaseActivity activity = start(LoginBaseActivity.class);
        // With both flags false the sign-in buttons are hidden; the flags are read when the screen
        // is built, so a new activity is started after they are set.
        assertEquals(View.GONE, activity.findViewById(R.id.wx_login_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qq_login_btn).getVisibility());
        InitPayConfig.WX_INIT_FLAG = InitPayConfig.QQ_INIT_FLAG = true;
        activity = start(LoginBaseActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wx_login_btn).getVisibility());
        tap(activity, R.id.wx_login_btn);
        // In this environment the tap ends in the install prompt toast.
        assertEquals("请先安装微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedSignInLogsInWithItsAccountType() throws Exception {
        LoginBaseActivity activity = start(LoginBaseActivity.class);
        enqueue("{\"code\":\"0\",\"data\":\"T1\"}");
        Map<String, String> user = new HashMap<>();
        user.put("uid", "qq-user");
        // Calls the sign-in listener directly, as a completed QQ sign-in would; its uid becomes
        // the login account, and the expected account type is 3.
        activity.umAuthListener.onComplete(SHARE_MEDIA.QQ, 0, user);
        Map<?, ?> body = json(take());
        assertEquals("3 qq-user app1", body.get("accountType") + " " + body.get("loginAccount") + " " + body.get("appId"));
        assertTokenHandedBack(activity);
    }

    @Test
    public void registerLinkOpensRegisterWithTheSameExtras() {
        LoginBaseActivity activity = start(LoginBaseActivity.class);
        tap(activity, R.id.to_register);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterBaseActivity.class.getName(), next.getComponent().getClassName());
        // The extras given at start must be passed on unchanged.
        assertEquals("app1 7 tk", next.getStringExtra("myAppId") + " " + next.getIntExtra("requestCode", 0) + " "
                + next.getStringExtra("resultKey"));
    }

    @Test
    public void registerSendsTheFormAndHandsBackTheToken() throws Exception {
        RegisterBaseActivity activity = start(RegisterBaseActivity.class);
        enqueue("{\"code\":\"0\",\"data\":\"T1\"}");
        type(activity, R.id.reg_phone, PHONE);
        type(activity, R.id.reg_password, "pw1");
        // Both password fields match, so the tap posts the form.
        type(activity, R.id.reg_r_password, "pw1");
        tap(activity, R.id.reg_btn);
        RecordedRequest request = take();
        assertEquals("/api/register", url(request).encodedPath());
        HttpUrl form = form(request);
        // nick_name is expected to repeat the phone number, as in the register request test.
        assertEquals(PHONE + " pw1 " + PHONE + " app1", form.queryParameter("phone_number") + " "
                + form.queryParameter("pass_word") + " " + form.queryParameter("nick_name") + " " + form.queryParameter("app_id"));
        assertTokenHandedBack(activity);
    }

    @Test
    public void registerRejectsMismatchedPasswords() {
        RegisterBaseActivity activity = start(RegisterBaseActivity.class);
        type(activity, R.id.reg_phone, PHONE);
        type(activity, R.id.reg_password, "pw1");
        type(activity, R.id.reg_r_password, "pw2");
        tap(activity, R.id.reg_btn);
        // A mismatch stops at a toast, with no request sent.
        assertEquals("密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    /** Opens the welfare screen, answers its product list and confirms a number and pay type. */
    private WelfareBaseActivity welfareReadyToPay(int payButton) throws Exception {
        // The product list answer is queued before start, because the screen asks for it while
        // starting; its remark and description fill the two text views checked below.
        enqueue("{\"code\":\"0\",\"data\":[{\"productId\":5,\"name\":\"会员\",\"description\":\"月卡\",\"remark\":\"福利说明\"}]}");
        WelfareBaseActivity activity = start(WelfareBaseActivity.class);
        HttpUrl list = url(take());
        assertEquals("/api/product/list app1 1", list.encodedPath() + " " + list.queryParameter("app_id") + " "
                + list.queryParameter("use_type"));
        TextView desc = activity.findViewById(R.id.tv_desc);
        // The list answer is handled asynchronously, so the test waits for the text to appear.
        runUntil(() -> desc.getText().toString().equals("福利说明"));
        assertEquals("月卡", ((TextView) activity.findViewById(R.id.to_pay_desc)).getText().toString());
        type(activity, R.id.mobile_text, PHONE);
        tap(activity, R.id.confirm_btn);
        // Confirming with a number entered reveals the pay-type panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_pay_item).getVisibility());
        tap(activity, payButton);
        // Two answers are queued in the order they are used: first the mobile check, then the
        // order, whose data carries the pay fields.
        enqueue("{\"code\":\"0\"}");
        enqueue("{\"code\":\"0\",\"data\":{\"totalFee\":\"100\",\"prepayid\":\"P1\",\"appid\":\"A1\",\"paykey\":\"KEY\"}}");
        tap(activity, R.id.confirm_pay_btn);
        // The first request after confirming pay is the mobile check, with the number, product 5
        // from the list answer, and app1.
        HttpUrl check = form(take());
        assertEquals(PHONE + " 5 app1", check.queryParameter("mobile") + " " + check.queryParameter("product_id") + " "
                + check.queryParameter("app_id"));
        return activity;
    }

    /**
     * Takes the next request, which must be the order, and checks that it carries the user token
     * from the extras.
     */
    private HttpUrl orderForm() throws Exception {
        RecordedRequest order = take();
        assertEquals("/api/order/add", url(order).encodedPath());
        assertEquals("user-token", order.getHeader("token"));
        return form(order);
    }

    @Test
    public void welfareAlipayPurchaseShowsTheFailureOfAnUnpaidOrder() throws Exception {
        welfareReadyToPay(R.id.rechage_alipay_btn);
        // Three requests in all: the product list, the mobile check and the order; the order may
        // arrive after the helper returns.
        runUntil(() -> server.getRequestCount() == 3);
        HttpUrl order = orderForm();
        assertEquals("2 ch1 5", order.queryParameter("pay_type") + " " + order.queryParameter("channel_number") + " "
                + order.queryParameter("product_id"));
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // PayTask's payV2 answers with an unpaid status unless a test sets another answer, so the
        // screen shows its failure dialog.
        assertEquals("支付失败", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void welfareWeChatPurchaseSendsThePayRequest() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        welfareReadyToPay(R.id.rechage_wxpay_btn);
        // Replaces the WeChat API with one that records each request it is asked to send into
        // sent, so the pay request built from the order answer can be read.
        WXPayUtil.api = recordingWeChat(sent);
        runUntil(() -> server.getRequestCount() == 3);
        assertEquals("1", orderForm().queryParameter("pay_type"));
        runUntil(() -> !sent.isEmpty());
        // The prepay id P1 comes from the queued order answer.
        assertEquals("P1", ((PayReq) sent.get(0)).prepayId);
    }

    @Test
    public void welfareAsksForAMissingNumber() {
        // An empty product list still lets the screen start; confirming with no number shows a
        // toast and keeps the pay panel hidden.
        enqueue("{\"code\":\"0\",\"data\":[]}");
        WelfareBaseActivity activity = start(WelfareBaseActivity.class);
        tap(activity, R.id.confirm_btn);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.select_pay_item).getVisibility());
    }
}
