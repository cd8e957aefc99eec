/*
 * Fills the seven view fields of RedBagsRecordActivity by id and sets them to null on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument form accepts any
 * root view. findRequiredViewAsType throws when an id is absent or the view is not of the expected
 * class, so the layout and the field types must stay in step with the activity.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.FixRequestDisallowTouchEventPtrFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedBagsRecordActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private RedBagsRecordActivity target;

    @UiThread
    public RedBagsRecordActivity_ViewBinding(RedBagsRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedBagsRecordActivity_ViewBinding(RedBagsRecordActivity target, View source) {
        this.target = target;

        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title_red_bags = Utils.findRequiredViewAsType(source, R.id.tv_title_red_bags, "field 'tv_title_red_bags'", TextView.class);
        target.iv_red_bags_back = Utils.findRequiredViewAsType(source, R.id.iv_red_bags_back, "field 'iv_red_bags_back'", ImageView.class);
        target.rcy_red_bags_content = Utils.findRequiredViewAsType(source, R.id.rcy_red_bags_content, "field 'rcy_red_bags_content'", RecyclerView.class);
        target.cv_red_bags_record_avatar = Utils.findRequiredViewAsType(source, R.id.cv_red_bags_record_avatar, "field 'cv_red_bags_record_avatar'", CircleImageView.class);
        // The refresh layout is looked up as the FixRequestDisallowTouchEventPtrFrameLayout
        // subclass, so the layout must declare that class rather than a plain PtrFrameLayout.
        target.ptr_red_bags_record = Utils.findRequiredViewAsType(source, R.id.ptr_red_bags_record, "field 'ptr_red_bags_record'", FixRequestDisallowTouchEventPtrFrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RedBagsRecordActivity target = this.target;
        // A second unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, the activity no longer holds references to these views; the activity's
        // view callbacks check ptr_red_bags_record against null before using it.
        target.appbar = null;
        target.toolbar = null;
        target.tv_title_red_bags = null;
        target.iv_red_bags_back = null;
        target.rcy_red_bags_content = null;
        target.cv_red_bags_record_avatar = null;
        target.ptr_red_bags_record = null;
    }
}
