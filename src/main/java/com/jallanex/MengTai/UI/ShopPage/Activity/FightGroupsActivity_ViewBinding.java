/*
 * Connects FightGroupsActivity's tab indicator and ViewPager fields to views by id, and clears
 * them in unbind. The one-argument constructor searches from the window's decor view. The second
 * constructor accepts any root and does the lookups.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.jallanex.MengTai.R;

public class FightGroupsActivity_ViewBinding implements Unbinder {
  private FightGroupsActivity target;
  
  @UiThread
  public FightGroupsActivity_ViewBinding(FightGroupsActivity paramFightGroupsActivity) {
    // The decor view root lets the lookup reach every view in the activity's window.
    this(paramFightGroupsActivity, paramFightGroupsActivity.getWindow().getDecorView());
  }

  @UiThread
  public FightGroupsActivity_ViewBinding(FightGroupsActivity paramFightGroupsActivity, View paramView) {
    this.target = paramFightGroupsActivity;
    // The lookup fails, naming the quoted field, when the id is absent or the view is not a
    // ScrollIndicatorView.
    paramFightGroupsActivity.siv_fight_groups = Utils.findRequiredViewAsType(paramView, R.id.siv_fight_groups, "field 'siv_fight_groups'", ScrollIndicatorView.class);
    paramFightGroupsActivity.vp_fight_groups = Utils.findRequiredViewAsType(paramView, R.id.vp_fight_groups, "field 'vp_fight_groups'", ViewPager.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    FightGroupsActivity fightGroupsActivity = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (fightGroupsActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    fightGroupsActivity.siv_fight_groups = null;
    fightGroupsActivity.vp_fight_groups = null;
  }
}
