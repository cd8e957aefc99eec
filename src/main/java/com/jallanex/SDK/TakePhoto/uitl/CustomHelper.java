/*
 * Instances come only from of, which wraps the given root view; the private constructor keeps
 * other code from calling new.
 */
package com.jallanex.SDK.TakePhoto.uitl;

import android.view.View;

/**
 * 绑定在页面根视图上的拍照选项助手.
 */
public class CustomHelper {

    private final View rootView;

    private CustomHelper(View rootView) {
        this.rootView = rootView;
    }

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }
}
