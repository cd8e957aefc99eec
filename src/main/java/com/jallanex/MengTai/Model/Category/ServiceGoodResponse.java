/*
 * Splits the package into its header, groupBuyModel with uuid, name, image key, price and shop
 * name, and productList, the items it contains. The nested GroupBuyModel is a different class from
 * com.jallanex.MengTai.Model.SearchPage.GroupBuyModel, which CustomerProductResponse uses, so
 * imports must pick the right one.
 */
package com.jallanex.MengTai.Model.Category;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A store's service package (an O2O product) for its detail page.
 */
public class ServiceGoodResponse extends BaseResponseObject {

    private GroupBuyModel groupBuyModel;
    private ServiceGoodProductModel[] productList;

    public GroupBuyModel getGroupBuyModel() {
        return groupBuyModel;
    }

    public ServiceGoodProductModel[] getProductList() {
        return productList;
    }

    public static class GroupBuyModel {

        private String groupUuid;
        private String groupName;
        private String imageKey;
        private String salePrice;
        private String storeName;

        public String getGroupUuid() {
            return groupUuid;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
