package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Model.ShopPage.StoreRecommendModel;

/**
 * The recommended online shops of one list code.
 */
public interface MoreStoreView {

    String getMobCompNo();

    String getStationUuid();

    void showStores(StoreRecommendModel[] storeModels);

    void showEmptyView();
}
