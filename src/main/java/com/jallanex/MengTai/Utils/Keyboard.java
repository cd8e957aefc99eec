/*
 * Builds a grid of text keys from a string array and forwards taps to one listener. Each row holds
 * three keys, and rows and keys get equal weight. Calling setKeyboardKeys again throws away the
 * old grid and builds a new one.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad, three keys a row. Each tap reports the key's position and text; the last key of a
 * twelve-key pad (position 11) is the delete key.
 */
public class Keyboard extends LinearLayout {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private OnClickKeyboardListener listener;

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Keys fill the rows left to right. For example, a seventh key (i = 6) starts a third row that
     * holds only that key. Because i = 0 always starts a row, row is never null when a key is
     * added.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            // An empty string at position 11 is drawn as the erase symbol, but the listener still
            // gets the empty value. A handler can therefore spot delete either by its position or
            // by its empty text.
            key.setText(i == 11 && value.isEmpty() ? "\u232B" : value);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, value);
                    }
                }
            });
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }
}
