/*
 * Connects FightSearchActivity's back button, search box, delete icon and result list fields to
 * views by id, and clears all four in unbind. The one-argument constructor searches from the
 * window's decor view. The second constructor accepts any root and performs the lookups.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FightSearchActivity_ViewBinding implements Unbinder {
  private FightSearchActivity target;
  
  @UiThread
  public FightSearchActivity_ViewBinding(FightSearchActivity paramFightSearchActivity) {
    // Searching from the decor view covers every view in the activity's window.
    this(paramFightSearchActivity, paramFightSearchActivity.getWindow().getDecorView());
  }

  @UiThread
  public FightSearchActivity_ViewBinding(FightSearchActivity paramFightSearchActivity, View paramView) {
    this.target = paramFightSearchActivity;
    // Each lookup names its field in the error raised when the id is missing or has the wrong view
    // type, so a layout mismatch points straight at the field.
    paramFightSearchActivity.iv_fight_search_back = Utils.findRequiredViewAsType(paramView, R.id.iv_fight_search_back, "field 'iv_fight_search_back'", ImageView.class);
    paramFightSearchActivity.et_fight_search = Utils.findRequiredViewAsType(paramView, R.id.et_fight_search, "field 'et_fight_search'", EditText.class);
    paramFightSearchActivity.iv_fight_search_delete = Utils.findRequiredViewAsType(paramView, R.id.iv_fight_search_delete, "field 'iv_fight_search_delete'", ImageView.class);
    paramFightSearchActivity.rcv_fight_search = Utils.findRequiredViewAsType(paramView, R.id.rcv_fight_search, "field 'rcv_fight_search'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    FightSearchActivity fightSearchActivity = this.target;
    // target is set to null after the first call, so unbinding twice throws instead of silently
    // clearing the fields again.
    if (fightSearchActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // Nulls every view field so the activity no longer refers to its views after unbinding.
    fightSearchActivity.iv_fight_search_back = null;
    fightSearchActivity.et_fight_search = null;
    fightSearchActivity.iv_fight_search_delete = null;
    fightSearchActivity.rcv_fight_search = null;
  }
}
