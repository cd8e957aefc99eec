package com.jallanex.MengTai.mvp.view;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.thermal.ThermalAccount;

/**
 * Contract for a screen that shows one account record nested in ThermalAccount.
 */
public interface ThermalAccountView extends BaseView {
    void showThermalAccount(ThermalAccount.AccountBean accountBean);
}
