package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailResponse;

/**
 * A store's page: the store, its service packages and its first comments.
 */
public interface StorePageDetailView extends StoreCommentView {

    void showDetail(StorePageDetailResponse response);

    void showPackages(StorePageDetailPackageResponse response);
}
