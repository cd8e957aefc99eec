/*
 * Takes the store tab's home in four separate responses, for categories, banner, ads and nearby
 * stores. Each is handed to the view through its own method.
 */
package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeADResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeBannerResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeNearsResponse;

/**
 * The store tab, as its presenter sees it.
 */
public interface StorePageView extends BaseView {

    void showCategories(StorePageHomeCateResponse response);

    void showBanner(StorePageHomeBannerResponse response);

    void showAds(StorePageHomeADResponse response);

    void showNearbyStores(StorePageHomeNearsResponse response);
}
