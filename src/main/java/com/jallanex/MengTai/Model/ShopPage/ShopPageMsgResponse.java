package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.io.Serializable;

/**
 * The home page of a station: banner, navigation grid, the three promotion slots (adWindow), best
 * sellers (firstItemWindow), recommended online shops, guess-you-like (secondItemWindow) and the
 * stations of the same city for the picker. Serializable, since the home page caches it.
 */
public class ShopPageMsgResponse extends BaseResponseObject implements Serializable {

    private BannerInteractiveModel[] banner;
    private NavigationInteractiveModel[] navigation;
    private BannerInteractiveModel[] adWindow;
    private ProductAppInteractiveModel[] firstItemWindow;
    private StoreInteractiveModel[] recommendedStore;
    private ProductAppInteractiveModel[] secondItemWindow;
    private StationModel[] stationModelList;

    public BannerInteractiveModel[] getBanner() {
        return banner;
    }

    public NavigationInteractiveModel[] getNavigation() {
        return navigation;
    }

    public BannerInteractiveModel[] getAdWindow() {
        return adWindow;
    }

    public ProductAppInteractiveModel[] getFirstItemWindow() {
        return firstItemWindow;
    }

    public StoreInteractiveModel[] getRecommendedStore() {
        return recommendedStore;
    }

    public ProductAppInteractiveModel[] getSecondItemWindow() {
        return secondItemWindow;
    }

    public StationModel[] getStationModelList() {
        return stationModelList;
    }
}
