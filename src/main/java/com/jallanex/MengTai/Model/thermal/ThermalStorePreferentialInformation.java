/*
 * Groups one store's result values: top-level balances and identifiers, one nested DataBean of
 * promotion figures, and a list of PromotionInteactiveModel entries. No method computes anything;
 * each accessor reads or replaces one field, and the nested DataBean and the list are separate
 * objects that the outer object only points to. Unlike ThermalReturnRatio, neither this class nor
 * DataBean implements Serializable.
 */
package com.jallanex.MengTai.Model.thermal;

import java.util.List;

public class ThermalStorePreferentialInformation {

    /**
     * Unset doubles read as 0.0 and unset references as null; nothing here records which values
     * were actually supplied.
     */
    private double accountBalance;
    private String distributorUuid;
    private String isHaveMobile;
    private boolean isVerify;
    private double noAccountBalance;
    private String return_code;
    private String shopName;

    private String message;
    /**
     * data and list start as null, so code reading getData or getList must handle null before
     * dereferencing.
     */
    private DataBean data;
    private List<PromotionInteactiveModel> list;

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getDistributorUuid() {
        return distributorUuid;
    }

    public void setDistributorUuid(String distributorUuid) {
        this.distributorUuid = distributorUuid;
    }

    public String getIsHaveMobile() {
        return isHaveMobile;
    }

    public void setIsHaveMobile(String isHaveMobile) {
        this.isHaveMobile = isHaveMobile;
    }

    /**
     * With a boolean field named isVerify the getter becomes isIsVerify and the setter
     * setIsVerify; bean introspection derives the property name isVerify from these accessor
     * names, so renaming them changes the name the value is found under.
     */
    public boolean isIsVerify() {
        return isVerify;
    }

    public void setIsVerify(boolean isVerify) {
        this.isVerify = isVerify;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getNoAccountBalance() {
        return noAccountBalance;
    }

    public void setNoAccountBalance(double noAccountBalance) {
        this.noAccountBalance = noAccountBalance;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<PromotionInteactiveModel> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through that list show up
     * here and the reverse.
     */
    public void setList(List<PromotionInteactiveModel> list) {
        this.list = list;
    }

    /**
     * Promotion figures for the store; every numeric field here is int, unlike the double balances
     * of the outer class, so no fractional value can be held in this type.
     */
    public static class DataBean {
        private int backIndex;
        private int backRed;
        private int backpacketPreferentialpayMoney;
        private int couponeduceMoney;
        /**
         * cumulativeType, isOrderFreeFreight, lastReductStr and promotionPrivilegeTypeStr are
         * plain text; isOrderFreeFreight is a String rather than a boolean, so any yes/no test on
         * it is a string comparison done by the caller.
         */
        private String cumulativeType;
        private int index;
        private String isOrderFreeFreight;
        private String lastReductStr;
        private int preferentialPayRate;
        private String promotionImage;
        private String promotionPrivilegeTypeStr;
        private int reduceMoney;
        /**
         * smallChange and wealSmallChange share their names with double fields in
         * ThermalReturnRatio but are int here, so moving a value from there to here needs a cast
         * that drops any fraction, e.g. 2.75 becomes 2.
         */
        private int smallChange;
        private int wealSmallChange;
        /**
         * The element type is left open as List<?>: elements can be read only as Object and
         * nothing but null can be added through this reference, so callers must cast to use them.
         */
        private List<?> promotionTypes;

        public int getBackIndex() {
            return backIndex;
        }

        public void setBackIndex(int backIndex) {
            this.backIndex = backIndex;
        }

        public int getBackRed() {
            return backRed;
        }

        public void setBackRed(int backRed) {
            this.backRed = backRed;
        }

        public int getBackpacketPreferentialpayMoney() {
            return backpacketPreferentialpayMoney;
        }

        public void setBackpacketPreferentialpayMoney(int backpacketPreferentialpayMoney) {
            this.backpacketPreferentialpayMoney = backpacketPreferentialpayMoney;
        }

        public int getCouponeduceMoney() {
            return couponeduceMoney;
        }

        public void setCouponeduceMoney(int couponeduceMoney) {
            this.couponeduceMoney = couponeduceMoney;
        }

        public String getCumulativeType() {
            return cumulativeType;
        }

        public void setCumulativeType(String cumulativeType) {
            this.cumulativeType = cumulativeType;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getIsOrderFreeFreight() {
            return isOrderFreeFreight;
        }

        public void setIsOrderFreeFreight(String isOrderFreeFreight) {
            this.isOrderFreeFreight = isOrderFreeFreight;
        }

        public String getLastReductStr() {
            return lastReductStr;
        }

        public void setLastReductStr(String lastReductStr) {
            this.lastReductStr = lastReductStr;
        }

        public int getPreferentialPayRate() {
            return preferentialPayRate;
        }

        public void setPreferentialPayRate(int preferentialPayRate) {
            this.preferentialPayRate = preferentialPayRate;
        }

        public String getPromotionImage() {
            return promotionImage;
        }

        public void setPromotionImage(String promotionImage) {
            this.promotionImage = promotionImage;
        }

        public String getPromotionPrivilegeTypeStr() {
            return promotionPrivilegeTypeStr;
        }

        public void setPromotionPrivilegeTypeStr(String promotionPrivilegeTypeStr) {
            this.promotionPrivilegeTypeStr = promotionPrivilegeTypeStr;
        }

        public int getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(int reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        public int getSmallChange() {
            return smallChange;
        }

        public void setSmallChange(int smallChange) {
            this.smallChange = smallChange;
        }

        public int getWealSmallChange() {
            return wealSmallChange;
        }

        public void setWealSmallChange(int wealSmallChange) {
            this.wealSmallChange = wealSmallChange;
        }

        public List<?> getPromotionTypes() {
            return promotionTypes;
        }

        public void setPromotionTypes(List<?> promotionTypes) {
            this.promotionTypes = promotionTypes;
        }
    }
}
