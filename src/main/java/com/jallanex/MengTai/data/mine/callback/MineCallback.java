package com.jallanex.MengTai.data.mine.callback;

import com.jallanex.MengTai.Model.Mine.MineResponse;

/**
 * Outcome of the My page's index call: onSuccess with the answer; onStart when the server no longer
 * knows the session (the caller logs out); onFinish when no usable answer came.
 */
public interface MineCallback {

    void onStart();

    void onSuccess(MineResponse mineResponse);

    void onFinish();
}
