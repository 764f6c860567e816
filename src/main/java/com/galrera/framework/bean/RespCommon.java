package com.galrera.framework.bean;

/**
 * The common part of every server answer: code "0" is success, msg tells why not.
 */
public class RespCommon {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
