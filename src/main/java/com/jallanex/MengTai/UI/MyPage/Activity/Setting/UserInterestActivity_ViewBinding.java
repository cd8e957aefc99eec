/*
 * Binds UserInterestActivity's list, save button and title bar to its fields using Butter Knife's
 * required-view lookup. The lookup throws if an id is missing or the view is of the wrong type.
 * unbind nulls those fields and rejects a second call.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class UserInterestActivity_ViewBinding implements Unbinder {
  private UserInterestActivity target;

  @UiThread
  public UserInterestActivity_ViewBinding(UserInterestActivity target) {
    // Uses the window's decor view as the search root for the activity's layout ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInterestActivity_ViewBinding(UserInterestActivity target, View source) {
    this.target = target;

    target.rcy_user_interest_content = Utils.findRequiredViewAsType(source, R.id.rcy_user_interest_content, "field 'rcy_user_interest_content'", RecyclerView.class);
    target.tv_user_interest_save = Utils.findRequiredViewAsType(source, R.id.tv_user_interest_save, "field 'tv_user_interest_save'", TextView.class);
    // Resolved as TitleBar, so the layout must hold that custom view class at this id.
    target.tb_user_interest = Utils.findRequiredViewAsType(source, R.id.tb_user_interest, "field 'tb_user_interest'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the exception above.
    this.target = null;

    target.rcy_user_interest_content = null;
    target.tv_user_interest_save = null;
    target.tb_user_interest = null;
  }
}
