package com.jallanex.MengTai.Model.ShopPage;

/**
 * A good of a seckill slot: its SKU, prices, how much is sold (also as a percentage) and left.
 */
public class SeckillGoodModel {

    private String skuNo;
    private String productName;
    private String imgKey;
    private String price;
    private String secKillPriceStr;
    private String secKillSalesStr;
    private String secKillSalesProportionStr;
    private String stock;

    public String getSkuNo() {
        return skuNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgKey() {
        return imgKey;
    }

    public String getPrice() {
        return price;
    }

    public String getSecKillPriceStr() {
        return secKillPriceStr;
    }

    public String getSecKillSalesStr() {
        return secKillSalesStr;
    }

    public String getSecKillSalesProportionStr() {
        return secKillSalesProportionStr;
    }

    public String getStock() {
        return stock;
    }
}
