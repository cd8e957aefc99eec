/*
 * Lets a screen switch page swiping off and on at run time through one flag that both touch hooks
 * read. Page changes made in code don't pass through these hooks.
 */
package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping between pages can be turned off; setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollLeftAndRight = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollLeftAndRight(boolean enabled) {
        scrollLeftAndRight = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, this returns false without asking the parent, so the pager never
        // takes a drag from its children.
        return scrollLeftAndRight && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollLeftAndRight && super.onTouchEvent(ev);
    }
}
