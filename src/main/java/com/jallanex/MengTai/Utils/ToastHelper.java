/*
 * Shows text in a centered toast built from the customized_toast layout, reusing one static Toast
 * and its TextView across calls. The first call inflates the view and creates the toast with the
 * application context. Later calls only replace the text and show it again, so successive messages
 * reuse the same Toast. showOnUiThread does the same work posted to the activity's UI thread, for
 * callers that are off the main thread.
 */
package com.jallanex.MengTai.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jallanex.MengTai.R;

public class ToastHelper {
    /**
     * TextView inside the shared toast's view; it is set together with toast, and every later call
     * writes its text.
     */
    private static TextView contentText;

    public static final int DURATION_SHORT = 0;
    private ToastHelper(Context context, CharSequence text, int duration) {
        if (toast == null) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.customized_toast,
                    null);
            TextView toastTxt = view.findViewById(R.id.tv_toast_content);
            toastTxt.setText(text);
            toast = new Toast(context);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
        }
    }

    /**
     * Public and static, so any code can read or replace the shared toast; show and showOnUiThread
     * create it lazily when it is null.
     */
    public static Toast toast = null;

    public static void showOnUiThread(final Activity activity, final String text) {
        // All of the work, including the lazy creation, runs on the UI thread because it touches
        // views and the toast.
        activity.runOnUiThread(() -> {
            if (toast == null) {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.customized_toast,
                        null);
                contentText = view.findViewById(R.id.tv_toast_content);
                contentText.setText(text);
                // makeText supplies the context and a short duration, and setView then replaces
                // its default view with the custom layout.
                toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
            } else {
                contentText.setText(text);
            }
            toast.show();
        });
    }

    /**
     * Touches views directly, so it must be called on a thread with a Looper, normally the main
     * thread; from other threads use showOnUiThread.
     */
    public static void show(Context context, String text) {
        if (toast == null) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.customized_toast,
                    null);
            contentText = view.findViewById(R.id.tv_toast_content);
            contentText.setText(text);
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
        } else {
            contentText.setText(text);
        }
        toast.show();
    }

}
