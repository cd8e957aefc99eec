/*
 * Binds the two views of one invoice entry row, the category text and the download button, and
 * looks up each by its id when the holder is built. unbind sets both to null, and a repeated
 * unbind throws an IllegalStateException.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ItemElectronicInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemElectronicInvoiceAdapter.ViewHolder target;

  @UiThread
  public ItemElectronicInvoiceAdapter$ViewHolder_ViewBinding(
      ItemElectronicInvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.costCategory = Utils.findRequiredViewAsType(source, R.id.cost_category, "field 'costCategory'", TextView.class);
    // The button is looked up under down_e_invoice and must be a Button, or construction throws.
    target.down = Utils.findRequiredViewAsType(source, R.id.down_e_invoice, "field 'down'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemElectronicInvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costCategory = null;
    target.down = null;
  }
}
