package com.galrera.framework.bean.resp;

/**
 * Login and register answer: data is the token.
 */
public class RespLoginBean {

    private String data;

    public String getData() {
        return data;
    }
}
