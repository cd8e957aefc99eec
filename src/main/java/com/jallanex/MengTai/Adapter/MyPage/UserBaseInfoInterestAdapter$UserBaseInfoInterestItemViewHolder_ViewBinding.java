/*
 * Generated ButterKnife binder that finds the interest TextView in each interest row and assigns
 * it to the holder; unbind() clears it once.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class UserBaseInfoInterestAdapter$UserBaseInfoInterestItemViewHolder_ViewBinding implements Unbinder {
  private UserBaseInfoInterestAdapter.UserBaseInfoInterestItemViewHolder target;

  @UiThread
  public UserBaseInfoInterestAdapter$UserBaseInfoInterestItemViewHolder_ViewBinding(UserBaseInfoInterestAdapter.UserBaseInfoInterestItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_user_base_info_interest = Utils.findRequiredViewAsType(source, R.id.tv_user_base_info_interest, "field 'tv_user_base_info_interest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoInterestAdapter.UserBaseInfoInterestItemViewHolder target = this.target;
    // Calling unbind() again after the target is cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_base_info_interest = null;
  }
}
