package com.jallanex.MengTai.Model.ShopPage;

/**
 * A product on a timed promotion of a shop: promotion, product, price and time.
 */
public class StorePromotionModel {

    private String promotionName;
    private String productName;
    private String imageKey;
    private String price;
    private String startTime;
    private String endTime;

    public String getPromotionName() {
        return promotionName;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
