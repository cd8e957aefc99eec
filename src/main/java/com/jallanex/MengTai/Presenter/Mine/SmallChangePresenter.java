/*
 * Loads the small-change balance and its records ten per page, reusing RedBagsResponse as the
 * answer type. It also loads the bank card used for withdrawal. refused is overridden, so refusal
 * messages go to showMessage.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.GetBankInfoResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.View.Mine.SmallChangeView;

/**
 * The small change: the balance and a page of records, and the card it is withdrawn to.
 */
public class SmallChangePresenter extends CallPresenter<SmallChangeView> {

    /**
     * page is sent as text with a fixed page size of "10".
     */
    public void loadSmallChange(int page) {
        call("getSmallChange", RedBagsResponse.class, new Answer<RedBagsResponse>() {
            @Override
            public void onAnswer(RedBagsResponse response) {
                view.showSmallChange(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
    }

    public void loadBankInfo() {
        call("getBankInfo", GetBankInfoResponse.class, new Answer<GetBankInfoResponse>() {
            @Override
            public void onAnswer(GetBankInfoResponse response) {
                view.getBankInfo(response);
            }
        });
    }

    /**
     * Refusal messages from the calls in this class reach the view through showMessage.
     */
    @Override
    protected void refused(String message) {
        view.showMessage(message);
    }
}
