/*
 * Connects ThermalPaySuccessActivity's title bar, home button and image button to the views in its
 * layout. Clicks on the two buttons go to the activity's onClick. Both clickable views are kept so
 * that unbind can remove their listeners, and unbind throws if it is called a second time.
 */
package com.jallanex.MengTai.UI.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class ThermalPaySuccessActivity_ViewBinding implements Unbinder {
  private ThermalPaySuccessActivity target;

  private View viewGoHome;

  private View viewGoHot;

  /**
   * Looks views up under the window's decor view, which requires the activity's layout to be set
   * already.
   */
  @UiThread
  public ThermalPaySuccessActivity_ViewBinding(ThermalPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalPaySuccessActivity_ViewBinding(final ThermalPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tbPaySuccess = Utils.findRequiredViewAsType(source, R.id.tb_pay_success, "field 'tbPaySuccess'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.go_home, "field 'goHome' and method 'onClick'");
    target.goHome = Utils.castView(view, R.id.go_home, "field 'goHome'", Button.class);
    viewGoHome = view;
    // Debouncing drops rapid repeat taps. This matters because each tap on the home button starts
    // the main screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_hot, "field 'goHot' and method 'onClick'");
    target.goHot = Utils.castView(view, R.id.go_hot, "field 'goHot'", ImageView.class);
    viewGoHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalPaySuccessActivity target = this.target;
    // Nulling target before clearing fields turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPaySuccess = null;
    target.goHome = null;
    target.goHot = null;

    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
    viewGoHot.setOnClickListener(null);
    viewGoHot = null;
  }
}
