/*
 * Hooks with empty bodies: a subclass overrides only the outcomes it handles, and any outcome it
 * leaves alone does nothing.
 */
package com.jallanex.SDK.TakePhoto.app;

import android.support.v7.app.AppCompatActivity;

import com.jallanex.SDK.TakePhoto.model.TResult;

/**
 * 需要拍照/选图的页面的基类: 得到图片、取消或失败时分别回调 takeSuccess / takeCancel / takeFail,
 * 子类覆盖它们来处理结果.
 */
public class TakePhotoActivity extends AppCompatActivity {

    public void takeSuccess(TResult result) {
    }

    public void takeCancel() {
    }

    public void takeFail(TResult result, String msg) {
    }
}
