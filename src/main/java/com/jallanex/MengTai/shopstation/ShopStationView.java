package com.jallanex.MengTai.shopstation;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.MineResponse;
import com.jallanex.MengTai.Model.ShopPage.GetStationResponse;

/**
 * Contract for the station screen, which shows station data and account data between
 * showStationLoading and hideStationLoading.
 */
public interface ShopStationView extends BaseView {

    void showStations(GetStationResponse stationResponse);

    void showStationMine(MineResponse mineResponse);

    void showStationLoading();

    void hideStationLoading();
}
