package core.main;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Drives one payment: reads the pay intent, starts its channel and passes the channel's result on.
 */
public interface PayController {
    void setResultListener(PayResultListener listener);

    void setIntent(Intent intent);

    void start();

    void onPayResult(short code, String msg);

    void openWebPay(String url, String title);

    Context getContext();

    void setWxApi(IWXAPI wxApi);
}
