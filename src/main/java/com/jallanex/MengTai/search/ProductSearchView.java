package com.jallanex.MengTai.search;

import com.jallanex.MengTai.Model.SearchPage.ProductsResponse;

/**
 * Contract for product search results, with one callback for success and one for errors.
 */
public interface ProductSearchView {

    void showSearchProducts(ProductsResponse customerProductListModel);

    void showSearchError(String error);
}
