/*
 * Holds an order answer: a code and nested order data, both filled only by parsing, since there
 * are no setters.
 */
package com.galrera.framework.bean.resp;

/**
 * 下单返回: data is the order, totalFee in fen.
 */
public class RespOrderBean {

    private String code;
    private OrderData data;

    public String getCode() {
        return code;
    }

    public OrderData getData() {
        return data;
    }

    /**
     * OrderData is static, so it can be built without an instance of the outer class.
     */
    public static class OrderData {

        /**
         * Being in fen, "199" here stands for 1.99 yuan, the unit AlipayBean's total_amount takes.
         */
        private String totalFee;
        private String prepayid;
        private String paykey;
        private String appid;
        private String partnerid;

        public String getTotalFee() {
            return totalFee;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPaykey() {
            return paykey;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }
    }
}
