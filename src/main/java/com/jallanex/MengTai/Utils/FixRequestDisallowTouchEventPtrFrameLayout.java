package com.jallanex.MengTai.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh layout whose children (app bars, pagers) can't switch off its touch handling
 * with requestDisallowInterceptTouchEvent; the screen decides instead with setPullRefresh, e.g.
 * only while the app bar is fully expanded.
 */
public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrClassicFrameLayout {

    private boolean pullRefresh = true;

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context) {
        super(context);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pullRefresh && super.onInterceptTouchEvent(ev);
    }
}
