/*
 * Binds the five menu rows of WalletSafetyActivity. For each id it finds the view under the root,
 * casts it to TextView into the activity's field, keeps its own reference and routes clicks to the
 * activity's shared onClick. unbind clears the five fields, then removes each listener and drops
 * the stored views; it may run only once.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class WalletSafetyActivity_ViewBinding implements Unbinder {
  private WalletSafetyActivity target;

  private View settingGesturePasswordView;

  private View resettingGesturePasswordView;

  private View forgetGesturePasswordView;

  private View settingSecretProtectionView;

  private View forgetSecretProtectionView;

  @UiThread
  public WalletSafetyActivity_ViewBinding(WalletSafetyActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSafetyActivity_ViewBinding(final WalletSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, naming the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.setting_gesture_password, "field 'settingGesturePassword' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored in the activity field.
    target.settingGesturePassword = Utils.castView(view, R.id.setting_gesture_password, "field 'settingGesturePassword'", TextView.class);
    // Stored so unbind can still reach the view after the activity field has been nulled.
    settingGesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onClick can choose the action by its id; the other
        // four listeners do the same.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetting_gesture_password, "field 'resettingGesturePassword' and method 'onClick'");
    target.resettingGesturePassword = Utils.castView(view, R.id.resetting_gesture_password, "field 'resettingGesturePassword'", TextView.class);
    resettingGesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_gesture_password, "field 'forgetGesturePassword' and method 'onClick'");
    target.forgetGesturePassword = Utils.castView(view, R.id.forget_gesture_password, "field 'forgetGesturePassword'", TextView.class);
    forgetGesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_secret_protection, "field 'settingSecretProtection' and method 'onClick'");
    target.settingSecretProtection = Utils.castView(view, R.id.setting_secret_protection, "field 'settingSecretProtection'", TextView.class);
    settingSecretProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_secret_protection, "field 'forgetSecretProtection' and method 'onClick'");
    target.forgetSecretProtection = Utils.castView(view, R.id.forget_secret_protection, "field 'forgetSecretProtection'", TextView.class);
    forgetSecretProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSafetyActivity target = this.target;
    // Fails on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingGesturePassword = null;
    target.resettingGesturePassword = null;
    target.forgetGesturePassword = null;
    target.settingSecretProtection = null;
    target.forgetSecretProtection = null;

    // Listeners are detached through the stored views, because the activity fields are already
    // null at this point.
    settingGesturePasswordView.setOnClickListener(null);
    settingGesturePasswordView = null;
    resettingGesturePasswordView.setOnClickListener(null);
    resettingGesturePasswordView = null;
    forgetGesturePasswordView.setOnClickListener(null);
    forgetGesturePasswordView = null;
    settingSecretProtectionView.setOnClickListener(null);
    settingSecretProtectionView = null;
    forgetSecretProtectionView.setOnClickListener(null);
    forgetSecretProtectionView = null;
  }
}
