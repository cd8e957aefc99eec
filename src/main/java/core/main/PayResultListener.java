package core.main;

import android.content.Context;

import core.PaySdk;

/**
 * Receives what the controller reports. onResult is the one of PaySdk.PayCallback.
 */
public interface PayResultListener extends PaySdk.PayCallback {
    void onClose();

    Context getContext();
}
