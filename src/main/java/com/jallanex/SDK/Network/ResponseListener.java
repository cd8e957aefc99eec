package com.jallanex.SDK.Network;

/**
 * Callback for an answer read as a BaseResponseObject: onSuccess when its return_code is
 * ResultCode.SUCCESS, onFailure when it is not, onError when no answer came.
 */
public interface ResponseListener {
    void onSuccess(BaseResponseObject response);

    void onFailure(BaseResponseObject response);

    void onError();
}
