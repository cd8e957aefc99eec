/*
 * Connects the three views of an interest row holder by resource id, and each lookup throws if its
 * view is missing or has the wrong type. unbind releases those references through the stored
 * target and may run only once, because a second call throws IllegalStateException.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class UserInterestListAdapter$UserInterestListItemViewHolder_ViewBinding implements Unbinder {
  private UserInterestListAdapter.UserInterestListItemViewHolder target;

  @UiThread
  public UserInterestListAdapter$UserInterestListItemViewHolder_ViewBinding(
      UserInterestListAdapter.UserInterestListItemViewHolder target, View source) {
    this.target = target;

    target.rcy_user_interest = Utils.findRequiredViewAsType(source, R.id.rcy_user_interest, "field 'rcy_user_interest'", RecyclerView.class);
    target.iv_user_interest = Utils.findRequiredViewAsType(source, R.id.iv_user_interest, "field 'iv_user_interest'", ImageView.class);
    target.tv_user_interest = Utils.findRequiredViewAsType(source, R.id.tv_user_interest, "field 'tv_user_interest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInterestListAdapter.UserInterestListItemViewHolder target = this.target;
    // The target is cleared before the view fields, so once unbind begins, a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_user_interest = null;
    target.iv_user_interest = null;
    target.tv_user_interest = null;
  }
}
