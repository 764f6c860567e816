/*
 * Holds one recharge product from a server answer, and productId is an Integer, so a missing id
 * stays null instead of 0.
 */
package com.galrera.framework.bean;

/**
 * 充值产品
 */
public class RechageBean {

    private Integer productId;
    private String name;
    private String description;
    private String remark;

    public Integer getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }
}
