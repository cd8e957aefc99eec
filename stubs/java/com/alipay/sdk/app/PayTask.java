package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for PayTask of the Alipay Android SDK (not served by a public registry). No payment can
 * be made here, so every payment answers unpaid: resultStatus 4000, failed.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
