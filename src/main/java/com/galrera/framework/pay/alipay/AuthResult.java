/*
 * Parses the raw map from an Alipay auth call, keeping resultStatus, result and memo and pulling
 * result_code out of result's &-separated pairs.
 */
package com.galrera.framework.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultCode is read from the result_code pair of the result string.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // If result_code appears more than once, the last one wins. For example,
            // "a=1&result_code=\"200\"" with removeBrackets gives 200.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                    if (removeBrackets) {
                        resultCode = resultCode.replace("\"", "");
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "authCode={" + resultCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
