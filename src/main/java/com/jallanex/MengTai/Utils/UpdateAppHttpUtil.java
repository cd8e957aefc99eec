/*
 * Adapts the update library's HttpManager to the app. Version-check requests go through
 * HttpClient's single request method, and its text reply or failure is passed to the library
 * callback. Downloads stream straight into a file on a new thread, using HttpURLConnection.
 */
package com.jallanex.MengTai.Utils;

import com.jallanex.SDK.Network.HttpClient;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The update checker's HTTP: the version check goes through the app's HttpClient, the new
 * package is downloaded on a background thread (progress reported as it arrives).
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // GET requests are sent the same way as POST, through HttpClient.request.
        asyncPost(url, params, callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        HttpClient.getInstance().request(url, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                callBack.onResponse(response);
            }

            @Override
            public void onFailure() {
                // HttpClient's failure carries no detail, so the library always gets the same
                // fixed message.
                callBack.onError("network error");
            }
        });
    }

    @Override
    public void download(final String url, final String path, final String fileName, final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onBefore();
                File file = new File(path, fileName);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // This is -1 when the server sends no length. Progress is then never reported,
                    // but the download still finishes.
                    long total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // The fraction done runs from 0 to 1. For example, 4096 of 16384
                                // bytes gives 0.25.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    } finally {
                        // Try-with-resources closes both streams before this finally block
                        // disconnects, and onResponse runs only after both steps.
                        connection.disconnect();
                    }
                    callback.onResponse(file);
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null". Every callback
                    // here runs on the download thread.
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
