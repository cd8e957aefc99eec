/*
 * Binds the widgets of UserInfoSettingActivity's profile screen to its fields: ten clickable
 * LinearLayout rows, each paired with a TextView that shows that profile value. The one-argument
 * constructor hands the window's decor view to the two-argument constructor. That constructor
 * looks up every field by id with Butter Knife's required-view lookup, which throws if an id is
 * missing or the view has another type. unbind later nulls every field and may run only once per
 * binding.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private UserInfoSettingActivity target;

  @UiThread
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target, View source) {
    // Stored before the lookups so that unbind can reach the same activity later.
    this.target = target;

    // The quoted field description is only used in the exception message when the view is absent
    // or is not a LinearLayout.
    target.nicknameBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_nickname, "field 'nicknameBar'", LinearLayout.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.tv_setting_nickname, "field 'userNickname'", TextView.class);
    target.sexBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_sex, "field 'sexBar'", LinearLayout.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.tv_setting_sex, "field 'userSex'", TextView.class);
    target.birthBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_birth, "field 'birthBar'", LinearLayout.class);
    target.userBirth = Utils.findRequiredViewAsType(source, R.id.tv_setting_birth, "field 'userBirth'", TextView.class);
    target.heightBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_height, "field 'heightBar'", LinearLayout.class);
    target.userHeight = Utils.findRequiredViewAsType(source, R.id.tv_setting_height, "field 'userHeight'", TextView.class);
    target.educationBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_education, "field 'educationBar'", LinearLayout.class);
    target.userEducation = Utils.findRequiredViewAsType(source, R.id.tv_setting_education, "field 'userEducation'", TextView.class);
    target.incomeBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_income, "field 'incomeBar'", LinearLayout.class);
    target.userIncome = Utils.findRequiredViewAsType(source, R.id.tv_setting_income, "field 'userIncome'", TextView.class);
    target.liveWhereBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_live_where, "field 'liveWhereBar'", LinearLayout.class);
    target.userLiveWhere = Utils.findRequiredViewAsType(source, R.id.tv_setting_live_where, "field 'userLiveWhere'", TextView.class);
    target.workTypeBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_work_type, "field 'workTypeBar'", LinearLayout.class);
    target.userWorkType = Utils.findRequiredViewAsType(source, R.id.tv_setting_work_type, "field 'userWorkType'", TextView.class);
    target.consumptionPreferencesBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_consumption_preferences, "field 'consumptionPreferencesBar'", LinearLayout.class);
    target.userConsumptionPreferences = Utils.findRequiredViewAsType(source, R.id.tv_setting_consumption_preferences, "field 'userConsumptionPreferences'", TextView.class);
    target.consumerBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_consumer, "field 'consumerBar'", LinearLayout.class);
    target.userConsumer = Utils.findRequiredViewAsType(source, R.id.tv_setting_consumer, "field 'userConsumer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared on the next lines, before the view references
    // are dropped.
    UserInfoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first means a second unbind call fails at the check above instead of silently
    // nulling again.
    this.target = null;

    // Dropping each view reference keeps the unbound activity from holding its old view tree.
    target.nicknameBar = null;
    target.userNickname = null;
    target.sexBar = null;
    target.userSex = null;
    target.birthBar = null;
    target.userBirth = null;
    target.heightBar = null;
    target.userHeight = null;
    target.educationBar = null;
    target.userEducation = null;
    target.incomeBar = null;
    target.userIncome = null;
    target.liveWhereBar = null;
    target.userLiveWhere = null;
    target.workTypeBar = null;
    target.userWorkType = null;
    target.consumptionPreferencesBar = null;
    target.userConsumptionPreferences = null;
    target.consumerBar = null;
    target.userConsumer = null;
  }
}
