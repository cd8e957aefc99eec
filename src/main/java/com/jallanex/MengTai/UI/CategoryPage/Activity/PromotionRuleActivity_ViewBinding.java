/*
 * Binds the title bar, image and text views of a PromotionRuleActivity by id and clears them again
 * on unbind, keeping the target until then.
 */
package com.jallanex.MengTai.UI.CategoryPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class PromotionRuleActivity_ViewBinding implements Unbinder {
  private PromotionRuleActivity target;

  @UiThread
  public PromotionRuleActivity_ViewBinding(PromotionRuleActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRuleActivity_ViewBinding(PromotionRuleActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_promotion_rule, "field 'mTitleBar'", TitleBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_promotion_rule, "field 'imageView'", ImageView.class);
    target.tvPromotionRule = Utils.findRequiredViewAsType(source, R.id.tv_promotion_rule, "field 'tvPromotionRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionRuleActivity target = this.target;
    // Only one unbind per binding is allowed; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.imageView = null;
    target.tvPromotionRule = null;
  }
}
