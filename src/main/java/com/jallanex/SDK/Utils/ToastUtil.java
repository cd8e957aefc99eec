package com.jallanex.SDK.Utils;

import android.content.Context;

import com.jallanex.MengTai.Utils.ToastHelper;

/**
 * Toast helper of the SDK; the toast itself is MengTai's ToastHelper, so every name shows the same
 * single centred toast.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        ToastHelper.show(context, text);
    }

    public static void showToast(Context context, String text) {
        ToastHelper.show(context, text);
    }

    public static void showError(Context context, String text) {
        ToastHelper.show(context, text);
    }
}
