package com.jallanex.SDK.UIKit.Alertview;

/**
 * AlertView 按钮点击回调. position: 取消按钮为 -1, 其余按钮按 destructive 数组再 others 数组的顺序从 0 起.
 */
public interface AlertItemListener {
    void onItemClick(Object alertView, int position);
}
