/*
 * Child 0 is the header TextView added by the constructor, and the content is the view the layout
 * adds second (child 1). onInterceptTouchEvent records the down point and takes over the gesture
 * once startDrag sees a downward pull at the content's top. onTouchEvent then sizes the header to
 * half the finger travel. On release it either pins the header at headerHeight and starts a
 * refresh, or collapses it. loadMore runs only when neither a refresh nor a load is in progress,
 * and finishLoad clears both flags.
 */
package com.jallanex.SDK.UIKit.ARefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载容器, 包住布局里的一个可滚动内容视图. 内容到顶时下拉, 拉过头部高度松手即刷新
 * (onRefresh), 刷新结束调 finishLoad, 头部再停留 pinnedTime 毫秒后收起. 内容到底时: pullLoadEnable 下
 * 继续上拉触发 onLoadMore(false), autoLoadMore 下滚到底自动触发 onLoadMore(true), 直到 finishLoad.
 */
public class ARefreshView extends LinearLayout {

    public interface ARefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean triggerMode);

        /**
         * Receives the raw vertical finger travel since the drag began, not the halved header
         * height.
         */
        void onRelease(float direction);

        /**
         * headerScale is pull / headerHeight as a fraction, and headerMovePercent is the same
         * value as an integer percent; they pass 1 and 100 once the pull exceeds the threshold.
         */
        void onHeaderMove(double headerScale, int headerMovePercent);
    }

    private final TextView header;
    /**
     * A release with the header at least this tall starts a refresh, and the header stays pinned
     * at this height while refreshing; at density 3 it is 180 px.
     */
    private final int headerHeight;
    /**
     * The system touch slop: a pull must move farther than this before a drag or a load is
     * recognized.
     */
    private final int touchSlop;
    private ARefreshViewListener listener;
    /**
     * Delay in ms before the header collapses after finishLoad; it is 0 unless set, so by default
     * the header collapses on the next pass of the message loop.
     */
    private int pinnedTime;
    private boolean moveForHorizontal;
    boolean pullLoadEnable;
    boolean autoLoadMore;
    private boolean refreshEnable = true;
    boolean footerVisible = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * True from the moment startDrag accepts a downward pull until the finger lifts or the gesture
     * is cancelled. It also stops a pending collapse from shrinking the header under the finger.
     */
    private boolean dragging;
    private float downX;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = content();
            // Fires only when the content has scrolled away from its top and cannot scroll further
            // down, so content that cannot scroll at all never auto-loads. Any scroll in the
            // window calls this, and loadMore's guard stops repeated loads until finishLoad.
            if (autoLoadMore && content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                loadMore(true);
            }
        }
    };

    public ARefreshView(Context context) {
        this(context, null);
    }

    public ARefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp converted to pixels; the int cast truncates.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        // A height of 0 hides the header until a drag grows it. As child 0, it makes the layout's
        // own view child 1, the content.
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setARefreshViewListener(ARefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnable = pullLoadEnable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public void setHeaderVisible(boolean headerVisible) {
        // GONE only hides the header: pulling still resizes it, and a long enough pull still
        // starts a refresh.
        header.setVisibility(headerVisible ? VISIBLE : GONE);
    }

    public void setFooterVisible(boolean footerVisible) {
        // Stores the flag, then asks each ARefreshViewFooter that is a direct child of the content
        // to update itself from this view; footers nested deeper are not reached.
        this.footerVisible = footerVisible;
        View content = content();
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ARefreshViewFooter) {
                    ((ARefreshViewFooter) group.getChildAt(i)).update(this);
                }
            }
        }
    }

    /**
     * 结束刷新与加载更多.
     */
    public void finishLoad() {
        // Cleared in every case, so a later scroll to the bottom can load again.
        loadingMore = false;
        if (refreshing) {
            refreshing = false;
            header.setText("刷新完成");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped if a new refresh has begun or the user is dragging again within
                    // pinnedTime, so the header is not collapsed mid-gesture.
                    if (!refreshing && !dragging) setHeaderHeight(0);
                }
            }, pinnedTime);
        }
    }

    private View content() {
        // Null when the layout added no content; startDrag treats null as content already at its
        // top.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        // requestLayout is needed because changing LayoutParams.height alone does not re-measure
        // the header.
        header.requestLayout();
    }

    private void loadMore(boolean triggerMode) {
        // Drops the request while a load or refresh is running, so repeated scroll callbacks or
        // pulls give a single onLoadMore until finishLoad.
        if (loadingMore || refreshing) return;
        loadingMore = true;
        if (listener != null) listener.onLoadMore(triggerMode);
    }

    /**
     * 手指移动时判断是否开始下拉; 内容到底再上拉时触发加载更多.
     */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With moveForHorizontal set, a mostly sideways move is left to the children.
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) return false;
        View content = content();
        // A downward pull beyond the slop starts a drag only when the content is at its top or
        // absent and no refresh is running; with a touchSlop of 24 px, dy must exceed 24.
        if (refreshEnable && !refreshing && dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            // Resetting downY makes later pull distances start from this point, so the slop is not
            // added to the header height.
            downY = ev.getY();
        } else if (pullLoadEnable && dy < -touchSlop && content != null && !content.canScrollVertically(1)) {
            // An upward pull at the bottom never starts a drag; it only requests a load, and the
            // false return leaves the gesture with the child.
            loadMore(false);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Each new gesture starts with no drag, so a leftover flag cannot steal it.
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once dragging, every later move is intercepted so that onTouchEvent receives it.
                return dragging || startDrag(ev);
            default:
                // Up and cancel events are intercepted only during a drag, which leaves taps to
                // the children.
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture when no child took the down event, so later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until a drag starts, the move is consumed but the header is left alone.
                if (!dragging && !startDrag(ev)) return true;
                // The header height is half the finger travel, floored at 0. With headerHeight 180
                // px, a 400 px pull gives 200 px ("松开刷新"), and a 300 px pull gives 150 px.
                int pull = (int) Math.max(0, (ev.getY() - downY) / 2);
                setHeaderHeight(pull);
                header.setText(pull >= headerHeight ? "松开刷新" : "下拉刷新");
                if (listener != null) {
                    // For the 200 px example, scale is 1.11 and the percent is 111. Multiplying by
                    // 100 before the int division keeps the percent from truncating to 0.
                    listener.onHeaderMove((double) pull / headerHeight, pull * 100 / headerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                // Reported before the refresh decision, with the raw travel from the drag start.
                if (listener != null) listener.onRelease(ev.getY() - downY);
                // The header height left by the last move decides the outcome. At or above
                // headerHeight, the header snaps to headerHeight and refreshing stays true until
                // finishLoad; below it, the header collapses with no callback.
                if (header.getLayoutParams().height >= headerHeight) {
                    refreshing = true;
                    setHeaderHeight(headerHeight);
                    header.setText("正在刷新...");
                    if (listener != null) listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered while the view is attached and removed on detach, so the tree observer stops
        // calling into a detached view.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
