// Stand-in for shizhefei ViewPagerIndicator ColorBar: a coloured bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 = as wide as the tab. */
    private int width;
    private int height;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Draws the bar centred under a tab spanning left..right, its bottom edge on bottom. */
    public void draw(Canvas canvas, int left, int right, int bottom) {
        int barWidth = width > 0 ? width : right - left;
        int barLeft = (left + right - barWidth) / 2;
        canvas.drawRect(barLeft, bottom - height, barLeft + barWidth, bottom, paint);
    }
}
