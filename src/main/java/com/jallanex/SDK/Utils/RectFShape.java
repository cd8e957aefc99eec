package com.jallanex.SDK.Utils;

import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A rectangle frame: the bounds minus an inner rectangle inset by the given left, top, right and
 * bottom widths, so RectF(0, 1, 0, 0) draws only a 1px top border.
 */
public class RectFShape extends RoundRectShape {

    public RectFShape(RectF inset) {
        super(null, inset, null);
    }
}
