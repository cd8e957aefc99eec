package com.jallanex.MengTai.view.thermal;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.CheckPassWordResponse;
import com.jallanex.MengTai.Model.thermal.ThermalReturnRatio;

/**
 * Paying a heating bill as PaymentPresenter drives it: the amounts and cashback, the pay password
 * checks, and where the payment goes next.
 */
public interface PaymentView extends BaseView {

    void onEmpty();

    void showReturnRatio(ThermalReturnRatio returnRatio);

    void onCheckPassWord(CheckPassWordResponse response);

    void onPasswordVerified(String orderCode);

    void onPasswordError();

    void goToSetPassword();

    void goToPaySuccess(String code);

    void goToPayType(String code, String payMainNo, String orderId, double total, String remark);
}
