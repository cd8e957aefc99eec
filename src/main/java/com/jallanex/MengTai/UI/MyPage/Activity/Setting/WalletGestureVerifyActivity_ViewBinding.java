/*
 * Connects WalletGestureVerifyActivity to its layout. The constructor finds the title bar, lock
 * view, message label and forget button under a root view, stores them in the activity's fields
 * and sends forget-button clicks to forgetGesturePassword. unbind undoes all of this and can run
 * only once.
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

import com.cins.gesturelock.widget.GestureLockView;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class WalletGestureVerifyActivity_ViewBinding implements Unbinder {
  private WalletGestureVerifyActivity target;

  private View forgetGestureBtnView;

  @UiThread
  public WalletGestureVerifyActivity_ViewBinding(WalletGestureVerifyActivity target) {
    // Searches the activity window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletGestureVerifyActivity_ViewBinding(final WalletGestureVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_titlbar, "field 'mTitleBar'", TitleBar.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.GestureLockView, "field 'mGestureLockView'", GestureLockView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.forgetGestureBtn, "field 'forgetGestureBtn' and method 'forgetGesturePassword'");
    target.forgetGestureBtn = Utils.castView(view, R.id.forgetGestureBtn, "field 'forgetGestureBtn'", Button.class);
    // Kept here because unbind nulls the activity field before it detaches the click listener.
    forgetGestureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetGesturePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGestureVerifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGestureLockView = null;
    target.messageTv = null;
    target.forgetGestureBtn = null;

    forgetGestureBtnView.setOnClickListener(null);
    forgetGestureBtnView = null;
  }
}
