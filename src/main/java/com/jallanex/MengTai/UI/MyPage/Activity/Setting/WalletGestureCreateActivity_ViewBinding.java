/*
 * Binds the gesture screen's title bar, indicator, lock view, reset button and message text by id,
 * and routes reset-button clicks to resetLockGesture. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears the fields and the
 * reset listener, and a second call throws.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cins.gesturelock.widget.GestureLockIndicator;
import com.cins.gesturelock.widget.GestureLockView;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class WalletGestureCreateActivity_ViewBinding implements Unbinder {
    private WalletGestureCreateActivity target;

    /**
     * Only the reset button gets a click listener here, so it is the only view kept for unbind.
     */
    private View viewResetBtn;

    @UiThread
    public WalletGestureCreateActivity_ViewBinding(WalletGestureCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletGestureCreateActivity_ViewBinding(final WalletGestureCreateActivity target, View source) {
        this.target = target;

        View view;
        target.Titlbar = Utils.findRequiredViewAsType(source, R.id.title_titlbar, "field 'Titlbar'", TitleBar.class);
        target.mGestureLockIndicator = Utils.findRequiredViewAsType(source, R.id.GestureLockIndicator, "field 'mGestureLockIndicator'", GestureLockIndicator.class);
        target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.GestureLockView, "field 'mGestureLockView'", GestureLockView.class);
        view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'resetLockGesture'");
        target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", Button.class);
        viewResetBtn = view;
        // The debouncing listener filters repeated clicks in quick succession, so a double tap
        // resets only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.resetLockGesture();
            }
        });
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletGestureCreateActivity target = this.target;
        // A null target means unbind already ran, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Titlbar = null;
        target.mGestureLockIndicator = null;
        target.mGestureLockView = null;
        target.resetBtn = null;
        target.messageTv = null;

        // Removing the listener stops the button from calling into an activity that has been
        // unbound.
        viewResetBtn.setOnClickListener(null);
        viewResetBtn = null;
    }
}
