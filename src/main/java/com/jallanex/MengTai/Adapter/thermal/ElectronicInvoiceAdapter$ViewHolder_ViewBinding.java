/*
 * Binds the two views of an invoice block row: a text view for the heading and the nested
 * RecyclerView that lists that invoice's entries. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class ElectronicInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicInvoiceAdapter.ViewHolder target;

  @UiThread
  public ElectronicInvoiceAdapter$ViewHolder_ViewBinding(ElectronicInvoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cycle = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycle'", TextView.class);
    // The field rv is looked up under the id item_electronic_invoice and must be a RecyclerView,
    // or construction throws.
    target.rv = Utils.findRequiredViewAsType(source, R.id.item_electronic_invoice, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cycle = null;
    target.rv = null;
  }
}
