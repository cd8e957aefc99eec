/*
 * Connects AwardWinningActivity to its pull-to-refresh layout, grid and text image. Construction
 * looks up each required view by id under the given root and stores it in the matching field.
 * Unbind nulls those fields and the target so the views are no longer held, and a second unbind
 * throws IllegalStateException.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;

public class AwardWinningActivity_ViewBinding implements Unbinder {
    private AwardWinningActivity target;

    @UiThread
    public AwardWinningActivity_ViewBinding(AwardWinningActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardWinningActivity_ViewBinding(AwardWinningActivity target, View view) {
        this.target = target;
        target.ptr_award_winning = Utils.findRequiredViewAsType(view,R.id.ptr_award_winning,"field 'ptr_award_winning'",PtrClassicFrameLayout.class);
        target.rcv_award_winning = Utils.findRequiredViewAsType(view,R.id.rcv_award_winning,"field 'rcv_award_winning'",RecyclerView.class);
        target.iv_text= Utils.findRequiredViewAsType(view,R.id.iv_text,"field 'iv_text'",ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AwardWinningActivity target = this.target;
        // Checking target first makes a repeated unbind fail at once instead of clearing the
        // fields twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptr_award_winning = null;
        target.rcv_award_winning = null;
        target.iv_text=null;
    }
}
