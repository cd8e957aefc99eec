/*
 * Holds one row of a store order list, read through getters only. No constructor or setter assigns
 * the fields, so they keep Java defaults (null, 0, 0.0) unless filled reflectively. Unlike the
 * mall order header, prices and counts here are numbers rather than strings.
 */
package com.jallanex.MengTai.Model.Mine;

/**
 * A store order (service package or preferential-pay bill) as the store order lists show it.
 */
public class StorePageOrderListResultModel {

    private String uuid;
    private String orderId;
    private String storeUuid;
    private String storeName;
    private String storeLogo;
    private String productMainImageKey;
    private String productName;
    /**
     * totalPrice, totalMoney and payPrice are doubles, so an absent value reads 0.0 and cannot be
     * told from a real zero. Doubles also carry binary rounding, so money sums may need rounding
     * before display.
     */
    private double totalPrice;
    /**
     * Reads 0 when absent.
     */
    private int productCount;
    private double totalMoney;
    private double payPrice;
    private String orderState;
    private String orderStatusName;
    private String refundState;
    private String appraiseState;
    private String serviceUuid;
    /**
     * Both the after-sale code and its display name are stored, and nothing here checks that they
     * agree.
     */
    private String afterServiceState;
    private String afterServiceStateName;

    public String getUuid() {
        return uuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getProductMainImageKey() {
        return productMainImageKey;
    }

    public String getProductName() {
        return productName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getProductCount() {
        return productCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getAppraiseState() {
        return appraiseState;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getAfterServiceState() {
        return afterServiceState;
    }

    public String getAfterServiceStateName() {
        return afterServiceStateName;
    }
}
