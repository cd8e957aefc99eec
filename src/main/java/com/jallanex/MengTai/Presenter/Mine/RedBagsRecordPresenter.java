/*
 * Loads one page of shake records, ten per page. On page 1 it also fetches the total for the
 * header. Separately, it loads the customer's base info for the picture. refused is overridden, so
 * a refused call's message reaches the view through showError.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.RedBagsRecordResponse;
import com.jallanex.MengTai.Model.Mine.RedBagsRecordTopResponse;
import com.jallanex.MengTai.Model.Mine.UserBaseInfoResponse;
import com.jallanex.MengTai.View.Mine.RedBagsRecordView;

/**
 * The shake records: a page of wins (with their sum on the first page), and the customer's
 * picture.
 */
public class RedBagsRecordPresenter extends CallPresenter<RedBagsRecordView> {

    public void loadRecords(int page) {
        call("getShakeRecords", RedBagsRecordResponse.class, new Answer<RedBagsRecordResponse>() {
            @Override
            public void onAnswer(RedBagsRecordResponse response) {
                view.showRedBags(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
        // Only page 1 asks for the total. For example, loading pages 1, 2 and 3 sends
        // getShakeTotal once. Nothing here orders the two page-1 answers, so the list and the
        // header can be filled in either order.
        if (page == 1) {
            call("getShakeTotal", RedBagsRecordTopResponse.class, new Answer<RedBagsRecordTopResponse>() {
                @Override
                public void onAnswer(RedBagsRecordTopResponse response) {
                    view.showTopRedBags(response);
                }
            });
        }
    }

    public void loadUserInfo() {
        call("getUserBaseInfo", UserBaseInfoResponse.class, new Answer<UserBaseInfoResponse>() {
            @Override
            public void onAnswer(UserBaseInfoResponse response) {
                view.showUserInfo(response);
            }
        });
    }

    /**
     * Refusal messages from the calls in this class go to showError.
     */
    @Override
    protected void refused(String message) {
        view.showError(message);
    }
}
