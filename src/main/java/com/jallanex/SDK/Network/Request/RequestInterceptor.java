package com.jallanex.SDK.Network.Request;

import com.jallanex.SDK.Utils.RequestParams;

import java.util.Map;

/**
 * Adds the common parameters (session id, token, customer uuid) to each call's parameters; a
 * value the caller gave for the same name is kept.
 */
public class RequestInterceptor {

    public void intercept(Map<String, String> params) {
        for (Map.Entry<String, String> entry : RequestParams.getCommonParams().entrySet()) {
            if (!params.containsKey(entry.getKey())) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
