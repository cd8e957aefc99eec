/*
 * Keeps one static horizontal ProgressDialog for the app, with progress in raw units or in whole
 * megabytes. showProgress dismisses any previous dialog and builds a new one. The update methods
 * then set max and progress, and once progress reaches max they dismiss the dialog and clear the
 * reference. Each update does nothing while no dialog is held, so the updates only take effect
 * after showProgress.
 */
package com.jallanex.MengTai.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

/**
 * 全局进度管理类
 */
public class ProgressHelper {

    /**
     * Shared by all callers; null means no dialog is held.
     */
    private static android.app.ProgressDialog progressDialog;

    private ProgressHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    @SuppressLint("NewApi")
    public static void showProgress(final Activity context, String message, boolean mbFormat) {
        // After this dismiss, progressDialog is always null at the next check, so the dialog and
        // its number format are rebuilt on every call.
        ProgressHelper.dismissProgress();
        if (progressDialog == null) {
            progressDialog = new android.app.ProgressDialog(context);
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            if (mbFormat) {
                // ProgressDialog fills %1d with progress and %2d with max, so here max comes
                // first. For example, progress 12 of 50 shows "50MB/12MB".
                progressDialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public static void setMaxMb(long max) {
        if (progressDialog != null) {
            // Integer division truncates: 5,767,168 bytes (5.5 MB) becomes a max of 5.
            int maxMb = (int) (max / (1024 * 1024));
            progressDialog.setMax(maxMb);
        }
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Takes progress in raw units rather than MB; reaching or passing max dismisses the dialog and
     * clears it.
     */
    public static void setProgressValue(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
            if (progressDialog.getProgress() >= progressDialog.getMax()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    public static void updateProgressMb(long current) {
        if (progressDialog != null) {
            int currentMb = (int) (current / (1024 * 1024));
            progressDialog.setProgress(currentMb);

            if (progressDialog.getProgress() >= progressDialog.getMax()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Sets max only when current is 0, so the first report must be 0 bytes, and both values are
     * truncated to whole MB. Example: max 3,145,728 with current 0 gives max 3, and a later
     * current of 3,145,728 gives 3, which dismisses the dialog. A max under 1 MB gives max 0, so
     * the first call dismisses at once.
     */
    public static void updateProgress(long max, long current) {
        if (progressDialog != null) {
            if(current==0){
                int maxMb = (int) (max / (1024 * 1024));
                progressDialog.setMax(maxMb);
            }
            int currentMb = (int) (current / (1024 * 1024));
            progressDialog.setProgress(currentMb);

            if (progressDialog.getProgress() >= progressDialog.getMax()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }


}
