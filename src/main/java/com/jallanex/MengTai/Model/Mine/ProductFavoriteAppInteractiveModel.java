package com.jallanex.MengTai.Model.Mine;

/**
 * A favourite product: the favourite's uuid, the SKU it points at, the product's name, picture,
 * price and sales, and how much the price has dropped since it was favoured (null when it has not).
 */
public class ProductFavoriteAppInteractiveModel {
    private String uuid;
    private String productSku;
    private String name;
    private String imageUrl;
    private String price;
    private String saleCount;
    private String priceComparison;

    public String getUuid() {
        return uuid;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getPriceComparison() {
        return priceComparison;
    }
}
