/*
 * Binds PayTypeActivity's price label, three payment rows, title bar and three check boxes to
 * views found in its layout, and unbind sets the same eight fields back to null. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches
 * whatever root it is given.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so its null state tells that the bindings are
   * already gone.
   */
  private PayTypeActivity target;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the layout or the
    // view has another type. A layout change therefore shows up at binding time instead of as a
    // later null.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_price, "field 'tvPrice'", TextView.class);
    target.ll_pay_type_ali = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_ali, "field 'll_pay_type_ali'", LinearLayout.class);
    target.ll_pay_type_wechat = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_wechat, "field 'll_pay_type_wechat'", LinearLayout.class);
    target.ll_pay_type_xy = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_xy, "field 'll_pay_type_xy'", LinearLayout.class);
    target.tb_pay_type = Utils.findRequiredViewAsType(source, R.id.tb_pay_type, "field 'tb_pay_type'", TitleBar.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_pay_type_wechat, "field 'cbWeChat'", CheckBox.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_pay_type_alipay, "field 'cbAliPay'", CheckBox.class);
    target.cbXY = Utils.findRequiredViewAsType(source, R.id.cb_pay_type_xy, "field 'cbXY'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeActivity target = this.target;
    // A second unbind throws. The target is nulled before the fields so that any repeat call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ll_pay_type_ali = null;
    target.ll_pay_type_wechat = null;
    target.ll_pay_type_xy = null;
    target.tb_pay_type = null;
    target.cbWeChat = null;
    target.cbAliPay = null;
    target.cbXY = null;
  }
}
