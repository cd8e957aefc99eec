package com.jallanex.MengTai.mvp.view;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Adds nothing to BaseView, so an implementer supplies only the base view methods.
 */
public interface ThermalHomeView extends BaseView {

}
