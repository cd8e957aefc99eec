/*
 * Builds the parameters for a physical-store search from a SearchStoreCondition plus paging, and
 * for the list of filters available at a location, then passes each parsed response to the view.
 * Both requests start from the common parameters and go through the inherited call helper. The
 * private put helper turns every null condition value into an empty string, so each condition key
 * always has a value.
 */
package com.jallanex.MengTai.presenter.search;

import com.jallanex.MengTai.Model.SearchPage.SearchStoreCondition;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreConditionResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreResponse;
import com.jallanex.MengTai.presenter.shop.StorePageBasePresenter;
import com.jallanex.MengTai.view.search.SearchStoreView;
import com.jallanex.SDK.Utils.RequestParams;

import java.util.HashMap;

/**
 * Searches the physical stores by key word, district, trading area, category and sort, with the
 * distance from where the user is; and loads what the search can be narrowed by.
 */
public class SearchStorePresenter extends StorePageBasePresenter<SearchStoreView> {

    /**
     * Shows the loading state before sending. The condition must not be null, because each of its
     * getters is called on it directly.
     */
    public void searchStores(SearchStoreCondition condition, String nowPage, String pageShow) {
        view.showLoading();
        HashMap<String, String> params = RequestParams.getCommonParams();
        put(params, "keyWord", condition.getKeyWord());
        // The location pair lat and len and the city go under the same keys that loadConditions
        // uses.
        put(params, "lat", condition.getLat());
        put(params, "len", condition.getLen());
        put(params, "city", condition.getCity());
        put(params, "areaUuid", condition.getAreaUuid());
        put(params, "tradingAreaUuid", condition.getTradingAreaUuid());
        put(params, "categoryLevel1", condition.getCategoryLevel1());
        put(params, "categoryLevel2", condition.getCategoryLevel2());
        put(params, "sortType", condition.getSortType());
        // Paging values are put directly, so unlike the condition fields a null page stays null in
        // the map.
        params.put("nowPage", nowPage);
        params.put("pageShow", pageShow);
        call("searchO2OStoreList", params, SearchStoreResponse.class, new Answer<SearchStoreResponse>() {
            @Override
            public void onAnswer(SearchStoreResponse response) {
                view.onStoreListLoaded(response);
            }
        });
    }

    /**
     * Unlike searchStores, this shows no loading state, and only the location and city are sent to
     * shape the filters that come back.
     */
    public void loadConditions(String lat, String len, String city) {
        HashMap<String, String> params = RequestParams.getCommonParams();
        put(params, "lat", lat);
        put(params, "len", len);
        put(params, "city", city);
        call("getSearchStoreConditions", params, SearchStoreConditionResponse.class,
                new Answer<SearchStoreConditionResponse>() {
                    @Override
                    public void onAnswer(SearchStoreConditionResponse response) {
                        view.onConditionLoaded(response);
                    }
                });
    }

    /**
     * Maps null to an empty string. For example, a condition with no trading area sends
     * tradingAreaUuid as "" instead of leaving the value null.
     */
    private static void put(HashMap<String, String> params, String name, String value) {
        params.put(name, value == null ? "" : value);
    }
}
