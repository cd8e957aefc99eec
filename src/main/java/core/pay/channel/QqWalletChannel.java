/*
 * Parses pay_info from the bundle as JSON and passes it to an SDK step. A class that cannot be
 * loaded or a malformed JSON string is reported as result code 1, each with its own message.
 */
package core.pay.channel;

import android.os.Bundle;
import android.util.Log;

import core.main.PayController;

import org.json.JSONException;
import org.json.JSONObject;

class QqWalletChannel implements PayChannel {
    private void startSdk(PayController payController, JSONObject params) throws NoClassDefFoundError {

    }

    @Override
    public void startPay(PayController payController, Bundle paramsBundle) {
        Log.v("Pay", "---------> startQQWalletSDK");
        try {
            final JSONObject params = new JSONObject(paramsBundle.getString("pay_info"));
            startSdk(payController, params);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "不支持该渠道:QQ钱包，缺少渠道SDK");
        } catch (JSONException e) {
            e.printStackTrace();
            payController.onPayResult((short) 1, "缺少打开渠道: QQ钱包 必须的信息");
        }
    }

    @Override
    public void close() {
    }
}
