/*
 * Checks that each request class aimed at the app host turns a filled request bean into the exact
 * HTTP call expected: method, full URL with query string, and body. Each test builds its bean with
 * the inherited bean or paged helpers, so app_id a1, token tk and page 1 of 10 come from there,
 * then sets the fields under test. It passes the expected "METHOD url[ body]" line and the
 * expected token header to expect, which also checks that the queued server answer reaches the
 * callback. Fields left unset show up in the expected strings as empty parameters or as defaults.
 */
package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrera.framework.bean.req.*;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The requests to the app host. */
public class AppRequestsTest extends RequestTestBase {

    /**
     * Base URL for every expected line in this class; the request classes must target this host
     * and port for the exact strings to match.
     */
    private static final String API = "http://app.example:8088/api/";

    /**
     * Shared video-list bean: the paged values plus category 3 sorted by hot, which both list
     * tests expect as category_id=3 and order_by=hot.
     */
    private static ReqVideoBean video() {
        ReqVideoBean b = paged(new ReqVideoBean());
        b.setCategoryId("3");
        b.setOrderBy("hot");
        return b;
    }

    @Test
    public void videoListWithDefaultTypeAndEmptyFilters() throws Exception {
        ReqVideoBean b = video();
        // With no video type set, the expected query carries video_type=0, and the unset search
        // value and user id are still sent as empty parameters; parameter order is part of the
        // match.
        expect("GET " + API + "video/list?app_id=a1&category_id=3&order_by=hot&page_index=1&page_size=10"
                + "&search_val=&video_type=0&user_id=", "tk", c -> RequestGetVideo.getData(b, c));
    }

    @Test
    public void newVideoListAddsDurationBounds() throws Exception {
        ReqVideoBean b = video();
        b.setVideoType("2");
        b.setVideoMax(60);
        // getDataNew goes to listNew and appends the duration bounds: only the maximum is set, to
        // 60, and the expected -1 is what the unset minimum is sent as.
        expect("GET " + API + "video/listNew?app_id=a1&category_id=3&order_by=hot&page_index=1&page_size=10"
                        + "&search_val=&video_type=2&user_id=&video_min=-1&video_max=60",
                "tk", c -> RequestGetVideo.getDataNew(b, c));
    }

    @Test
    public void myVideosArePaged() throws Exception {
        ReqVideoBean b = paged(new ReqVideoBean());
        // Only app_id and the paging parameters go in the query; the token that paged sets travels
        // in the header, checked as tk.
        expect("GET " + API + "video/myvideo?app_id=a1&page_index=1&page_size=10",
                "tk", c -> RequestGetVideo.getMyVideo(b, c));
    }

    @Test
    public void videoExtForAVideo() throws Exception {
        ReqVideoExtBean b = bean(new ReqVideoExtBean());
        b.setVideoId("v5");
        // The empty search_val shows that an unset search value is still sent.
        expect("GET " + API + "video/ext?app_id=a1&video_id=v5&search_val=",
                "tk", c -> RequestGetVideo.geVideoExt(b, c));
    }

    @Test
    public void collectListOfAVideoType() throws Exception {
        ReqVideoCollectBean b = paged(new ReqVideoCollectBean());
        b.setVideoType("1");
        expect("GET " + API + "collect/list?app_id=a1&page_index=1&page_size=10&video_type=1",
                "tk", c -> RequestGetVideo.getCollectList(b, c));
    }

    @Test
    public void collectIsUpdatedByPut() throws Exception {
        ReqVideoCollectBean b = bean(new ReqVideoCollectBean());
        b.setType("1");
        b.setVideoId("v5");
        // A PUT carries its parameters form-encoded in the body, so the expected line has a space
        // and then the body; imei is empty because the test sets none.
        expect("PUT " + API + "collect/update imei=&app_id=a1&type=1&video_id=v5",
                "tk", c -> RequestGetVideo.updateCollect(b, c));
    }

    @Test
    public void loginPostsTheBeanAsJson() throws Exception {
        ReqLoginBean b = new ReqLoginBean();
        b.setAppId("a1");
        b.setAccountType("0");
        b.setLoginAccount("13800138000");
        b.setPassword("pw");
        // Login is built from a plain bean with no token, so no token header is expected; the body
        // is JSON whose key order, with appId last, is part of the exact match.
        expect("POST " + API + "login {\"accountType\":\"0\",\"loginAccount\":\"13800138000\",\"password\":\"pw\","
                + "\"appId\":\"a1\"}", null, c -> RequestLogin.login(b, c));
        // The content type must match exactly, charset spelling included; the feedback JSON
        // request in the service tests expects a different spelling.
        assertEquals("application/json;charset=UTF-8", last.getHeader("Content-Type"));
    }

    @Test
    public void orderNotifyPostsTheBeanAsJson() throws Exception {
        ReqOrderNotifyBean b = new ReqOrderNotifyBean();
        b.setOutTradeNo("p1");
        b.setStatus("1");
        // Also sent with no token header; the JSON carries only the two fields set.
        expect("POST " + API + "order/notify {\"outTradeNo\":\"p1\",\"status\":\"1\"}",
                null, c -> RequestOrderNotify.notify(b, c));
    }

    @Test
    public void payConfigOfTheApp() throws Exception {
        ReqPayConfig b = bean(new ReqPayConfig());
        expect("GET " + API + "order/payconfig?app_id=a1", "tk", c -> RequestPayConfig.getData(b, c));
    }

    @Test
    public void adOfATypeAndPosition() throws Exception {
        ReqPlatAdBean b = bean(new ReqPlatAdBean());
        b.setAdType("splash");
        b.setAdPosition("top");
        // The request adds app_code 1.0.0 and a channel number although the test sets neither, so
        // these are defaults the request fills in.
        expect("GET " + API + "config/getad?app_id=a1&ad_type=splash&ad_position=top&app_code=1.0.0"
                + "&channel_number=xiaomi", "tk", c -> RequestPlatAd.getData(b, c));
    }

    @Test
    public void adsenseOfACode() throws Exception {
        ReqPlatAdBean b = bean(new ReqPlatAdBean());
        b.setAdType("banner");
        b.setAdsenseCode("s1");
        // The adsense call still sends ad_position, as an empty parameter, where the ad call above
        // sends top.
        expect("GET " + API + "config/getadsense?app_id=a1&ad_type=banner&adsense_code=s1&ad_position="
                + "&app_code=1.0.0&channel_number=xiaomi", "tk", c -> RequestPlatAd.getAdsenseData(b, c));
    }

    @Test
    public void qrcodesOfOrdersArePostedAsJson() throws Exception {
        ReqQrcodeListBean b = bean(new ReqQrcodeListBean());
        b.setOrderList(Arrays.asList("o1", "o2"));
        // Unlike login, this JSON body carries appId and token along with the order list, and the
        // token is also sent as a header.
        expect("POST " + API + "record/findList {\"orderList\":[\"o1\",\"o2\"],\"appId\":\"a1\",\"token\":\"tk\"}",
                "tk", c -> RequestQrcodeList.findData(b, c));
    }

    @Test
    public void registerUsesThePhoneAsNickName() throws Exception {
        ReqRegisterBean b = new ReqRegisterBean();
        b.setAppId("a1");
        b.setPhoneNumber("13800138000");
        b.setPassWord("pw");
        // nick_name repeats the phone number because the test sets no nickname; sms_code is sent
        // empty, and no token header is expected.
        expect("POST " + API + "register app_id=a1&phone_number=13800138000&nick_name=13800138000&sms_code="
                + "&pass_word=pw", null, c -> RequestRegister.getData(b, c));
    }

    @Test
    public void fileIsUploadedAsMultipart() throws Exception {
        // A real temp file is needed because the file part is read from disk; deleteOnExit removes
        // it after the run.
        File file = File.createTempFile("upload", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), "PNGDATA".getBytes());
        ReqUploadFile b = bean(new ReqUploadFile());
        b.setFile(file);
        b.setFileName("q.png");
        // send is used instead of expect because the multipart body, with its part boundaries, is
        // not compared as one fixed string; only the line start and each part are matched.
        String sent = send("tk", c -> RequestUpload.uploadFile(b, c));
        assertTrue(sent, sent.startsWith("POST " + API + "commmon/uploadfile "));
        // Each part must appear with its exact headers: the seven bytes written to the file go out
        // as the file part under the bean's file name, next to an app_id part and a coverImagFlag
        // part of false that the test never sets.
        for (String part : new String[]{"name=\"app_id\"\r\nContent-Length: 2\r\n\r\na1\r\n",
                "name=\"coverImagFlag\"\r\nContent-Length: 5\r\n\r\nfalse\r\n",
                "name=\"file\"; filename=\"q.png\"\r\nContent-Type: application/octet-stream\r\n"
                        + "Content-Length: 7\r\n\r\nPNGDATA\r\n"}) {
            assertTrue(sent, sent.contains(part));
        }
    }

    @Test
    public void uploadLimitIsChecked() throws Exception {
        ReqCheckQrcodeLimit b = bean(new ReqCheckQrcodeLimit());
        // The limit check is a POST whose form body holds only app_id.
        expect("POST " + API + "commmon/checkLimit app_id=a1", "tk", c -> RequestUpload.checkLimit(b, c));
    }

    @Test
    public void uploadLogIsSaved() throws Exception {
        ReqUploadLogBean b = bean(new ReqUploadLogBean());
        b.setUrl("u1");
        b.setSuffix("png");
        b.setFileName("f1");
        // request_no is sent empty because the test leaves it unset.
        expect("POST " + API + "commmon/savelog app_id=a1&url=u1&suffix=png&file_name=f1&request_no=",
                "tk", c -> RequestUpload.saveLog(b, c));
    }
}
