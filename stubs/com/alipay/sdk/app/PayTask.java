/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk), which is not served here. Alipay
 * is a billing service and is not rebuilt: every payment answers as the SDK does when the user backs
 * out of the cashier (resultStatus 6001, nothing paid). Only a test's own call to setResultStatus
 * changes that answer. Only the members the app calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    private static volatile String resultStatus = USER_CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For a test's own use: the status the next payments answer with; null restores "6001". */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? USER_CANCELLED : status;
    }

    /** The v1 result string: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }

    /**
     * orderInfo and isShowPayLoading are ignored and no cashier opens, while the real SDK opens
     * its cashier with the order and waits for the user.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("memo", USER_CANCELLED.equals(status) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
