package com.jallanex.SDK.Config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jallanex.SDK.Base.BaseApplication;
import com.jallanex.SDK.Model.User.UserModel;

/**
 * The app's settings and session, in one SharedPreferences file. Login keeps "sessionId",
 * "token" and "userModel" (the customer as JSON) here. The methods are static, so they also
 * serve calls made through getInstance().
 */
public class SettingsStore {
    private static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getString("sessionId", ""));
    }

    /**
     * The logged-in customer, or null when nobody is logged in.
     */
    public static UserModel getUserModel() {
        return new Gson().fromJson(getString("userModel", ""), UserModel.class);
    }

    /**
     * Forgets the session and the customer; the saved login name stays.
     */
    public static void logout() {
        prefs().edit().remove("sessionId").remove("token").remove("userModel")
                .remove("distributorUuid").apply();
    }
}
