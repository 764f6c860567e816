/*
 * Stand-in for the Alipay SDK's PayTask (billing; not served, not rebuilt). There is no payment
 * service here: payV2 answers unpaid (resultStatus 6001) unless a test has set another answer;
 * it keeps the last order string for tests to read.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> answer;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payV2 calls give. */
    public static void setAnswerForTest(Map<String, String> testAnswer) {
        answer = testAnswer;
    }

    /** For tests only: the order string of the last payV2 call. */
    public static String getLastOrderInfoForTest() {
        return lastOrderInfo;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("memo", "no payment service here: unpaid");
        unpaid.put("result", "");
        return unpaid;
    }
}
