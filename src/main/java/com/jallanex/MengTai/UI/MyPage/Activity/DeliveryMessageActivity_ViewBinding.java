/*
 * Assigns DeliveryMessageActivity's nine views from a root view by id; unbind sets all nine fields
 * back to null.
 */
package com.jallanex.MengTai.UI.MyPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class DeliveryMessageActivity_ViewBinding implements Unbinder {
  private DeliveryMessageActivity target;

  @UiThread
  public DeliveryMessageActivity_ViewBinding(DeliveryMessageActivity target) {
    // The root defaults to the window's decor view, which holds the content once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryMessageActivity_ViewBinding(DeliveryMessageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.OrderTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'OrderTime'", TextView.class);
    target.tv_delivery_state = Utils.findRequiredViewAsType(source, R.id.tv_delivery_state, "field 'tv_delivery_state'", TextView.class);
    target.tv_delivery_type = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tv_delivery_type'", TextView.class);
    target.list_mag = Utils.findRequiredViewAsType(source, R.id.list_mag, "field 'list_mag'", ImageView.class);
    target.OrderNumer = Utils.findRequiredViewAsType(source, R.id.tv_delivery_numer, "field 'OrderNumer'", TextView.class);
    // The three postman views are required too, so the layout must contain them for binding to
    // succeed.
    target.PostmanAvatar = Utils.findRequiredViewAsType(source, R.id.iv_delivery_postman_avatar, "field 'PostmanAvatar'", ImageView.class);
    target.PostmanName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_postman_name, "field 'PostmanName'", TextView.class);
    target.PostmanSpace = Utils.findRequiredViewAsType(source, R.id.rl_delivery_postman, "field 'PostmanSpace'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_delivery, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryMessageActivity target = this.target;
    // A repeated unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, any activity callback such as showOrderDetail that still runs would
    // hit null views.
    target.OrderTime = null;
    target.tv_delivery_state = null;
    target.tv_delivery_type = null;
    target.list_mag = null;
    target.OrderNumer = null;
    target.PostmanAvatar = null;
    target.PostmanName = null;
    target.PostmanSpace = null;
    target.recyclerView = null;
  }
}
