package com.jallanex.MengTai.mine.customerservice;

import com.jallanex.MengTai.Model.Mine.CustomerAppInteractiveInfoModel;

/**
 * Contract for the customer-service screen: it displays interaction info or an error, then hides
 * its loading state.
 */
public interface CustomerServiceView {

    void showInteractiveInfo(CustomerAppInteractiveInfoModel interInfoModel);

    void showInteractiveError(String error);

    void hideInteractiveLoading();
}
