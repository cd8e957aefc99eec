/*
 * Binds ExpressiveActivity's password field, keypad, title bar and prompt text. Construction finds
 * each required view by id under the given root and assigns it to its field. Unbind clears the
 * four fields and the target so the views are no longer referenced, and a second unbind throws
 * IllegalStateException.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.Keyboard;
import com.jallanex.MengTai.Utils.PayEditText;
import com.jallanex.MengTai.Utils.TitleBar;

public class ExpressiveActivity_ViewBinding implements Unbinder {
    private ExpressiveActivity target;

    @UiThread
    public ExpressiveActivity_ViewBinding(ExpressiveActivity target) {
        // Using the decor view as root means the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressiveActivity_ViewBinding(ExpressiveActivity target, View source) {
        this.target = target;
        // payedittext_pay and keyboardview_pay must exist in the layout as PayEditText and
        // Keyboard, or binding throws.
        target.payEditText = Utils.findRequiredViewAsType(source, R.id.payedittext_pay, "field 'payEditText'", PayEditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboardview_pay, "field 'keyboard'", Keyboard.class);
        target.tbExpressive = Utils.findRequiredViewAsType(source, R.id.tb_expressive, "field 'tbExpressive'", TitleBar.class);
        target.tv_expressive_top_text = Utils.findRequiredViewAsType(source, R.id.tv_expressive_top_text, "field 'tv_expressive_top_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.payEditText = null;
        target.keyboard = null;
        target.tbExpressive = null;
        target.tv_expressive_top_text = null;
    }
}
