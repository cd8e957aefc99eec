/*
 * Loads the customer's invite code and invited people through CallPresenter.call and passes a
 * success to view.showInvite; refusals fall back to CallPresenter's toast.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.InviteResponse;
import com.jallanex.MengTai.View.Mine.InviteView;

/**
 * The invite code and the invited.
 */
public class InvitePresenter extends CallPresenter<InviteView> {

    public void loadInvite() {
        call("getInviteInfo", InviteResponse.class, new Answer<InviteResponse>() {
            @Override
            public void onAnswer(InviteResponse response) {
                view.showInvite(response);
            }
        });
    }
}
