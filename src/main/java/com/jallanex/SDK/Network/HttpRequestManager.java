/*
 * Shares one HttpClientBuilder with HttpClient through the package-private static config. init
 * replaces it wholesale, so the builder passed to init governs every call sent afterwards. Because
 * that same object is shared, a builder kept and changed after init still changes later calls.
 */
package com.jallanex.SDK.Network;

import android.content.Context;

import com.jallanex.SDK.Network.Cookie.CookieManager;
import com.jallanex.SDK.Network.Header.HeaderInterceptor;
import com.jallanex.SDK.Network.Request.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings HttpClient sends with: timeouts, header interceptor, cookie manager and the
 * request interceptors. Until init is called, HttpClient uses a builder's defaults.
 */
public class HttpRequestManager {
    static HttpClientBuilder config = new HttpClientBuilder();

    public static void init(Context context, HttpClientBuilder builder) {
        config = builder;
    }

    public static class HttpClientBuilder {
        /**
         * Both timeouts are in milliseconds, HttpURLConnection's unit, and default to 30 s. A
         * value of 0 means waiting without limit.
         */
        int connectTimeout = 30000;
        int readTimeout = 30000;
        /**
         * Null unless set; HttpClient then skips the header step, and the same applies to
         * cookieManager.
         */
        HeaderInterceptor headerInterceptor;
        CookieManager cookieManager;
        /**
         * Interceptors run in the order they were added, each on the map the previous one has
         * changed.
         */
        List<RequestInterceptor> requestInterceptors = new ArrayList<>();

        /**
         * Each setter returns the builder, so calls can be chained before it is passed to init.
         */
        public HttpClientBuilder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public HttpClientBuilder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpClientBuilder setHeaderInterceptor(HeaderInterceptor headerInterceptor) {
            this.headerInterceptor = headerInterceptor;
            return this;
        }

        public HttpClientBuilder setCookieManager(CookieManager cookieManager) {
            this.cookieManager = cookieManager;
            return this;
        }

        public HttpClientBuilder addRequestInterceptor(RequestInterceptor interceptor) {
            requestInterceptors.add(interceptor);
            return this;
        }
    }
}
