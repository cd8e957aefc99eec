/*
 * A ProgressBar with no behaviour of its own; both constructors and the create factory only pass
 * the context, and any attributes, on to ProgressBar.
 */
package com.jallanex.SDK.UIKit.tilibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 图片查看器加载大图时居中显示的转圈进度.
 */
public class LoadingIndicator extends ProgressBar {

    public LoadingIndicator(Context context) {
        super(context);
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static LoadingIndicator create(Context context) {
        return new LoadingIndicator(context);
    }
}
