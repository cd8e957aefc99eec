/*
 * Connects the activity's two travel entry layouts and its back icon to the matching fields, and
 * later releases them. The one-argument constructor searches the whole window decor view, so it
 * only works once the content view has been set. Each lookup throws if its id is missing or the
 * view has another type. unbind clears the three fields and throws if called a second time.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class TravelStewardActivity_ViewBinding implements Unbinder {
    private TravelStewardActivity target;

    @UiThread
    public TravelStewardActivity_ViewBinding(TravelStewardActivity target) {
        // The decor view contains the inflated content, so the ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelStewardActivity_ViewBinding(TravelStewardActivity target, View source) {
        this.target = target;
        target.llTravelBooking = Utils.findRequiredViewAsType(source, R.id.ll_travel_booking, "field 'llTravelBooking'", LinearLayout.class);
        target.llTravelApporval = Utils.findRequiredViewAsType(source, R.id.ll_travel_apporval, "field 'llTravelApporval'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_travel, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelStewardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above and fails.
        this.target = null;
        target.llTravelBooking = null;
        target.llTravelApporval = null;
        target.ivBack = null;
    }
}
