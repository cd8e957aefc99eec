package com.jallanex.MengTai.Common.Helper;

import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResponseListener;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Utils.JsonParser;

import java.util.HashMap;

/**
 * Where the user stands in the share-reward flow: 1 after a successful share, 2 after a paid
 * order. Also checks an SMS code the server sent, for the flows that ask for one.
 */
public class ShareRewards {

    private static int state;

    public static void setState(int state) {
        ShareRewards.state = state;
    }

    /**
     * Asks the server whether captcha is the code it sent to mobile in the code session sessionId,
     * for the purpose type.
     */
    public static void checkCaptcha(String mobile, String captcha, String sessionId, String type, final ResponseListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("sessionId", sessionId);
        params.put("type", type);
        HttpClient.getInstance().requestMethod("checkCaptcha", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponseObject object = JsonParser.fromJson(response, BaseResponseObject.class);
                if (ResultCode.SUCCESS.equals(object.getReturn_code())) {
                    listener.onSuccess(object);
                } else {
                    listener.onFailure(object);
                }
            }

            @Override
            public void onFailure() {
                listener.onError();
            }
        });
    }
}
