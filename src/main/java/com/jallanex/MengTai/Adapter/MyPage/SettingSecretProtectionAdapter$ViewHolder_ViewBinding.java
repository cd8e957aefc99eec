/*
 * Looks up the single text view of a row by its id when the holder is constructed, and clears that
 * reference on unbind. A second unbind throws, so the holder's field is set only between
 * construction and one unbind call.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class SettingSecretProtectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingSecretProtectionAdapter.ViewHolder target;

  @UiThread
  public SettingSecretProtectionAdapter$ViewHolder_ViewBinding(
      SettingSecretProtectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the inflated row has no view with this id or that view is
    // not a TextView, and the exception message names the field.
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSecretProtectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village = null;
  }
}
