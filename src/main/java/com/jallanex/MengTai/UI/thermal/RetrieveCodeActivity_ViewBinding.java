/*
 * Connects RetrieveCodeActivity's title bar, three text fields and retrieve button to views found
 * by id. Clicks on the button go to the activity's onClick through a debouncing listener. The
 * button view is kept in retrieveView so that unbind can detach that listener. unbind then sets
 * every bound field to null and can run only once.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class RetrieveCodeActivity_ViewBinding implements Unbinder {
  private RetrieveCodeActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view it was set on.
   */
  private View retrieveView;

  @UiThread
  public RetrieveCodeActivity_ViewBinding(RetrieveCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveCodeActivity_ViewBinding(final RetrieveCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tbRetrieveCode = Utils.findRequiredViewAsType(source, R.id.tb_retrieve_code, "field 'tbRetrieveCode'", TitleBar.class);
    target.housemasterName = Utils.findRequiredViewAsType(source, R.id.housemaster_name, "field 'housemasterName'", EditText.class);
    target.villageName = Utils.findRequiredViewAsType(source, R.id.village_name, "field 'villageName'", EditText.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", EditText.class);
    // The button is fetched once as a plain View, so one reference is cast into the field, saved
    // for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.retrieve, "field 'retrieve' and method 'onClick'");
    target.retrieve = Utils.castView(view, R.id.retrieve, "field 'retrieve'", Button.class);
    retrieveView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveCodeActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw, instead of silently doing
    // the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRetrieveCode = null;
    target.housemasterName = null;
    target.villageName = null;
    target.houseNumber = null;
    target.retrieve = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as target.
    retrieveView.setOnClickListener(null);
    retrieveView = null;
  }
}
