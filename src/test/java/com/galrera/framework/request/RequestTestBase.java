package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.galrera.framework.ServerTest;
import com.galrera.framework.bean.common.ReqBaseBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.mockwebserver.RecordedRequest;

/** Helpers for the request tests: send through a request class, check what the server got. */
public abstract class RequestTestBase extends ServerTest {

    /** The request the server got in the last send. */
    protected RecordedRequest last;

    /** One call of a request class with the callback given. */
    protected interface Send {
        void to(StringCallback callback) throws Exception;
    }

    /** The bean with app id a1 and token tk. */
    protected static <T extends ReqBaseBean> T bean(T bean) {
        bean.setAppId("a1");
        bean.setToken("tk");
        return bean;
    }

    /** The bean with app id a1, token tk, page 1 of 10. */
    protected static <T extends ReqBaseBean> T paged(T bean) {
        bean(bean).setPageIndex("1");
        bean.setPageSize("10");
        return bean;
    }

    /**
     * Sends; checks the token header (null: none) and that the server's answer reached onResponse.
     * Returns what the server got as "METHOD url[ body]".
     */
    protected String send(String token, Send send) throws Exception {
        String answer = "{\"code\":\"0\",\"data\":[\"answer\"]}";
        enqueue(answer);
        Recorder recorder = new Recorder();
        send.to(recorder);
        last = take();
        String body = last.getBody().readUtf8();
        assertEquals(token, last.getHeader("token"));
        recorder.await();
        assertEquals(answer, recorder.response);
        return last.getMethod() + " " + url(last) + (body.isEmpty() ? "" : " " + body);
    }

    /** Sends and checks that the server got sent, as "METHOD url[ body]", with the token header. */
    protected void expect(String sent, String token, Send send) throws Exception {
        assertEquals(sent, send(token, send));
    }

    /** The call throws before sending, with the message given. */
    protected void fails(String message, Send send) {
        assertEquals(message, assertThrows(Exception.class, () -> send.to(new Recorder())).getMessage());
        assertEquals(0, server.getRequestCount());
    }
}
