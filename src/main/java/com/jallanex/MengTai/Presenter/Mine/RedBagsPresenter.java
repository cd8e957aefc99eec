/*
 * Asks for one page of red packets, ten per page, and hands the parsed answer to showRedBags
 * unchanged. Nothing here overrides refusal handling, so refusals go through CallPresenter's own
 * handling.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.RedBagsResponse;
import com.jallanex.MengTai.View.Mine.RedBagsView;

/**
 * The red packets: the balance and a page of records.
 */
public class RedBagsPresenter extends CallPresenter<RedBagsView> {

    /**
     * page is sent as text, and the page size is always "10".
     */
    public void loadRedBags(int page) {
        call("getRedBags", RedBagsResponse.class, new Answer<RedBagsResponse>() {
            @Override
            public void onAnswer(RedBagsResponse response) {
                view.showRedBags(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
    }
}
