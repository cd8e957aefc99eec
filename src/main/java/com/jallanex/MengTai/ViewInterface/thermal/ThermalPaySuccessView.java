/*
 * Callbacks a presenter calls once answers arrive: a reminder checked, a reminder loaded and
 * reward gold loaded, each passing the model object for the screen to show.
 */
package com.jallanex.MengTai.ViewInterface.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ThermalReminder;
import com.jallanex.MengTai.Model.thermal.ThermalRewarGold;

/**
 * The heating payment success page as ThermalPaySuccessPresenter drives it.
 */
public interface ThermalPaySuccessView extends BaseView {

    void onReminderChecked(ThermalReminder reminder);

    void onReminderLoaded(ThermalReminder reminder);

    void onRewardGoldLoaded(ThermalRewarGold rewarGold);
}
