package com.jallanex.SDK.Utils;

import com.jallanex.SDK.Config.SettingsStore;

import java.util.HashMap;

/**
 * The common parameters of the app's calls, from the settings store: sessionId and token, and
 * customerUuid once a customer is logged in. Each call gets a new map it may add to.
 */
public class RequestParams {

    public static HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", SettingsStore.getString("sessionId", ""));
        params.put("token", SettingsStore.getString("token", ""));
        if (SettingsStore.isLoggedIn()) {
            params.put("customerUuid", SettingsStore.getUserModel().getUuid());
        }
        return params;
    }
}
