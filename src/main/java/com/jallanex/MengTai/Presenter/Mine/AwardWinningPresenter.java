/*
 * Loads the prize questionnaires one page at a time through CallPresenter.call and hands each
 * successful answer to the view. Refusals and network failures are shown with showMessage rather
 * than CallPresenter's default toast.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.AwardWinningListResponse;
import com.jallanex.MengTai.View.Mine.lookads.IAwardWinningView;

/**
 * The prize questionnaires, page by page.
 */
public class AwardWinningPresenter extends CallPresenter<IAwardWinningView> {

    /**
     * Each page holds 10 items, and page is sent exactly as given, so the page numbering is the
     * server's.
     */
    public void loadAwardList(int page) {
        call("getQuestionnaireList", AwardWinningListResponse.class, new Answer<AwardWinningListResponse>() {
            @Override
            public void onAnswer(AwardWinningListResponse response) {
                view.showAwardList(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
    }

    @Override
    protected void refused(String message) {
        view.showMessage(message);
    }
}
