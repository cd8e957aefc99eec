/*
 * Generated ButterKnife binder that finds the single tag TextView in an evaluation row, assigns it
 * to the holder, and clears it again in unbind(). The holder's ButterKnife.bind call creates it.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ServiceEvaluationAdapter$ServiceEvaluationItemViewHolder_ViewBinding implements Unbinder {
  private ServiceEvaluationAdapter.ServiceEvaluationItemViewHolder target;

  @UiThread
  public ServiceEvaluationAdapter$ServiceEvaluationItemViewHolder_ViewBinding(ServiceEvaluationAdapter.ServiceEvaluationItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_service_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_service_evaluation, "field 'tv_service_evaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceEvaluationAdapter.ServiceEvaluationItemViewHolder target = this.target;
    // A second unbind() throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_evaluation = null;
  }
}
