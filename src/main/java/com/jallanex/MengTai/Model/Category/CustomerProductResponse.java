/*
 * Gathers what a product detail page reads from one response: productDetailInfo for the product
 * and its SKU, storeInfo for the shop, itemDetail for the SKU chooser, and top-level activity
 * fields. Activity values such as isStart, saleStock and the three prices are strings, so callers
 * compare and parse them as text, and any field never set stays null.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.MengTai.Model.SearchPage.GroupBuyModel;
import com.jallanex.MengTai.Model.ShopPage.ItemDetailModel;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A product as its detail page shows it: the product with its chosen SKU, its shop, the SKU chooser
 * data, and for an activity (pre-sale, seckill, group buy) its state, price, stock left and more.
 * isStart: 1 running, 2 not started, 3 ended.
 */
public class CustomerProductResponse extends BaseResponseObject {

    private ProductDetailInfoModel productDetailInfo;
    private StoreInfo storeInfo;
    private ItemDetailModel itemDetail;
    /**
     * A string, so its states are the texts "1", "2" and "3"; comparing with an int never matches.
     */
    private String isStart;
    private String saleStock;
    private String useRed;
    private String secKillPrice;
    private String grouponPrice;
    private String depositPrice;
    private String endTime;
    private String nowTime;
    /**
     * Arrays, not lists: a caller must check groupBuyList and preBuyMembers for null before
     * reading their length.
     */
    private GroupBuyModel[] groupBuyList;
    private PreBuyMemberModel[] preBuyMembers;

    public ProductDetailInfoModel getProductDetailInfo() {
        return productDetailInfo;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public ItemDetailModel getItemDetail() {
        return itemDetail;
    }

    public String getIsStart() {
        return isStart;
    }

    public String getSaleStock() {
        return saleStock;
    }

    public String getUseRed() {
        return useRed;
    }

    public String getSecKillPrice() {
        return secKillPrice;
    }

    public String getGrouponPrice() {
        return grouponPrice;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public GroupBuyModel[] getGroupBuyList() {
        return groupBuyList;
    }

    public PreBuyMemberModel[] getPreBuyMembers() {
        return preBuyMembers;
    }

    /**
     * The shop's name and its customer-service id and number; a separate type from the models
     * other responses use for a store.
     */
    public static class StoreInfo {

        private String storeName;
        private String storeServiceId;
        private String storeServiceNo;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreServiceId() {
            return storeServiceId;
        }

        public String getStoreServiceNo() {
            return storeServiceNo;
        }
    }
}
