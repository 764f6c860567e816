/*
 * Holds the inputs for one Alipay app order: the app id and private key used to sign it, and the
 * trade number, amount and subject that go into the order's business content.
 */
package com.galrera.framework.pay.alipay;

/**
 * 支付宝订单参数: total_amount in yuan.
 */
public class AlipayBean {

    private String appId;
    private String privateKey;
    /**
     * The snake_case names match the keys OrderInfoUtil puts into biz_content, though it reads
     * them through the getters.
     */
    private String out_trade_no;
    private String total_amount;
    private String subject;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
