package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.ChannelNavResponse;

/**
 * The featured channels screen: the channels as tabs, with its progress shown while they load.
 */
public interface FeatureCateView extends BaseView {

    void showChannels(ChannelNavResponse response);

    void showProgress();

    void hideProgress();

    @Override
    default void showLoading() {
        showProgress();
    }

    @Override
    default void hideLoading() {
        hideProgress();
    }
}
