/*
 * Callbacks a shop detail screen implements on top of BaseView. They cover the empty, failed and
 * retry states and two message channels. Each of the five loaded responses has its own method:
 * specs, collect state, fast buy, group buys and service comments.
 */
package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Category.ServiceCommentResponse;
import com.jallanex.MengTai.Model.SearchPage.GroupBuyListResponse;
import com.jallanex.MengTai.Model.ShopCartPage.FastBuyResponse;
import com.jallanex.MengTai.Model.ShopPage.DetailCollectResponse;
import com.jallanex.MengTai.Model.ShopPage.SpceResponse;

public interface ShopDetailView extends BaseView {

    void showEmpty();

    void showLoadFailed();

    void showRetry();

    void showMessage(String msg);

    void showErrorMessage(String msg);

    void showSpecs(SpceResponse model);

    void showCollectState(DetailCollectResponse model);

    void showFastBuy(FastBuyResponse model);

    void showGroupBuys(GroupBuyListResponse model);

    void showServiceComments(ServiceCommentResponse model);
}
