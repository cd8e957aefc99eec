package com.jallanex.SDK.Network.Header;

import android.content.Context;

import java.net.HttpURLConnection;

/**
 * When enabled, names the app (its package) in the User-Agent header of each call.
 */
public class HeaderInterceptor {
    private final Context context;
    private boolean enabled = true;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    public HeaderInterceptor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void intercept(HttpURLConnection connection) {
        if (enabled) {
            connection.setRequestProperty("User-Agent", context.getPackageName());
        }
    }
}
