package com.jallanex.MengTai.Model.ShopPage;

/**
 * Answer of getChannelPage, one featured channel's page: today's-picks sections plus the hot list
 * and the online shops, each with the code its "more" list opens.
 */
public class FeatureCateDataModel extends TodayPickDataModel {
    private String hotGoodsType;
    private GoodsInteractiveModel[] importedExplosionWindow;
    private String storeType;
    private OnlnlineStoreInteractiveModel[] onlineStoreWindow;

    public String getHotGoodsType() {
        return hotGoodsType;
    }

    public GoodsInteractiveModel[] getImportedExplosionWindow() {
        return importedExplosionWindow;
    }

    public String getStoreType() {
        return storeType;
    }

    public OnlnlineStoreInteractiveModel[] getOnlineStoreWindow() {
        return onlineStoreWindow;
    }
}
