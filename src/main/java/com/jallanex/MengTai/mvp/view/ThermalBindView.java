package com.jallanex.MengTai.mvp.view;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * Contract for a screen that receives the account number after binding.
 */
public interface ThermalBindView extends BaseView {
    void showBindResult(String accountNo);
}
