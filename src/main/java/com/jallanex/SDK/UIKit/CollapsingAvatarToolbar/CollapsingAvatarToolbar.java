/*
 * A plain RelativeLayout subclass with no behavior of its own; both constructors just forward, so
 * it can be built in code or inflated from XML.
 */
package com.jallanex.SDK.UIKit.CollapsingAvatarToolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * “我的”页顶部随 AppBarLayout 折叠的头像工具栏容器; 子视图写在布局里, 背景色由页面按折叠比例设置.
 */
public class CollapsingAvatarToolbar extends RelativeLayout {

    public CollapsingAvatarToolbar(Context context) {
        super(context);
    }

    public CollapsingAvatarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
