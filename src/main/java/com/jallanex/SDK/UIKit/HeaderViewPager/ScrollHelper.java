/*
 * Holds only the ScrollableChild interface; no scrolling logic lives here.
 */
package com.jallanex.SDK.UIKit.HeaderViewPager;

import android.view.View;

/**
 * 头部悬停的翻页容器的滚动助手: 每一页通过 ScrollableChild 交出自己可滚动的视图.
 */
public class ScrollHelper {

    public interface ScrollableChild {
        View getScrollableView();
    }
}
