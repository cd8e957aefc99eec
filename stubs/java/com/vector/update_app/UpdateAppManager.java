// Stand-in for update_app (WVector AppUpdate) UpdateAppManager: sends the
// version check through the HttpManager, hands the reply to the callback, and downloads the new package through it.
// Callbacks are run on the activity's UI thread. The downloaded package is handed to the callback, not installed.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final Map<String, String> params;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        params = builder.params;
    }

    /** The callback hears of a new version only when the parsed reply says "Yes". */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                activity.runOnUiThread(() -> {
                    callback.onAfter();
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && "Yes".equals(bean.update)) {
                        updateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    }
                });
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> callback.onAfter());
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, reply);
        } else {
            httpManager.asyncGet(updateUrl, params, reply);
        }
    }

    /** Downloads the package found by the last check, into the app's cache folder. */
    public void download(final DownloadService.DownloadCallback callback) {
        String url = updateApp.apkFileUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        httpManager.download(url, activity.getCacheDir().getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                activity.runOnUiThread(() -> callback.onStart());
            }

            @Override
            public void onProgress(float progress, long total) {
                // The callback's setMax is never called here, while the library's download service
                // passes the total through setMax as well as through onProgress.
                activity.runOnUiThread(() -> callback.onProgress(progress, total));
            }

            @Override
            public void onResponse(File file) {
                // The boolean that onFinish returns is ignored here, so returning true installs
                // nothing; in the library, a true result from onFinish goes on to install the
                // downloaded package.
                activity.runOnUiThread(() -> callback.onFinish(file));
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> callback.onError(error));
            }
        });
    }

    public static class Builder {

        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
