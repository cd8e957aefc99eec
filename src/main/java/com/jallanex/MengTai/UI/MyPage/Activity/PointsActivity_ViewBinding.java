/*
 * Fills PointsActivity's three view fields from its layout by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong class.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.R;

public class PointsActivity_ViewBinding implements Unbinder {
    private PointsActivity target;

    @UiThread
    public PointsActivity_ViewBinding(PointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsActivity_ViewBinding(PointsActivity target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        target.myPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_point, "field 'myPoints'", TextView.class);
        target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.siv_points, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsActivity target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPoints = null;
        target.scrollIndicatorView = null;
        target.viewPager = null;
    }
}
