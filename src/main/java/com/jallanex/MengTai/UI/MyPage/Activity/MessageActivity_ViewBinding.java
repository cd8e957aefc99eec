/*
 * Copies each view of the message screen's layout into the matching field of a MessageActivity,
 * and nulls those fields again on unbind. The constructors do every lookup at once, so a missing
 * id or a wrong view class fails at bind time rather than on first use. unbind may run only once
 * per binder.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. It is nulled first in unbind so that a second call is
   * detected.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field description appears in that error message.
    target.tvMessageDelivery = Utils.findRequiredViewAsType(source, R.id.tv_message_delivery, "field 'tvMessageDelivery'", TextView.class);
    target.llMessageDelivery = Utils.findRequiredViewAsType(source, R.id.ll_message_delivery, "field 'llMessageDelivery'", LinearLayout.class);
    target.tvMessagePromotion = Utils.findRequiredViewAsType(source, R.id.tv_message_promotion, "field 'tvMessagePromotion'", TextView.class);
    target.llMessagePromotion = Utils.findRequiredViewAsType(source, R.id.ll_message_promotion, "field 'llMessagePromotion'", LinearLayout.class);
    target.tvMessageMoney = Utils.findRequiredViewAsType(source, R.id.tv_message_money, "field 'tvMessageMoney'", TextView.class);
    target.llMessageMoney = Utils.findRequiredViewAsType(source, R.id.ll_message_money, "field 'llMessageMoney'", LinearLayout.class);
    target.tvMessageSystem = Utils.findRequiredViewAsType(source, R.id.tv_message_system, "field 'tvMessageSystem'", TextView.class);
    target.tv_message_delivery_num = Utils.findRequiredViewAsType(source, R.id.tv_message_delivery_num, "field 'tv_message_delivery_num'", TextView.class);
    target.tv_message_promotion_num = Utils.findRequiredViewAsType(source, R.id.tv_message_promotion_num, "field 'tv_message_promotion_num'", TextView.class);
    target.tv_message_money_num = Utils.findRequiredViewAsType(source, R.id.tv_message_money_num, "field 'tv_message_money_num'", TextView.class);
    target.tv_message_system_num = Utils.findRequiredViewAsType(source, R.id.tv_message_system_num, "field 'tv_message_system_num'", TextView.class);
    target.llMessageSystem = Utils.findRequiredViewAsType(source, R.id.ll_message_system, "field 'llMessageSystem'", LinearLayout.class);
    target.tvMessageIm = Utils.findRequiredViewAsType(source, R.id.tv_message_im, "field 'tvMessageIm'", TextView.class);
    target.tvMessageImNum = Utils.findRequiredViewAsType(source, R.id.tv_message_im_num, "field 'tvMessageImNum'", TextView.class);
    target.llMessageIm = Utils.findRequiredViewAsType(source, R.id.ll_message_im, "field 'llMessageIm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind on the same binder throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks such as setBadge or
    // showMessageList must not run on it any more.
    target.tvMessageDelivery = null;
    target.llMessageDelivery = null;
    target.tvMessagePromotion = null;
    target.llMessagePromotion = null;
    target.tvMessageMoney = null;
    target.llMessageMoney = null;
    target.tvMessageSystem = null;
    target.tv_message_delivery_num = null;
    target.tv_message_promotion_num = null;
    target.tv_message_money_num = null;
    target.tv_message_system_num = null;
    target.llMessageSystem = null;
    target.tvMessageIm = null;
    target.tvMessageImNum = null;
    target.llMessageIm = null;
  }
}
