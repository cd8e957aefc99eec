package com.jallanex.MengTai.data.shop.interfaces;

import com.jallanex.MengTai.Model.ShopPage.TodayPickDataModel;

/**
 * Today's picks as loaded, or none.
 */
public interface TodayPickCallback {

    void onSuccess(TodayPickDataModel data);

    void onFailure();
}
