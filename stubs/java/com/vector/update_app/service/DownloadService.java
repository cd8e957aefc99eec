// Stand-in for update_app (WVector AppUpdate) DownloadService; only its download callback (DownloadCallback) is used.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        /** progress 0..1 */
        void onProgress(float progress, long total);

        /** Whether the app should go on to install the file */
        boolean onFinish(File file);

        void onError(String message);

        void setMax(long total);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
