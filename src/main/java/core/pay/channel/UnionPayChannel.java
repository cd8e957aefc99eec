/*
 * startPay only writes a verbose log line under the Pay tag, and close does nothing.
 */
package core.pay.channel;

import android.os.Bundle;
import android.util.Log;

import core.main.PayController;

class UnionPayChannel implements PayChannel {
    @Override
    public void startPay(PayController payController, Bundle intent) {
        Log.v("Pay", "---------> startUnionPaySDK");
    }

    @Override
    public void close() {
    }
}
