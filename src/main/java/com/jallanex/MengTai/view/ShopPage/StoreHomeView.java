package com.jallanex.MengTai.view.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.StoreSearchResponse;

/**
 * A shop's products as searched, and products added to the cart from them.
 */
public interface StoreHomeView extends BaseView {

    void onSearchResult(StoreSearchResponse result);

    void onAddCartSuccess();
}
