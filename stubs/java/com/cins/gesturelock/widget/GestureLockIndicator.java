// Stand-in for the com.cins.gesturelock GestureLockIndicator: a small 3x3 grid showing which points a pattern uses.
package com.cins.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GestureLockIndicator extends View {

    private final List<Integer> marked = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockIndicator(Context context) {
        this(context, null);
    }

    public GestureLockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
    }

    public void setIndicator(List<? extends GestureLockView.Cell> cells) {
        marked.clear();
        for (GestureLockView.Cell cell : cells) {
            marked.add(cell.index);
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        marked.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - 3 * size) / 2;
        float top = (getHeight() - 3 * size) / 2;
        for (int i = 0; i < 9; i++) {
            boolean on = marked.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.rgb(0x33, 0x99, 0xff) : Color.GRAY);
            canvas.drawCircle(left + (i % 3 + 0.5f) * size, top + (i / 3 + 0.5f) * size, size / 4, paint);
        }
    }
}
