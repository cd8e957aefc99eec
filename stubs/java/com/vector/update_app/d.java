// Stand-in for update_app (WVector AppUpdate) UpdateAppManager, under the obfuscated names the code uses: sends the
// version check through the HttpManager, hands the reply to the callback, and downloads the new package through it.
// Callbacks are run on the activity's UI thread. The downloaded package is handed to the callback, not installed.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Map;

public class d {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private UpdateAppBean updateApp;

    private d(a_2 builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params;
    }

    /** checkNewApp: the callback hears of a new version only when the parsed reply says "Yes". */
    public void a(final e callback) {
        callback.a();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                activity.runOnUiThread(() -> {
                    callback.b();
                    UpdateAppBean bean = callback.a(result);
                    if (bean != null && "Yes".equals(bean.update)) {
                        updateApp = bean;
                        callback.a(bean, d.this);
                    }
                });
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> callback.b());
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, reply);
        } else {
            httpManager.asyncGet(updateUrl, params, reply);
        }
    }

    /** download: the package found by the last check, into the app's cache folder. */
    public void a(final DownloadService.b_2 callback) {
        String url = updateApp.apkFileUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        httpManager.download(url, activity.getCacheDir().getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                activity.runOnUiThread(() -> callback.a());
            }

            @Override
            public void onProgress(float progress, long total) {
                activity.runOnUiThread(() -> callback.a(progress, total));
            }

            @Override
            public void onResponse(File file) {
                activity.runOnUiThread(() -> callback.a(file));
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> callback.a(error));
            }
        });
    }

    /** Builder */
    public static class a_2 {

        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;

        /** setActivity */
        public a_2 a(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** setHttpManager */
        public a_2 a(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** setUpdateUrl */
        public a_2 c(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** setPost */
        public a_2 b(boolean post) {
            this.post = post;
            return this;
        }

        /** setParams */
        public a_2 a(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** build */
        public d l() {
            return new d(this);
        }
    }
}
