package com.jallanex.MengTai.view.pay;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.BankListResponse;

/**
 * Binding a debit or credit card: the banks to choose from, then the card bound.
 */
public interface BindBankView extends BaseView {

    void showBanks(BankListResponse response);

    void onBankBound();
}
