/*
 * A text footer that sets itself up from the nearest enclosing ARefreshView each time it is
 * attached to a window. Its visibility and hint therefore follow that view's flags without
 * anything having to push them in.
 */
package com.jallanex.SDK.UIKit.ARefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 列表底部视图 (交给 RefreshItemAdapter.setFooter). 挂上窗口时按所在 ARefreshView 的设置显示或隐藏,
 * 并提示能否继续加载.
 */
public class ARefreshViewFooter extends TextView {

    public ARefreshViewFooter(Context context) {
        this(context, null);
    }

    public ARefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 12dp padding is converted to pixels, so at density 2.0 each side gets 24px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void update(ARefreshView refreshView) {
        // When footerVisible is false the footer is GONE and takes no space.
        setVisibility(refreshView.footerVisible ? VISIBLE : GONE);
        // The load-more hint shows if either pullLoadEnable or autoLoadMore is set; otherwise the
        // no-more hint shows.
        setText(refreshView.pullLoadEnable || refreshView.autoLoadMore ? "上拉加载更多" : "没有更多了");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This walks up the ancestor chain and uses only the nearest ARefreshView. If none is
        // found, the constructor's default text and visibility stay.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ARefreshView) {
                update((ARefreshView) parent);
                break;
            }
        }
    }
}
