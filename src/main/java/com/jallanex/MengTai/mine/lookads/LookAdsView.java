package com.jallanex.MengTai.mine.lookads;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.LookAdsListResponse;

/**
 * Contract for the ad-viewing list screen, adding one list callback to BaseView.
 */
public interface LookAdsView extends BaseView {

    void showLookAdsList(LookAdsListResponse listResponse);
}
