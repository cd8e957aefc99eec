/*
 * Mutable holder filled field by field through its setters before a share. shareType and
 * productType have setters but no getters, so code outside this class can set them but cannot read
 * them back.
 */
package com.jallanex.SDK.Model;

/**
 * What is shared: title, description, link, image and, for a product, its SKU.
 */
public class ShareDataModel {
    /**
     * Every field starts null until its setter is called.
     */
    private String title;
    private String desc;
    private String url;
    private String imageUrl;
    private String shareType;
    private String skuNo;
    private String productType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
