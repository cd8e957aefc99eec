/*
 * Holds its state in checked and draws it as a pill-shaped track with a round knob, at the left
 * when off and at the right when on. performClick is the one path that calls the listener.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap flips it and tells the listener; setCheckState changes it silently.
 */
public class CustomSwitch extends View {

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnSelectChangeListener listener;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes taps reach performClick.
        setClickable(true);
    }

    public boolean getCheckState() {
        return checked;
    }

    public void setCheckState(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips and is redrawn before the listener runs, so the listener receives the
        // new value; super.performClick then runs any click listener.
        setCheckState(!checked);
        if (listener != null) {
            listener.onSelectChanged(checked);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.rgb(0xF4, 0x33, 0x3C) : Color.LTGRAY);
        // A corner radius of half the height makes the track's ends round.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(isEnabled() ? Color.WHITE : Color.rgb(0xEE, 0xEE, 0xEE));
        // The knob's radius is 2 px less than half the height, and its centre sits h/2 from the
        // left when off or from the right when on; a 100 by 40 view gives radius 18 at x 20 or 80.
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
