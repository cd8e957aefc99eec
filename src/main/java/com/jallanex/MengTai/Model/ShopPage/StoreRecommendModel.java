package com.jallanex.MengTai.Model.ShopPage;

/**
 * A recommended online shop of the "more shops" list: a StoreInteractiveModel with its score.
 */
public class StoreRecommendModel extends StoreInteractiveModel {
    private double storeScore;

    public double getStoreScore() {
        return storeScore;
    }
}
