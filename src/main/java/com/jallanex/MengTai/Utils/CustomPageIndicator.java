/*
 * Keeps the selected index in current, which a page-change listener added in setViewPager updates,
 * and redraws on each change. onDraw reads the page count from the pager's adapter at draw time,
 * so nothing is drawn until a pager with an adapter is attached.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the attached ViewPager, with the current page's dot filled.
 */
public class CustomPageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public CustomPageIndicator(Context context) {
        this(context, null);
    }

    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Starts from the pager's current page so the first draw is right before any swipe.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dots are as tall as the view, their centres are three radii apart and the row is
        // centred; width 200, height 10 and 3 pages give radius 5, gap 15 and centres at 85, 100
        // and 115.
        float radius = getHeight() / 2f;
        float gap = radius * 3;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.RED : Color.LTGRAY);
            canvas.drawCircle(x + i * gap, radius, radius, paint);
        }
    }
}
