/*
 * Reads alipay_token_id from the JSON string stored under the bundle key pay_info and hands it to
 * the controller's web-pay opener. A missing token or malformed JSON is reported to the controller
 * as result code 1 with a message.
 */
package core.pay.channel;

import android.os.Bundle;

import core.main.PayController;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayWebChannel implements PayChannel {
    private void startWithToken(PayController payController, String tokenId) {
        // optString gives an empty string, not null, for an absent key, so the empty check is what
        // catches a missing token.
        if (tokenId == null || tokenId.isEmpty()) {
            payController.onPayResult((short) 1, "缺少打开渠道: 支付宝 必须的信息");
            return;
        }
        payController.openWebPay(tokenId, null);
    }

    @Override
    public void startPay(PayController payController, Bundle paramsBundle) {
        try {
            final JSONObject params = new JSONObject(paramsBundle.getString("pay_info"));
            startWithToken(payController, params.optString("alipay_token_id"));
        } catch (JSONException e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "缺少打开渠道: 支付宝 必须的信息");
        }
    }

    @Override
    public void close() {
    }
}
