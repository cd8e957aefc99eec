/*
 * Serializable order entry for the list screens; its goods lines are OrderListDetailListModel,
 * also Serializable, so the whole entry can be written out at once. Every field except the lines
 * is text.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * A mall order as the order list shows it: store, state, goods lines and the amount paid.
 */
public class OrderListResultModel implements Serializable {

    private String uuid;
    private String orderId;
    /**
     * Two store name fields exist, storeShopName and storeName; which one is filled is up to the
     * answer, so a screen may need to fall back from one to the other.
     */
    private String storeShopName;
    private String storeName;
    private String storeUuid;
    private String orderStatusName;
    private OrderListDetailListModel[] orderDetailList;
    private String orderType;
    /**
     * Text; parse it after a null check before any arithmetic.
     */
    private String payPrice;
    private String orderState;
    private String serviceType;
    private String appraiseState;

    public String getUuid() {
        return uuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreShopName() {
        return storeShopName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public OrderListDetailListModel[] getOrderDetailList() {
        return orderDetailList;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAppraiseState() {
        return appraiseState;
    }
}
