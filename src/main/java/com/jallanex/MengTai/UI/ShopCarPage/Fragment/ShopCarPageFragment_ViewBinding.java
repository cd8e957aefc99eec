/*
 * Binds ShopCarPageFragment's cart views (title bar, edit label, pull-to-refresh frame, list,
 * select-all box, totals, order button, empty-cart layout and the bottom bar pieces) to views
 * under a root it is given, and unbind clears all thirteen fields. There is only the two-argument
 * constructor, so the fragment has to pass its own inflated view as the root.
 */
package com.jallanex.MengTai.UI.ShopCarPage.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.jallanex.MengTai.Utils.TitleBar;
import com.jallanex.MengTai.R;

public class ShopCarPageFragment_ViewBinding implements Unbinder {
  /**
   * Held between binding and unbind. It is null once the bindings are cleared.
   */
  private ShopCarPageFragment target;

  @UiThread
  public ShopCarPageFragment_ViewBinding(ShopCarPageFragment target, View source) {
    // The target is stored before any lookup, so unbind can reach it afterwards.
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message, before the fragment can use the field.
    target.tb_shop_cart = Utils.findRequiredViewAsType(source, R.id.tb_shop_cart, "field 'tb_shop_cart'", TitleBar.class);
    target.tv_shop_cart_editor = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_editor, "field 'tv_shop_cart_editor'", TextView.class);
    target.ptr_shop_car = Utils.findRequiredViewAsType(source, R.id.ptr_shop_car, "field 'ptr_shop_car'", PtrClassicFrameLayout.class);
    target.rcv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.rcv_shopping_cart, "field 'rcv_shopping_cart'", RecyclerView.class);
    // The field name all_chekbox is spelled this way on ShopCarPageFragment, so the binding has to
    // match it letter for letter.
    target.all_chekbox = Utils.findRequiredViewAsType(source, R.id.all_chekbox, "field 'all_chekbox'", CheckBox.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_favorable = Utils.findRequiredViewAsType(source, R.id.tv_favorable, "field 'tv_favorable'", TextView.class);
    target.tv_promptly_order = Utils.findRequiredViewAsType(source, R.id.tv_promptly_order, "field 'tv_promptly_order'", TextView.class);
    // The empty-cart layout and the bottom bar are bound together, so the fragment can switch
    // between them without looking views up again.
    target.non_cart_layout = Utils.findRequiredViewAsType(source, R.id.non_cart_layout, "field 'non_cart_layout'", RelativeLayout.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", TextView.class);
    target.ll_product_price = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'll_product_price'", LinearLayout.class);
    target.ll_product_favorable = Utils.findRequiredViewAsType(source, R.id.ll_product_favorable, "field 'll_product_favorable'", LinearLayout.class);
    target.shop_car_bottom = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom, "field 'shop_car_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarPageFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call always hits the check above, even if a later
    // line throws.
    this.target = null;

    // Nulling the fields lets the fragment instance outlive its view without keeping the view tree
    // reachable through these fields.
    target.tb_shop_cart = null;
    target.tv_shop_cart_editor = null;
    target.ptr_shop_car = null;
    target.rcv_shopping_cart = null;
    target.all_chekbox = null;
    target.tv_total_price = null;
    target.tv_favorable = null;
    target.tv_promptly_order = null;
    target.non_cart_layout = null;
    target.tv_add_cart = null;
    target.ll_product_price = null;
    target.ll_product_favorable = null;
    target.shop_car_bottom = null;
  }
}
