/*
 * Ties an announcement view to the base presenter without adding any requests or state.
 */
package com.jallanex.MengTai.mvp.presenter;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.mvp.view.ThermalAnnounceView;

public class ThermalSettingPresenter extends BasePresenter<ThermalAnnounceView> {

}
