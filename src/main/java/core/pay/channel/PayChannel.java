/*
 * Every payment channel implements this contract: start a payment for a controller from a bundle,
 * then release it with close.
 */
package core.pay.channel;

import android.os.Bundle;

import core.main.PayController;

public interface PayChannel {
    void startPay(PayController payController, Bundle intent);
    void close();
}
