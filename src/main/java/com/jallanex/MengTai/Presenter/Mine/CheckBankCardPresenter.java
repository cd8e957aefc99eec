/*
 * Fetches the customer's bound bank card through CallPresenter.call with no extra parameters and
 * passes the answer to view.getBankInfo. Refusals and network failures go to showMessage instead
 * of a toast.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.ICheckBankCardView;

/**
 * The customer's bound card.
 */
public class CheckBankCardPresenter extends CallPresenter<ICheckBankCardView> {

    public void loadBankInfo() {
        call("getBankInfo", GetBankInfoResponse.class, new Answer<GetBankInfoResponse>() {
            @Override
            public void onAnswer(GetBankInfoResponse response) {
                view.getBankInfo(response);
            }
        });
    }

    @Override
    protected void refused(String message) {
        view.showMessage(message);
    }
}
