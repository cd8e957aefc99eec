/*
 * Binds a home view to the base presenter and adds no behaviour of its own.
 */
package com.jallanex.MengTai.mvp.presenter;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.mvp.view.ThermalHomeView;

public class ThermalRecordPresenter extends BasePresenter<ThermalHomeView> {

}
