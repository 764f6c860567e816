/*
 * Checks the request classes aimed at the service host against exact expected calls, using the
 * same bean helpers and expect as the other request tests.
 */
package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;

import com.galrera.framework.bean.req.*;

import org.junit.Test;

/** The requests to the service host. */
public class ServiceRequestsTest extends RequestTestBase {

    private static final String API = "http://app.service.example:8088/api/";

    @Test
    public void recordsArePaged() throws Exception {
        ReqUserOss b = paged(new ReqUserOss());
        expect("GET " + API + "record/list?app_id=a1&page_index=1&page_size=10",
                "tk", c -> RequestUserOss.getData(b, c));
    }

    @Test
    public void recordUpdateSendsOnlyTheFieldsGiven() throws Exception {
        ReqUserOss b = bean(new ReqUserOss());
        b.setRequestNo("r1");
        b.setUserStatus("1");
        b.setDomain("d.example");
        b.setCodeColor("red");
        // Only the fields set appear: userStatus is sent as status and domain as req_url, and
        // unset fields such as log_id are left out rather than sent empty.
        expect("POST " + API + "record/updateRecord app_id=a1&request_no=r1&status=1&req_url=d.example&code_color=red",
                "tk", c -> RequestUserOss.updateData(b, c));
    }

    @Test
    public void recordIsFoundByLogId() throws Exception {
        ReqUserOss b = bean(new ReqUserOss());
        b.setLogId("9");
        expect("GET " + API + "record/findById?app_id=a1&log_id=9", "tk", c -> RequestUserOss.findData(b, c));
    }

    @Test
    public void deviceIsAdded() throws Exception {
        ReqAddDevice b = bean(new ReqAddDevice());
        b.setChannelId("ch1");
        b.setDeviceName("Pixel");
        b.setDeviceNo("d1");
        expect("POST " + API + "device/add app_id=a1&channel_id=ch1&device_name=Pixel&device_no=d1",
                "tk", c -> RequsetDevice.addData(b, c));
    }

    @Test
    public void feedbackIsPostedAsJson() throws Exception {
        ReqFeedBack b = bean(new ReqFeedBack());
        b.setContent("slow");
        // The JSON body carries appId and token along with the content.
        expect("POST " + API + "feedback/add {\"content\":\"slow\",\"appId\":\"a1\",\"token\":\"tk\"}",
                "tk", c -> RequsetFeedBack.addData(b, c));
        // This content type differs in spacing and case from the one the login test expects, so
        // each request class sets its own.
        assertEquals("application/json; charset=utf-8", last.getHeader("Content-Type"));
    }

    @Test
    public void feedbackListWithDefaultImei() throws Exception {
        ReqFeedBackList b = paged(new ReqFeedBackList());
        // imei is expected as 11 although the test sets none, so that is the value an unset imei
        // is sent as.
        expect("POST " + API + "feedback/get app_id=a1&page_index=1&page_size=10&imei=11",
                "tk", c -> RequsetFeedBack.getData(b, c));
    }
}
