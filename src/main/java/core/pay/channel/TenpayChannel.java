/*
 * Follows the same flow as AlipayWebChannel but reads tenpay_token_id from the pay_info JSON, then
 * opens the controller's web pay with it or reports result code 1. Its failure messages name the
 * same channel as QqWalletChannel's messages.
 */
package core.pay.channel;

import android.os.Bundle;

import core.main.PayController;

import org.json.JSONException;
import org.json.JSONObject;

class TenpayChannel implements PayChannel {
    private void startWithToken(PayController payController, String tokenId) {
        if (tokenId == null || tokenId.isEmpty()) {
            payController.onPayResult((short) 1, "缺少打开渠道: QQ钱包 必须的信息");
            return;
        }

        payController.openWebPay(tokenId, null);
    }

    @Override
    public void startPay(PayController payController, Bundle paramBundle) {
        try {
            final JSONObject params = new JSONObject(paramBundle.getString("pay_info"));
            // A missing key yields an empty string, which startWithToken reports with the same
            // message as malformed JSON.
            startWithToken(payController, params.optString("tenpay_token_id"));
        } catch (JSONException e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "缺少打开渠道: QQ钱包 必须的信息");
        }
    }

    @Override
    public void close() {
    }
}
