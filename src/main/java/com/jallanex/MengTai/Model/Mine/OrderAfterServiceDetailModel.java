/*
 * Holds a goods line of an application: afterServiceUuid, a productName of its own and the full
 * line in od, whose class is Serializable as this one needs.
 */
package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * One goods line an after-sale application covers.
 */
public class OrderAfterServiceDetailModel implements Serializable {

    private String afterServiceUuid;
    private String productName;
    private OrderDetailModel od;

    public String getAfterServiceUuid() {
        return afterServiceUuid;
    }

    public String getProductName() {
        return productName;
    }

    public OrderDetailModel getOd() {
        return od;
    }
}
