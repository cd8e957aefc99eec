/*
 * Fills the four annotated view fields of SetPassWordActivity from a view hierarchy and clears
 * them again on unbind. A binding is built after the layout is set, and unbind may run only once.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in that error.
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterPasswordTwo = Utils.findRequiredViewAsType(source, R.id.et_register_password_two, "field 'etRegisterPasswordTwo'", EditText.class);
    target.btnRegisterSure = Utils.findRequiredViewAsType(source, R.id.btn_register_sure, "field 'btnRegisterSure'", Button.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_register, "field 'tbTitle'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SetPassWordActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPassword = null;
    target.etRegisterPasswordTwo = null;
    target.btnRegisterSure = null;
    target.tbTitle = null;
  }
}
