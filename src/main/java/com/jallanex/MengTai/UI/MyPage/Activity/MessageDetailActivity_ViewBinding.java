/*
 * Fills the three view fields of a MessageDetailActivity from its layout by id, and nulls them
 * again on unbind. A missing or mistyped view fails at bind time, and unbind works only once.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.ptr_message_detail = Utils.findRequiredViewAsType(source, R.id.ptr_message_detail, "field 'ptr_message_detail'", PtrClassicFrameLayout.class);
    target.rv_message_detail = Utils.findRequiredViewAsType(source, R.id.rv_message_detail, "field 'rv_message_detail'", RecyclerView.class);
    target.tb_message_detail = Utils.findRequiredViewAsType(source, R.id.tb_message_detail, "field 'tb_message_detail'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_message_detail = null;
    target.rv_message_detail = null;
    target.tb_message_detail = null;
  }
}
