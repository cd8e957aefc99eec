package com.jallanex.MengTai.mvp.view;

import com.jallanex.MengTai.Base.view.BaseView;

public interface ThermalOrderView extends BaseView {
    /**
     * The presenter reads the order number through getOrderNo and reports the result as a code
     * string.
     */
    void showOrderResult(String code);

    String getOrderNo();
}
