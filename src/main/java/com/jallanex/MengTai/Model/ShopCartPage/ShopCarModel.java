package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * One cart line as the cart lists it: a SKU (attrIds) of a product of a store, its quantity,
 * stock and line total, and whether it is chosen for settling. The item check box and edit mode
 * are the screen's own flags.
 */
public class ShopCarModel {
    private String productId;
    private String attrIds;
    private String storeUuid;
    private String productName;
    private String productImg;
    private String attrNames;
    private String price;
    private String buyNum;
    private String stock;
    private String totalPrice;
    private String reduceMoney;
    private boolean checked;
    private transient boolean isItemCheckBox;
    private transient boolean isItemEditMode;

    public String getProductId() {
        return productId;
    }

    public String getAttrIds() {
        return attrIds;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getAttrNames() {
        return attrNames;
    }

    public String getPrice() {
        return price;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getStock() {
        return stock;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isItemCheckBox() {
        return isItemCheckBox;
    }

    public void setIsItemCheckBox(boolean isItemCheckBox) {
        this.isItemCheckBox = isItemCheckBox;
    }

    public boolean isItemEditMode() {
        return isItemEditMode;
    }

    public void setIsItemEditMode(boolean isItemEditMode) {
        this.isItemEditMode = isItemEditMode;
    }
}
