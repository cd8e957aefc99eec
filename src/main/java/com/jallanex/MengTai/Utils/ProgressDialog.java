package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-screen loading overlay: a spinner in the middle of a view that fills its parent, so it
 * takes the touches meant for the content below while it is shown.
 */
public class ProgressDialog extends FrameLayout {

    public ProgressDialog(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Back pressed while the overlay is up: the overlay goes away.
     */
    public void getV() {
        dismiss();
    }
}
