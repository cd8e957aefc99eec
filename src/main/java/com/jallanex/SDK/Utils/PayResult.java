/*
 * Splits the raw result on semicolons and keeps only the resultStatus and result values, so parts
 * such as memo are dropped. Null or empty input leaves both fields null.
 */
package com.jallanex.SDK.Utils;

import android.text.TextUtils;

/**
 * An Alipay pay result, given as "resultStatus={9000};memo={...};result={...}". resultStatus 9000
 * is paid, 8000 pending, 6001 cancelled; anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = valueOf(item, "result");
            }
        }
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        // Takes the text from just after "key={" up to the last closing brace, so
        // "resultStatus={9000}" gives "9000".
        return item.substring(prefix.length(), item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
