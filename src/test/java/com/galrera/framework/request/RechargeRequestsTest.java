/*
 * Checks the request classes aimed at the recharge host against exact expected calls, through the
 * same expect helper. Each bean gets app_id a1 and token tk, or also page 1 of 10, and the
 * expected string fixes the method, path, parameter order and body. GET requests carry their
 * fields in the query, and POST requests carry them as a form body after a space.
 */
package com.galrera.framework.request;

import com.galrera.framework.bean.req.*;

import org.junit.Test;

/** The requests to the recharge host. */
public class RechargeRequestsTest extends RequestTestBase {

    /**
     * Host of every expected line here; it differs from the app and service hosts, so each request
     * class is tied to one base URL.
     */
    private static final String API = "http://api.recharge.example:8088/api/";

    @Test
    public void configSendsKeywordWithDefaultVersionAndChannel() throws Exception {
        ReqConfig b = bean(new ReqConfig());
        b.setKeyword("k1");
        // The keyword is sent as config_key; with version and channel unset, the expected values
        // are 1.0.0 and the default channel.
        expect("GET " + API + "config/list?app_id=a1&config_key=k1&app_code=1.0.0&channel_number=xiaomi",
                "tk", c -> RequestConfig.getData(b, c));
    }

    @Test
    public void couponChecksWithGivenVersionAndChannel() throws Exception {
        ReqCoupon b = bean(new ReqCoupon());
        b.setCoupon("c9");
        b.setAppCode("2.1");
        b.setChannelNumber("huawei");
        // Here the version and channel are set, and the expected body shows that they replace the
        // defaults.
        expect("POST " + API + "coupon/check app_id=a1&coupon=c9&app_code=2.1&channel_number=huawei",
                "tk", c -> RequestCoupon.checkData(b, c));
    }

    @Test
    public void adListSendsCodeAndPage() throws Exception {
        ReqGetAdListBean b = paged(new ReqGetAdListBean());
        b.setCode("splash");
        // code comes before the paging parameters here, while the category list below expects it
        // after them; the order must match exactly.
        expect("GET " + API + "ad/codeList?app_id=a1&code=splash&page_index=1&page_size=10",
                "tk", c -> RequestGetAdList.getData(b, c));
    }

    @Test
    public void categorySendsPageAndCode() throws Exception {
        ReqCategoryBean b = paged(new ReqCategoryBean());
        b.setCode("c1");
        expect("GET " + API + "category/list?app_id=a1&page_index=1&page_size=10&code=c1",
                "tk", c -> RequestGetCategory.getData(b, c));
    }

    @Test
    public void orderIsPostedWithProductPayTypeAndMobile() throws Exception {
        ReqOrderBean b = bean(new ReqOrderBean());
        b.setProductId(7);
        b.setPayType(2);
        b.setMobile("13800138000");
        // The int product id and pay type are sent as 7 and 2; a channel number is added although
        // the test sets none.
        expect("POST " + API + "order/add app_id=a1&product_id=7&pay_type=2&mobile=13800138000&channel_number=xiaomi",
                "tk", c -> RequestGetOrderInfo.getData(b, c));
    }

    @Test
    public void successfulOrdersArePaged() throws Exception {
        ReqOrderBean b = paged(new ReqOrderBean());
        expect("GET " + API + "order/succlist?app_id=a1&page_index=1&page_size=10",
                "tk", c -> RequestGetOrderInfo.getSuccListData(b, c));
    }

    @Test
    public void productsOfAUseTypeForAndroid() throws Exception {
        ReqRechageBean b = bean(new ReqRechageBean());
        b.setUseType("1");
        // platform=android is expected without being set on the bean.
        expect("GET " + API + "product/list?app_id=a1&use_type=1&platform=android",
                "tk", c -> RequestGetProductInfo.getData(b, c));
    }

    @Test
    public void userInfoIsAskedWithTheToken() throws Exception {
        ReqUser b = bean(new ReqUser());
        // Only app_id is in the query; the user is identified by the tk token header.
        expect("GET " + API + "user/get?app_id=a1", "tk", c -> RequestGetUserInfo.getUserInfo(b, c));
    }

    @Test
    public void userLogsOffWithTheToken() throws Exception {
        ReqUser b = bean(new ReqUser());
        expect("GET " + API + "user/logoff?app_id=a1", "tk", c -> RequestGetUserInfo.userLogOff(b, c));
    }

    @Test
    public void mobileIsCheckedForAProduct() throws Exception {
        ReqCheckMobile b = bean(new ReqCheckMobile());
        b.setMobile("13800138000");
        b.setProductId("7");
        // The product id is set as a string here, while the order bean above takes an int.
        expect("POST " + API + "order/checkMobile app_id=a1&mobile=13800138000&product_id=7",
                "tk", c -> RequestCheckMoblieConfig.getData(b, c));
    }
}
