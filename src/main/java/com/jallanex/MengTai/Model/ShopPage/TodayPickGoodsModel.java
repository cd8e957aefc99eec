package com.jallanex.MengTai.Model.ShopPage;

/**
 * One goods group of today's picks or a featured channel: its company code (for the "more"
 * list), its products and its ads.
 */
public class TodayPickGoodsModel {
    private String currentTypeName;
    private ProductWindowInteractiveModel[] productModels;
    private BannerInteractiveModel[] adModels;

    public String getCurrentTypeName() {
        return currentTypeName;
    }

    public ProductWindowInteractiveModel[] getProductModels() {
        return productModels;
    }

    public BannerInteractiveModel[] getAdModels() {
        return adModels;
    }
}
