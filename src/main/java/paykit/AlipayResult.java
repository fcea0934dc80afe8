/*
 * Reads a payment result string, split on ";", into status, result and memo, and ignores anything
 * it does not recognize. toString writes the three back in the same form, with "null" for a
 * missing part.
 */
package paykit;

import android.text.TextUtils;

/**
 * Alipay's v1 result string, resultStatus={9000};memo={...};result={...}, read into its three parts.
 * A part that is missing stays null.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result"; in the
            // other order, the status would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // Example: "memo={a}b}" gives "a}b", as the value runs to the last '}', while "memo={" and
        // "memo=x" give null.
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
