/*
 * Connects SearchShopFragment's two annotated fields to views: the constructor finds them by id in
 * the inflated source and assigns them, and unbind clears them again and refuses a second call.
 */
package com.jallanex.MengTai.UI.SearchPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class SearchShopFragment_ViewBinding implements Unbinder {
    private SearchShopFragment target;

    @UiThread
    public SearchShopFragment_ViewBinding(SearchShopFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type; the string names the field in that
        // message.
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_search_shop, "field 'mViewStub'", ViewStub.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_search_shop, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchShopFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first so a repeated unbind hits the exception above.
        this.target = null;
        target.mViewStub = null;
        target.mImageView = null;
    }
}
