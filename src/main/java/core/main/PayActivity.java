package core.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.PayConstants;

/**
 * Hosts one payment started by PaySdk.pay and hands its result back to the caller's
 * onActivityResult: RESULT_OK with the code and message, orderId (trade_no) and outOrderId
 * (out_trade_no); the caller then asks the server how the order stands.
 */
public class PayActivity extends Activity {
    private PayController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new PayControllerImpl();
        controller.setResultListener(new PayResultListener() {
            @Override
            public void onResult(short code, String msg, String tradeNo, String outTradeNo) {
                Intent data = new Intent();
                data.putExtra("code", code);
                data.putExtra("msg", msg);
                data.putExtra("orderId", tradeNo);
                data.putExtra("outOrderId", outTradeNo);
                setResult(RESULT_OK, data);
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public Context getContext() {
                return PayActivity.this;
            }
        });
        controller.setIntent(getIntent());
        controller.start();
    }

    /**
     * Back from the pay page or pay app: its outcome is for the server to tell.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFinishing()) {
            controller.onPayResult(PayConstants.ResultCode.STATUS_QUERY, PayConstants.Messages.QUERY_RESULT_MESSAGE);
        }
    }
}
