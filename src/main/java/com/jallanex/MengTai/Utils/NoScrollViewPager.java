package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link CustomViewPager} that starts with swiping turned off.
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollLeftAndRight(false);
    }
}
