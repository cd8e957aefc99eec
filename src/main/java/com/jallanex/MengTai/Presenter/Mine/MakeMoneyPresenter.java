/*
 * Loads the make-money page's figures through CallPresenter.call with only the common parameters.
 * A success goes to showNumbers, and refusals are left to CallPresenter's default toast.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.MakeMoneyNumbersResponse;
import com.jallanex.MengTai.View.Mine.MakeMoneyView;

/**
 * The make-money page's numbers.
 */
public class MakeMoneyPresenter extends CallPresenter<MakeMoneyView> {

    public void loadNumbers() {
        call("getMakeMoneyNumbers", MakeMoneyNumbersResponse.class, new Answer<MakeMoneyNumbersResponse>() {
            @Override
            public void onAnswer(MakeMoneyNumbersResponse response) {
                view.showNumbers(response);
            }
        });
    }
}
