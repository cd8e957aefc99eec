/*
 * Contract for views that create, expose and dismiss a ProgressDialog, from a string resource id
 * or message text.
 */
package com.jallanex.MengTai.Base.view;

import android.app.ProgressDialog;

public interface ProgressDialogView {

    ProgressDialog createProgressDialog(int contentResId);

    ProgressDialog createProgressDialogWithMessage(String message);

    ProgressDialog getProgressDialog();

    void dismissProgressDialog();
}
