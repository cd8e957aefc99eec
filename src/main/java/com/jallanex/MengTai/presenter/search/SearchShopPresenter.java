/*
 * Runs a paged search of shops by name. It shows the loading state, sends the key with the page
 * number and page size, and hands the parsed SearchStoreModelResponse to the view as it is.
 */
package com.jallanex.MengTai.presenter.search;

import com.jallanex.MengTai.Model.SearchPage.SearchStoreModelResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.MengTai.view.search.SearchShopView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Searches the online shops by name, a page at a time.
 */
public class SearchShopPresenter extends StorePageBasePresenter<SearchShopView> {

    public void searchStores(String searchKey, String nowPage, String pageShow) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null key is sent as an empty string so that the parameter always has a value. The page
        // values go through unchanged, null included.
        params.put("searchKey", searchKey == null ? "" : searchKey);
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        call("searchStore", params, SearchStoreModelResponse.class, new Answer<SearchStoreModelResponse>() {
            @Override
            public void onAnswer(SearchStoreModelResponse response) {
                view.showStoreList(response);
            }
        });
    }
}
