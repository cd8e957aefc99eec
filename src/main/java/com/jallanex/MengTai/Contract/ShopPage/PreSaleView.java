package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.ShopPage.TranslateResponse;

/**
 * The pre-sale promotions of a page (its page id).
 */
public interface PreSaleView extends BaseView {

    String getPageId();

    void showTranslation(TranslateResponse response);

    void showEmptyView();
}
