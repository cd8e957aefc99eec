package com.jallanex.MengTai.view.shop;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Category.CustomerProductResponse;
import com.jallanex.MengTai.Model.Category.ServiceGoodResponse;
import com.jallanex.MengTai.Model.Mine.GetAdsResponse;

/**
 * The product detail page: its ad, then the product of its type (normal, a store's service
 * package, pre-sale, seckill or group buy), a seckill SKU that may be bought, and errors.
 */
public interface GoodDetailView extends BaseView {

    void onAdsLoaded(GetAdsResponse response);

    void onProductLoaded(CustomerProductResponse response);

    void onServiceGoodLoaded(ServiceGoodResponse response);

    void onPreSaleProductLoaded(CustomerProductResponse response);

    void onSeckillProductLoaded(CustomerProductResponse response);

    void onGroupBuyProductLoaded(CustomerProductResponse response);

    void onEmptyResult();

    void buySeckill();

    void trackAddToCart();

    void onError(String error);
}
