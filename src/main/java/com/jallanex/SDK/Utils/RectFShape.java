package com.jallanex.SDK.Utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A rectangle frame: the bounds minus an inner rectangle inset by the given left, top, right and
 * bottom widths, so RectF(0, 1, 0, 0) draws only a 1px top border.
 */
public class RectFShape extends RoundRectShape {
    private final RectF inset;

    public RectFShape(RectF inset) {
        super(null, inset, null);
        this.inset = inset;
    }

    /**
     * Draws each side's strip; RoundRectShape leaves the inner rectangle filled unless it is
     * narrower and lower than the bounds.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF r = rect();
        canvas.drawRect(r.left, r.top, r.right, r.top + inset.top, paint);
        canvas.drawRect(r.left, r.bottom - inset.bottom, r.right, r.bottom, paint);
        canvas.drawRect(r.left, r.top, r.left + inset.left, r.bottom, paint);
        canvas.drawRect(r.right - inset.right, r.top, r.right, r.bottom, paint);
    }
}
