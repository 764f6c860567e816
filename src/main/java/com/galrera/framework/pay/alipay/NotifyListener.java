/*
 * Reports a payment outcome, passing an untyped result object on either path.
 */
package com.galrera.framework.pay.alipay;

/**
 * 支付结果回调
 */
public interface NotifyListener {

    void success(Object object);

    void error(Object object);
}
