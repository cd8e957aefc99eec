package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.util.List;

/**
 * Answer of getTodayPick: the banner ads, the category grid and the goods groups.
 */
public class TodayPickDataModel extends BaseResponseObject {
    private BannerInteractiveModel[] chainAd;
    private NavigationInteractiveModel[] chainNavigation;
    private List<TodayPickGoodsModel> goodsModels;

    public BannerInteractiveModel[] getChainAd() {
        return chainAd;
    }

    public NavigationInteractiveModel[] getChainNavigation() {
        return chainNavigation;
    }

    public List<TodayPickGoodsModel> getGoodsModels() {
        return goodsModels;
    }
}
