/*
 * Binds MoreProductActivity's list and title bar by id, and later releases them. The one-argument
 * constructor searches the activity's decor view, while the two-argument one searches any root
 * view it is given. unbind nulls both fields and the stored target, so calling it a second time
 * throws IllegalStateException.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class MoreProductActivity_ViewBinding implements Unbinder {
    private MoreProductActivity target;

    @UiThread
    public MoreProductActivity_ViewBinding(MoreProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent from the
        // layout or the view has a different type.
        target.rcvMoreProduct = Utils.findRequiredViewAsType(source, R.id.rcv_more_product, "field 'rcvMoreProduct'", RecyclerView.class);
        target.tbMoreProduct = Utils.findRequiredViewAsType(source, R.id.tb_more_product, "field 'tbMoreProduct'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvMoreProduct = null;
        target.tbMoreProduct = null;
    }
}
