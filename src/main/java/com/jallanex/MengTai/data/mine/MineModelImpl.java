/*
 * Sends one request with only the common parameters and sorts its answer into three outcomes on
 * MineCallback: data, a session the server no longer knows, or nothing usable.
 */
package com.jallanex.MengTai.data.mine;

import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.data.mine.callback.MineCallback;
import com.jallanex.MengTai.data.mine.interfaces.MineModel;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;

/**
 * Asks the server for the logged-in customer's index info (getCustomerIndexInfo).
 */
public class MineModelImpl implements MineModel {

    @Override
    public void getMineInfo(final MineCallback callback) {
        // No extra parameters are added, so the server works out the customer from what the common
        // parameters carry.
        HttpClient.getInstance().requestByMethod("getCustomerIndexInfo", RequestParams.getCommonParams(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                MineResponse mineResponse = JsonParser.parse(response, MineResponse.class);
                // The null check comes first, so a reply that cannot be parsed falls through to
                // onFinish rather than throwing.
                if (mineResponse != null && ResultCode.SUCCESS.equals(mineResponse.getReturn_code())) {
                    callback.onSuccess(mineResponse);
                } else if (mineResponse != null && "2".equals(mineResponse.getReturn_code())) {
                    // "2": the session is not logged in
                    callback.onStart();
                } else {
                    // Reached when parsing gave null or the code is neither success nor "2"; the
                    // caller gets no data, the same as on a network failure.
                    callback.onFinish();
                }
            }

            @Override
            public void onFailure() {
                // A transport failure ends in onFinish too, so callers cannot tell it from an
                // unusable answer.
                callback.onFinish();
            }
        });
    }
}
