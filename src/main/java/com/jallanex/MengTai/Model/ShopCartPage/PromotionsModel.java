package com.jallanex.MengTai.Model.ShopCartPage;

/**
 * A store promotion. promotionPrivilegeType "1" takes useDefineP2 off a subtotal above
 * useDefineP1, "2" charges useDefineP2 tenths of it.
 */
public class PromotionsModel {
    private String uuid;
    private String promotionName;
    private String promotionPrivilegeType;
    private String useDefineP1;
    private String useDefineP2;

    public String getUuid() {
        return uuid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionPrivilegeType() {
        return promotionPrivilegeType;
    }

    public String getUseDefineP1() {
        return useDefineP1;
    }

    public String getUseDefineP2() {
        return useDefineP2;
    }
}
