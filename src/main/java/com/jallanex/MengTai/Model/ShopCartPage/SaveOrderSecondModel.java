package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * The order to save: each store's part, and which small change pays for it ("1" = used).
 */
public class SaveOrderSecondModel {
    private SaveOrderThirdModel[] cartList;
    private String smallChange;
    private String wealSmallChange;

    public void setCartList(SaveOrderThirdModel[] cartList) {
        this.cartList = cartList;
    }

    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
    }

    public void setWealSmallChange(String wealSmallChange) {
        this.wealSmallChange = wealSmallChange;
    }
}
