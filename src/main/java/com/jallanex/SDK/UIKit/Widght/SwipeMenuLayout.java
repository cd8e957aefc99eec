/*
 * Lays out its visible children side by side from x=0, so the menu children sit beyond the
 * content's right edge, and reveals them by scrolling the whole layout horizontally. Interception
 * decides when a horizontal drag begins. onTouchEvent then scrolls by the finger's movement since
 * lastX, clamped between 0 and the total menu width, and snaps open or closed on release. downX,
 * downY, lastX and dragging are shared between the two touch methods.
 */
package com.jallanex.SDK.UIKit.Widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑出菜单的列表项容器: 第一个子视图是内容(占满宽度), 其后的子视图是依次排在右侧的菜单按钮.
 * 左滑超过菜单宽度一半时松手展开, 否则收起; closeMenu 收起; setSwipeEnable(false) 时不可滑动.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The system's minimum distance, in pixels, before a move counts as a drag.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float lastX;
    private float downY;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling swipe also snaps any open menu shut.
        if (!swipeEnable) closeMenu();
    }

    public void closeMenu() {
        // Closing just resets the horizontal scroll offset to 0, with no animation.
        scrollTo(0, 0);
    }

    /**
     * The sum of the measured widths of every non-GONE child after the first; this is the largest
     * allowed scroll offset.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is measured first to get the row height, which every menu child is then
            // made to match exactly.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // With an unspecified width, the layout takes the content's own width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = content.getMeasuredWidth();
        }
        // An exact height from the parent overrides the content's height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height = MeasureSpec.getSize(heightMeasureSpec);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                // The content is measured again at exactly the layout's width, so it fills the row
                // and the menu starts at the right edge.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), menuHeightSpec);
            } else {
                // Against an unspecified parent width, a fixed button width stays exact, while
                // match_parent or wrap_content let the button take its own content width.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                        child.getLayoutParams().width), menuHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space, so the buttons after them move left.
            if (child.getVisibility() == GONE) continue;
            // With content width 300 and two 80px buttons, the buttons land at 300 to 380 and 380
            // to 460, off screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swipe is disabled this never intercepts, so the children get every touch.
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Dragging is reset on each new gesture so that an earlier drag does not carry
                // over.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The horizontal movement must exceed both the touch slop and the vertical
                // movement, so vertical scrolling of an enclosing list still works.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // lastX moves to the current point so the scroll starts from here instead of
                    // jumping by the slop distance.
                    lastX = ev.getX();
                    // Once the swipe has begun, ancestors are stopped from taking over the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture away from the child, and the following events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child took the down event; returning true keeps the rest
                // of the gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset. For example, scrollX 20, lastX 200 and
                // x 150 give 70.
                int x = (int) (getScrollX() + lastX - ev.getX());
                // The offset is clamped to 0..menuWidth, so the content cannot be pulled right and
                // cannot scroll past the last button.
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The snap threshold is half the menu width, using integer division. With a 160px
                // menu, a scrollX of 81 opens and 80 closes.
                if (getScrollX() > menuWidth() / 2) {
                    scrollTo(menuWidth(), 0);
                } else {
                    closeMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
