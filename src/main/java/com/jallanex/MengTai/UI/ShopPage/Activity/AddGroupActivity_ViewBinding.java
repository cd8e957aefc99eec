/*
 * Binds AddGroupActivity's five annotated view fields to views found by id under a source view,
 * and clears them on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, and its message names the field.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target) {
        // The one-argument form searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_add_group_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_add_group_share, "field 'ivShare'", ImageView.class);
        target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_add_group_message, "field 'flMessage'", FrameLayout.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_group_guess, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_add_group, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.ivBack = null;
        target.ivShare = null;
        target.flMessage = null;

        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
