/*
 * Runs one payment for the listener that hosts it, such as PayActivity. setIntent keeps the
 * intent's extras; start looks up the channel named by their "channel" entry and hands the
 * controller and the extras to it. The channel then ends the payment through onPayResult or
 * openWebPay. onPayResult closes the channel, detaches the IWXAPI if one was set, passes the code,
 * the message, trade_no and out_trade_no to the listener, and then asks the listener to close. The
 * listener and the intent must be set before start, because a missing channel reports at once.
 */
package core.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import core.PayConstants;
import core.pay.channel.PayChannel;
import core.pay.channel.PayChannelManager;

public class PayControllerImpl implements PayController {
    private PayResultListener listener;
    /**
     * Extras of the pay intent: start reads "channel" from them and onPayResult reads trade_no and
     * out_trade_no, so setIntent must run before either.
     */
    private Bundle params;
    private PayChannel channel;
    private IWXAPI wxApi;

    @Override
    public void setResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void setIntent(Intent intent) {
        params = intent.getExtras();
    }

    @Override
    public void start() {
        channel = PayChannelManager.getInstance().getChannel(params.getString("channel"));
        // An unknown or absent channel name ends the payment at once with STATUS_ERROR. channel
        // stays null, so onPayResult skips close.
        if (channel == null) {
            onPayResult(PayConstants.ResultCode.STATUS_ERROR, PayConstants.Messages.NULL_CHANNEL_MESSAGE);
            return;
        }
        channel.startPay(this, params);
    }

    @Override
    public void onPayResult(short code, String msg) {
        if (channel != null) {
            channel.close();
        }
        if (wxApi != null) {
            wxApi.detach();
        }
        // The listener gets the result before onClose, so PayActivity's setResult is in place
        // before finish runs.
        listener.onResult(code, msg, params.getString("trade_no"), params.getString("out_trade_no"));
        listener.onClose();
    }

    /**
     * Opens the pay page outside the app. The page's outcome is not seen here: the order is then
     * queried from the server (STATUS_QUERY), by PayActivity when the user comes back, or at once
     * when no activity hosts the payment.
     */
    @Override
    public void openWebPay(String url, String title) {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            onPayResult(PayConstants.ResultCode.STATUS_ERROR, PayConstants.Messages.SDK_ERROR_MESSAGE);
            return;
        }
        if (!(context instanceof PayActivity)) {
            onPayResult(PayConstants.ResultCode.STATUS_QUERY, PayConstants.Messages.QUERY_RESULT_MESSAGE);
        }
    }

    @Override
    public Context getContext() {
        return listener.getContext();
    }

    @Override
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }
}
