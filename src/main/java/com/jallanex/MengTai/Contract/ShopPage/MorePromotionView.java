package com.jallanex.MengTai.Contract.ShopPage;

import com.jallanex.MengTai.Model.Mine.MorePromotionResponse;

/**
 * A shop's timed promotions, a page at a time.
 */
public interface MorePromotionView {

    void showPromotions(MorePromotionResponse response);

    void showError(String msg);
}
