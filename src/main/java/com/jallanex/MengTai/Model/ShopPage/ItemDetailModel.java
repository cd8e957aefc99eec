package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.MengTai.Model.ShopCartPage.SpecJsonModel;
import java.io.Serializable;

/**
 * A product as the SKU chooser needs it: its default SKU, price, picture and stock, its spec
 * groups with their values, and the values of the default SKU.
 */
public class ItemDetailModel implements Serializable {

    private String productUuid;
    private String skuNo;
    private String shopPrice;
    private String smallImageUrl;
    private String stock;
    private ChoosedAttributeInValueJson[] selectAttrValues;
    private AttrStock attrStock;

    public String getProductUuid() {
        return productUuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getStock() {
        return stock;
    }

    public ChoosedAttributeInValueJson[] getSelectAttrValues() {
        return selectAttrValues;
    }

    public AttrStock getAttrStock() {
        return attrStock;
    }

    public static class AttrStock implements Serializable {

        private SpecJsonModel[] specModel;

        public SpecJsonModel[] getSpecModel() {
            return specModel;
        }
    }
}
