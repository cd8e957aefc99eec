/*
 * Asks the server for the hot search words and for the words that match a typed prefix. Each
 * parsed SearchWordResponse is handed to the view through the inherited call helper and its Answer
 * callback.
 */
package com.jallanex.MengTai.presenter.search;

import com.jallanex.MengTai.Model.SearchPage.SearchWordResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.MengTai.view.search.SearchView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Loads the hot words, and the suggestions for a typed prefix.
 */
public class SearchPresenter extends StorePageBasePresenter<SearchView> {

    public void loadHotWords() {
        call("getHotSearchWords", RequestParams.getCommonParams(), SearchWordResponse.class,
                new Answer<SearchWordResponse>() {
                    @Override
                    public void onAnswer(SearchWordResponse response) {
                        view.showHotWords(response.getWords());
                    }
                });
    }

    /**
     * The prefix is kept in the callback and passed back with the words, so the view receives the
     * typed text that each list answers, even when replies arrive late.
     */
    public void loadSuggestions(final String prefix) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.put("searchKey", prefix);
        call("getSearchSuggestions", params, SearchWordResponse.class, new Answer<SearchWordResponse>() {
            @Override
            public void onAnswer(SearchWordResponse response) {
                view.showSuggestions(prefix, response.getWords());
            }
        });
    }
}
