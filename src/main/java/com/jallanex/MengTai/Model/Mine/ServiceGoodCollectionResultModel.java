package com.jallanex.MengTai.Model.Mine;

/**
 * A favourite service: its SKU, the price when it was favoured, and the service itself.
 */
public class ServiceGoodCollectionResultModel {
    private String productSku;
    private double favoritePrice;
    private ServiceGoodCollectionProduct020CollectionModel productO2OCollectModel;

    public String getProductSku() {
        return productSku;
    }

    public double getFavoritePrice() {
        return favoritePrice;
    }

    public ServiceGoodCollectionProduct020CollectionModel getProductO2OCollectModel() {
        return productO2OCollectModel;
    }
}
