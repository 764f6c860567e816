/*
 * Holds one successful-order entry as four Strings. They have getters only, so the values come
 * from parsing.
 */
package com.galrera.framework.bean;

/**
 * 成功订单
 */
public class SuccOrderBean {

    private String userName;
    private String times;
    private String name;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getTimes() {
        return times;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
