package com.jallanex.MengTai.Model.SearchPage;

/**
 * A product in a shop's product list: picture, name, score, price, sales, its SKU and text.
 */
public class ProductsModel {

    private String uuid;
    private String skuNo;
    private String name;
    private String pic;
    private String score;
    private String price;
    private String mount;
    private String desc;

    public String getUuid() {
        return uuid;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getMount() {
        return mount;
    }

    public String getDesc() {
        return desc;
    }
}
