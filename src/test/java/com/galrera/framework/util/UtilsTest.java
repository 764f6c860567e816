/*
 * Unit checks for the date helpers and the response helpers, with no server or screen involved.
 */
package com.galrera.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class UtilsTest {

    @Test
    public void dateUtilsNormalizesParsesAndRejects() {
        // Single-digit months and days are padded; text that is not a date and null both give an
        // empty string rather than an exception.
        assertEquals("2024-01-05", DateUtils.dateToString("2024-1-5"));
        assertEquals("05/01/2024", DateUtils.dateToString("05/1/2024", "dd/MM/yyyy"));
        assertEquals("", DateUtils.dateToString("not a date"));
        assertEquals("", DateUtils.dateToString(null));
        Calendar calendar = Calendar.getInstance();
        // The parse is checked through a Calendar field rather than the Date's string form.
        calendar.setTime(DateUtils.parseDate("2024-03-09", "yyyy-MM-dd"));
        assertEquals(9, calendar.get(Calendar.DAY_OF_MONTH));
        try {
            DateUtils.parseDate("x", "yyyy-MM-dd");
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            assertEquals("日期转化错误", e.getMessage());
        }
    }

    @Test
    public void isSuccessOnlyForCodeZero() {
        // Only a JSON body whose code is 0 counts as success; another code, non-JSON text and an
        // empty string all give false without throwing.
        assertTrue(ResponseBaseUtils.isSuccess("{\"code\":\"0\",\"msg\":\"ok\"}"));
        assertFalse(ResponseBaseUtils.isSuccess("{\"code\":\"500\"}"));
        assertFalse(ResponseBaseUtils.isSuccess("<html>"));
        assertFalse(ResponseBaseUtils.isSuccess(""));
    }

    @Test
    public void getUserInfoMapsTheSignInAnswer() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "u1");
        map.put("screen_name", "nick");
        map.put("iconurl", "http://a.example/i.png");
        map.put("gender", "男");
        // The keys uid, screen_name and iconurl become the account, nickname and avatar; the
        // gender text decides sex, giving 0 and 1 for the two values and 2 when the key is
        // missing.
        ReqLoginBean bean = ResponseBaseUtils.getUserInfo(map, "2", "app1");
        assertEquals("u1 nick http://a.example/i.png 2 app1 0", bean.getLoginAccount() + " " + bean.getNickName() + " "
                + bean.getAvatar() + " " + bean.getAccountType() + " " + bean.getAppId() + " " + bean.getSex());
        map.put("gender", "女");
        assertEquals("1", ResponseBaseUtils.getUserInfo(map, "2", "app1").getSex());
        map.remove("gender");
        assertEquals("2", ResponseBaseUtils.getUserInfo(map, "2", "app1").getSex());
    }
}
