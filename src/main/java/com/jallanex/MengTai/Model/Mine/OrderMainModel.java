/*
 * Holds one order's header fields as plain strings, read through getters only. No constructor or
 * setter assigns them, so every getter returns null unless the fields are filled reflectively, as
 * a JSON mapper does. Because the class is Serializable, a whole instance can be passed on through
 * Java serialization.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * The main record of a mall order: store, state, amounts, note and the after-sale and review flags.
 */
public class OrderMainModel implements Serializable {

    private String uuid;
    private String orderId;
    private String storeUuid;
    private String storeShopName;
    private String storeName;
    /**
     * The state and its display name are stored side by side, and nothing here checks that they
     * agree.
     */
    private String orderState;
    private String orderStatusName;
    private String createOpeTime;
    /**
     * The money values, freight through totalFreePrice, stay the strings received. Any sum or
     * comparison must parse them first, and a null or non-numeric value fails at that step.
     */
    private String freight;
    private String payPrice;
    private String payMoney;
    private String totalPrice;
    private String totalFreePrice;
    private String orderType;
    private String note;
    /**
     * The refund, return and appraise flags are independent strings, so one order can carry any
     * mix of them.
     */
    private String refundState;
    private String returnState;
    private String appraiseState;
    private String serviceType;
    private String customerName;

    public String getUuid() {
        return uuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreShopName() {
        return storeShopName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getCreateOpeTime() {
        return createOpeTime;
    }

    public String getFreight() {
        return freight;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalFreePrice() {
        return totalFreePrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getNote() {
        return note;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getReturnState() {
        return returnState;
    }

    public String getAppraiseState() {
        return appraiseState;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCustomerName() {
        return customerName;
    }
}
