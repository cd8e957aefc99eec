/*
 * Shows and hides one shared loading ProgressDialog, kept in a static field and owned by whichever
 * Activity asked last. showDialog reuses the dialog for the same owner, replaces it for a
 * different one, and skips finishing activities. dismiss closes it only for its owner, while
 * dismissCurrent closes it regardless of owner.
 */
package com.jallanex.MengTai.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class LoadingDialog {

    /**
     * At most one dialog exists at a time; the field is reset to null after a dismiss through this
     * class.
     */
    private static ProgressDialog progressDialog;
    private final static String TAG = LoadingDialog.class.getSimpleName();

    private LoadingDialog() {
        // cannot be instantiated
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void show(Activity context) {
        showDialog(context, "加载中", false, null);
    }

    /**
     * Variants that take a cancel listener make the dialog cancelable; the others do not.
     */
    public static void show(Activity context, DialogInterface.OnCancelListener cancel) {
        showDialog(context, "加载中", true, cancel);
    }

    public static void show(Activity context, String message) {
        showDialog(context, message, false, null);
    }

    public static void show(Activity context, String message, DialogInterface.OnCancelListener cancel) {
        showDialog(context, message, true, cancel);
    }

    public static void showDialog(Activity context, String message, boolean cancelable, DialogInterface.OnCancelListener cancel) {
        // A null or finishing activity gets no dialog.
        if (context != null && !context.isFinishing()) {

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setOwnerActivity(context);
                progressDialog.setOnCancelListener(cancel);
                progressDialog.setCancelable(cancelable);
            } else if (context.equals(progressDialog.getOwnerActivity())) {
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                progressDialog.setOnCancelListener(cancel);
            } else {
                // Different activity: the old dialog is closed first so it does not stay attached
                // to its previous owner.
                dismissCurrent();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                progressDialog.setOwnerActivity(context);
                progressDialog.setOnCancelListener(cancel);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public static void dismiss(Activity context) {
        // The owner is compared by reference, so a call from another activity leaves the dialog
        // open.
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == context) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void dismissCurrent() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
