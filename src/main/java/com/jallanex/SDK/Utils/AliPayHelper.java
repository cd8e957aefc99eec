package com.jallanex.SDK.Utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Starts an Alipay payment with the signed order info from the server. The pay call blocks, so it
 * runs on its own thread; the raw result string comes back to the handler as a message with what 1.
 */
public class AliPayHelper {
    private static final int SDK_PAY_FLAG = 1;

    public static void pay(final Activity activity, final String signedOrderInfo, final Handler resultHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(signedOrderInfo, true);
                Message msg = resultHandler.obtainMessage(SDK_PAY_FLAG, result);
                resultHandler.sendMessage(msg);
            }
        }).start();
    }
}
