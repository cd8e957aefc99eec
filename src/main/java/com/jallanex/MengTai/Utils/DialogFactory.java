/*
 * Static helpers that build a support-library alert builder or a framework progress dialog for a
 * given Context. createMessageDialog reuses createProgressDialog and presets its message, and none
 * of them shows the dialog.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;

public final class DialogFactory {
    public static android.support.v7.app.AlertDialog.Builder newAlertBuilder(Context context) {
        return new android.support.v7.app.AlertDialog.Builder(context);
    }

    public static android.app.ProgressDialog createProgressDialog(Context context) {
        return new android.app.ProgressDialog(context);
    }

    public static android.app.ProgressDialog createMessageDialog(Context context, String msg) {
        android.app.ProgressDialog progressDialog = createProgressDialog(context);
        progressDialog.setMessage(msg);
        return progressDialog;
    }
}
