package com.jallanex.MengTai.Model.Mine;

import com.jallanex.MengTai.Base.view.BaseView;

/**
 * A screen showing the customer's bound card.
 */
public interface ICheckBankCardView extends BaseView {

    void getBankInfo(GetBankInfoResponse response);

    void showMessage(String message);
}
