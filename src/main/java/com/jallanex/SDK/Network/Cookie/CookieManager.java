/*
 * Wraps a java.net.CookieManager with its default policy and in-memory store. Before a request is
 * written, addCookies asks the store for the headers that match the URI and adds them to the
 * connection. After the response code is read, saveCookies hands the store the response headers.
 */
package com.jallanex.SDK.Network.Cookie;

import android.content.Context;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * When enabled, keeps the cookies the server sets (in memory, for this process) and sends them
 * back with later calls.
 */
public class CookieManager {
    private final java.net.CookieManager store = new java.net.CookieManager();
    /**
     * Starts true; setEnabled(false) turns both methods into no-ops, and cookies already stored
     * stay in the store.
     */
    private boolean enabled = true;

    public CookieManager(Context context) {
    }

    public CookieManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void addCookies(URI uri, HttpURLConnection connection) throws IOException {
        if (!enabled) {
            return;
        }
        // The store returns a map from header name to values; each value is added rather than set,
        // so headers already on the connection are kept.
        for (Map.Entry<String, List<String>> header : store.get(uri, connection.getRequestProperties()).entrySet()) {
            for (String value : header.getValue()) {
                connection.addRequestProperty(header.getKey(), value);
            }
        }
    }

    public void saveCookies(URI uri, HttpURLConnection connection) throws IOException {
        if (enabled) {
            store.put(uri, connection.getHeaderFields());
        }
    }

    public interface CookieListener {
        void onCookieSet(URI uri, HttpCookie cookie);

        void onCookieRemoved(URI uri, HttpCookie cookie);
    }
}
