/*
 * Read-only record of one after-sale application that can travel through Java serialization
 * together with its detail array; OrderAfterServiceDetailModel, shown Serializable, and the
 * OrderDetailModel it holds must keep that property.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * An after-sale application (refund, return or exchange) on a mall order: its number, state,
 * store, the goods it covers and the money to refund.
 */
public class OrderAfterSaleServiceMainModel implements Serializable {

    private String uuid;
    private String afterServiceNo;
    /**
     * Both state fields are Strings, so compare them with equals, not ==.
     */
    private String afterServiceState;
    private String afterServiceStateName;
    private String orderId;
    private String orderType;
    private String storeUuid;
    private String storeName;
    private String customerUuid;
    /**
     * Text, not a number; after a null check, parse it before any sum, e.g. new
     * BigDecimal("25.80") keeps the value exact.
     */
    private String refundMoney;
    private String reason;
    private String note;
    /**
     * Reads null when left unset, so check it before looping over the lines.
     */
    private OrderAfterServiceDetailModel[] orderReverseDetailModels;

    public String getUuid() {
        return uuid;
    }

    public String getAfterServiceNo() {
        return afterServiceNo;
    }

    public String getAfterServiceState() {
        return afterServiceState;
    }

    public String getAfterServiceStateName() {
        return afterServiceStateName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getReason() {
        return reason;
    }

    public String getNote() {
        return note;
    }

    public OrderAfterServiceDetailModel[] getOrderReverseDetailModels() {
        return orderReverseDetailModels;
    }
}
