// Stand-in for the com.cins.gesturelock GestureLockView: a 3x3 grid of points; a finger drawn across them makes the
// pattern, reported to the listener when lifted.
package com.cins.gesturelock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    /** One point of the grid; index 0..8 row by row. */
    public static class Cell {
        public final int index;

        public Cell(int index) {
            this.index = index;
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnGestureListener {
        void onGestureReset();

        void onGestureComplete(List<Cell> cells);
    }

    private final Cell[] cells = new Cell[9];
    private final List<Cell> path = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode mode = DisplayMode.DEFAULT;
    private OnGestureListener listener;
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearGesture();
        }
    };

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new Cell(i);
        }
        paint.setStrokeWidth(6);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setGesture(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void clearGesture() {
        removeCallbacks(clearRunnable);
        path.clear();
        mode = DisplayMode.DEFAULT;
        invalidate();
    }

    /** clearGesture after a delay */
    public void clearGesture(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - 3 * cellSize()) / 2 + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return (getHeight() - 3 * cellSize()) / 2 + (index / 3 + 0.5f) * cellSize();
    }

    private void hit(float x, float y) {
        float reach = cellSize() / 3;
        for (Cell cell : cells) {
            if (!path.contains(cell) && Math.abs(x - centerX(cell.index)) < reach
                    && Math.abs(y - centerY(cell.index)) < reach) {
                path.add(cell);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearGesture();
                if (listener != null) {
                    listener.onGestureReset();
                }
                drawing = true;
                hit(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                hit(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !path.isEmpty() && listener != null) {
                    listener.onGestureComplete(new ArrayList<>(path));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pathColor = mode == DisplayMode.ERROR ? Color.RED : Color.rgb(0x33, 0x99, 0xff);
        float radius = cellSize() / 6;
        paint.setColor(pathColor);
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1).index), centerY(path.get(i - 1).index),
                    centerX(path.get(i).index), centerY(path.get(i).index), paint);
        }
        if (drawing && !path.isEmpty()) {
            Cell last = path.get(path.size() - 1);
            canvas.drawLine(centerX(last.index), centerY(last.index), fingerX, fingerY, paint);
        }
        for (Cell cell : cells) {
            paint.setColor(path.contains(cell) ? pathColor : Color.LTGRAY);
            canvas.drawCircle(centerX(cell.index), centerY(cell.index), radius, paint);
        }
    }
}
