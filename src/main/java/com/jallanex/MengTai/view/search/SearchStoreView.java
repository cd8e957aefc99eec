package com.jallanex.MengTai.view.search;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreConditionResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreResponse;

/**
 * The physical stores a search found, and what they can be narrowed by.
 */
public interface SearchStoreView extends BaseView {

    void onStoreListLoaded(SearchStoreResponse response);

    void onConditionLoaded(SearchStoreConditionResponse response);
}
