/*
 * Asks for one page of ads and hands the parsed answer to the view.
 */
package com.jallanex.MengTai.mine.lookads;

import com.jallanex.MengTai.Model.Mine.LookAdsListResponse;
import com.jallanex.MengTai.Presenter.Mine.CallPresenter;

/**
 * The ads to watch, page by page.
 */
public class LookAdsPresenter extends CallPresenter<LookAdsView> {

    public void loadAds(int page) {
        // The trailing strings are key and value pairs: the requested page, and pageShow set to
        // ten items.
        call("getAdList", LookAdsListResponse.class, new Answer<LookAdsListResponse>() {
            @Override
            public void onAnswer(LookAdsListResponse response) {
                view.showLookAdsList(response);
            }
        }, "page", String.valueOf(page), "pageShow", "10");
    }
}
