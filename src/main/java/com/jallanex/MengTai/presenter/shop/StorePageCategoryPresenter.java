/*
 * loadConditions fetches the filters available for a category. searchStores sends the caller's
 * chosen filters with paging. Both go through the inherited call helper and hand their answers to
 * the view.
 */
package com.jallanex.MengTai.presenter.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageCateConditionResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageCateSearchResponse;
import com.jallanex.MengTai.view.shop.StorePageCategoryView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * The category page's calls: what a category's stores can be narrowed by, and a page of its
 * stores under the chosen conditions.
 */
public class StorePageCategoryPresenter extends StorePageBasePresenter<StorePageCategoryView> {

    public void loadConditions(String categoryUuid) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        // A null categoryUuid is sent as an empty string rather than left out.
        params.put("categoryUuid", categoryUuid == null ? "" : categoryUuid);
        call("getO2OStoreConditions", params, StorePageCateConditionResponse.class,
                new Answer<StorePageCateConditionResponse>() {
                    @Override
                    public void onAnswer(StorePageCateConditionResponse response) {
                        view.showConditions(response);
                    }
                });
    }

    /**
     * conditions must not be null, because HashMap.putAll throws on a null map. putAll runs after
     * the common parameters, so a condition can replace a common key. nowPage and pageShow go in
     * last, so a stray "nowPage"="5" in conditions is overwritten, for example by "2" when page is
     * 2. The page size is fixed at 10, and page is final so the callback can return it with the
     * stores.
     */
    public void searchStores(Map<String, String> conditions, final int page) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        params.putAll(conditions);
        params.put("nowPage", String.valueOf(page));
        params.put("pageShow", "10");
        call("searchO2OStores", params, StorePageCateSearchResponse.class, new Answer<StorePageCateSearchResponse>() {
            @Override
            public void onAnswer(StorePageCateSearchResponse response) {
                view.showStores(response, page);
            }
        });
    }
}
