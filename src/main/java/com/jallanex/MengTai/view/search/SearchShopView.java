package com.jallanex.MengTai.view.search;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.SearchPage.SearchStoreModelResponse;

/**
 * The online shops a search found, one page at a time.
 */
public interface SearchShopView extends BaseView {

    void showStoreList(SearchStoreModelResponse response);
}
