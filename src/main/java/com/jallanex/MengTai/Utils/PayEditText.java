/*
 * Keeps the typed digits in a buffer and mirrors the buffer's length onto six child boxes. As long
 * as each appended value is one character, box i shows a dot exactly when the buffer holds more
 * than i characters. appendText and deleteText must stay the only writers, or the boxes and buffer
 * drift apart.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box pay password field fed by a {@link Keyboard}: each box shows a dot for a typed digit.
 * The listener gets the password when the sixth digit is typed.
 */
public class PayEditText extends LinearLayout {

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    private static final int LENGTH = 6;
    private final StringBuilder text = new StringBuilder();
    private OnInputFinishedListener listener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void appendText(String value) {
        // A full buffer or empty key text is ignored. So the delete key's empty value, and any
        // press after the sixth digit, changes nothing.
        if (text.length() >= LENGTH || value.isEmpty()) {
            return;
        }
        text.append(value);
        ((TextView) getChildAt(text.length() - 1)).setText("\u25CF");
        if (text.length() == LENGTH && listener != null) {
            listener.onInputFinished(text.toString());
        }
    }

    public void deleteText() {
        if (text.length() == 0) {
            return;
        }
        ((TextView) getChildAt(text.length() - 1)).setText("");
        text.deleteCharAt(text.length() - 1);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }
}
