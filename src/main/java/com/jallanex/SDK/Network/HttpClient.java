/*
 * Every public request method funnels into send. send copies the caller's map, lets each request
 * interceptor add to the copy, and queues one task on the single-thread executor. The task builds
 * the URL and body in post and runs the exchange with the config that send captured. It then posts
 * the outcome to the main looper, so the callback is never run synchronously inside the request
 * call.
 */
package com.jallanex.SDK.Network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Network.Request.RequestInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's calls to its server. A call names a server method ("getWapSiteUrl") or one of the
 * ApiEndpoints paths ("/station/byCityCode"; a full http URL is taken as it is). A method goes
 * to BASE_URL + "/api" with the parameter method=name; a path goes to BASE_URL + path. The
 * parameters, with the request interceptors' common ones added, are posted as a form
 * (requestJson posts them as one JSON object). The calls run one after another on a background
 * thread, in the order made; the callback runs on the main thread: onSuccess with the body of
 * an HTTP 2xx answer, onFailure when no such answer came.
 */
public class HttpClient {
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create an
     * instance.
     */
    private static HttpClient instance;
    /**
     * One worker thread: calls run strictly one after another, so a slow or timing-out call delays
     * every call queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface HttpCallback {
        void onSuccess(String response);

        void onFailure();
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * request, requestByMethod and requestMethod all send the same form post and differ only in
     * name.
     */
    public void request(String method, Map<String, String> params, HttpCallback callback) {
        send(method, params, false, callback);
    }

    public void requestByMethod(String method, Map<String, String> params, HttpCallback callback) {
        send(method, params, false, callback);
    }

    public void requestMethod(String method, Map<String, String> params, HttpCallback callback) {
        send(method, params, false, callback);
    }

    public void requestJson(String url, Map<String, String> params, HttpCallback callback) {
        send(url, params, true, callback);
    }

    private void send(final String method, Map<String, String> params, final boolean json,
                      final HttpCallback callback) {
        // Read once, when the call is made, so an init that happens later does not change how this
        // call is sent.
        final HttpRequestManager.HttpClientBuilder config = HttpRequestManager.config;
        // Copied so that the interceptors and post (which adds "method") write into a private map,
        // not the caller's. A null params map throws here, before anything is queued.
        final Map<String, String> all = new HashMap<>(params);
        for (RequestInterceptor interceptor : config.requestInterceptors) {
            interceptor.intercept(all);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                // Any exception, such as a bad URL, a timeout or an I/O error, leaves body null,
                // which the main-thread task turns into onFailure.
                try {
                    body = post(config, method, all, json);
                } catch (Exception e) {
                    // no answer: onFailure below
                }
                final String response = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A 2xx answer with an empty body still gives onSuccess, with an empty
                        // string.
                        if (response != null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    private static String post(HttpRequestManager.HttpClientBuilder config, String method,
                               Map<String, String> params, boolean json) throws Exception {
        String url;
        if (method.startsWith("http")) {
            url = method;
        } else if (method.startsWith("/")) {
            // BASE_URL is read when the task runs, so a pointAt made after send but before the
            // task runs still takes effect.
            url = ApiEndpoints.BASE_URL + method;
        } else {
            url = ApiEndpoints.BASE_URL + "/api";
            // Overwrites any "method" parameter that the caller or an interceptor gave.
            params.put("method", method);
        }
        String body;
        if (json) {
            body = new Gson().toJson(params);
        } else {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are URL-encoded as UTF-8, and a null value is sent as an empty
                // one. For example, a="x y" and b=null give "a=x+y&b=", in HashMap iteration
                // order, which is unspecified.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            body = form.toString();
        }
        // Parsed before the connection is opened, so a malformed URL throws first; the same URI
        // keys both the cookies sent and the cookies saved.
        URI uri = new URI(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json
                    ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8");
            // The header interceptor and the cookie manager are optional; when either is null,
            // that step is skipped.
            if (config.headerInterceptor != null) {
                config.headerInterceptor.intercept(connection);
            }
            if (config.cookieManager != null) {
                config.cookieManager.addCookies(uri, connection);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Reading the response code completes the exchange. Cookies are saved before the
            // status check, so Set-Cookie headers on error answers are kept too.
            int code = connection.getResponseCode();
            if (config.cookieManager != null) {
                config.cookieManager.saveCookies(uri, connection);
            }
            // A non-2xx status returns null, which gives onFailure without reading the error body.
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads to the end of the stream in 4 KB chunks, then decodes the whole body as UTF-8,
            // so a multibyte character split across two chunks stays intact.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs on every path, including exceptions, so the connection is always released.
            connection.disconnect();
        }
    }
}
