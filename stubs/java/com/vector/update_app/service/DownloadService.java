// Stand-in for update_app (WVector AppUpdate) DownloadService; only its download callback (b_2, obfuscated name of
// DownloadCallback) is used.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface b_2 {
        /** onStart */
        void a();

        /** onProgress, progress 0..1 */
        void a(float progress, long total);

        /** onFinish: whether the app should go on to install the file */
        boolean a(File file);

        /** onError */
        void a(String message);

        /** setMax */
        void a(long total);

        /** onInstallAppAndAppOnForeground */
        boolean b(File file);
    }
}
