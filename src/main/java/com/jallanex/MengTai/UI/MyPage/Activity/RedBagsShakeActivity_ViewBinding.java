/*
 * Assigns the four @BindView fields of RedBagsShakeActivity by looking up their ids in a source
 * view, and sets them back to null on unbind.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.SDK.UIKit.MarqueeView;

public class RedBagsShakeActivity_ViewBinding implements Unbinder {
    private RedBagsShakeActivity target;

    @UiThread
    public RedBagsShakeActivity_ViewBinding(RedBagsShakeActivity target) {
        // Uses the window's decor view as the source, so views anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedBagsShakeActivity_ViewBinding(RedBagsShakeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted
        // field name appears in that error message.
        target.ivRedBagsShakeHands = Utils.findRequiredViewAsType(source, R.id.iv_red_bags_shake_hands, "field 'ivRedBagsShakeHands'", ImageView.class);
        target.tbRedBagsShake = Utils.findRequiredViewAsType(source, R.id.tb_red_bags_shake, "field 'tbRedBagsShake'", TitleBar.class);
        target.mavRedBagsShakeTextview = Utils.findRequiredViewAsType(source, R.id.mav_red_bags_shake_textview, "field 'mavRedBagsShakeTextview'", MarqueeView.class);
        target.iv_red_bags_shake_ad = Utils.findRequiredViewAsType(source, R.id.iv_red_bags_shake_ad, "field 'iv_red_bags_shake_ad'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBagsShakeActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRedBagsShakeHands = null;
        target.tbRedBagsShake = null;
        target.mavRedBagsShakeTextview = null;
        target.iv_red_bags_shake_ad = null;
    }
}
