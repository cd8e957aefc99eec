/*
 * Gathers every part of an order's detail into one response read through getters; the parts are
 * separate objects and arrays, each of which reads null when the answer leaves it out, so a screen
 * checks each one before use.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A mall order in full: main record, goods lines, consignee, payment split, promotion, and the
 * shipment with its tracking steps.
 */
public class OrderDetailResponse extends BaseResponseObject {

    private OrderMainModel orderMain;
    private OrderDetailModel[] orderDetails;
    private String storeServiceId;
    private String storeTel;
    private AddressModel addressModel;
    private String payType;
    /**
     * smallChange and payMoney are text amounts; parse each after a null check, e.g. new
     * BigDecimal("3.50") and new BigDecimal("96.50") add to 100.00 exactly.
     */
    private String smallChange;
    private String payMoney;
    private DiscountModel discountModel;
    private DeliveryOrderModel delivery;
    private String stateName;
    /**
     * Tracking steps come in the order the answer gives them; nothing here sorts them.
     */
    private ExpressResultListModel[] expressResultList;

    public OrderMainModel getOrderMain() {
        return orderMain;
    }

    public OrderDetailModel[] getOrderDetails() {
        return orderDetails;
    }

    public String getStoreServiceId() {
        return storeServiceId;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public String getPayType() {
        return payType;
    }

    public String getSmallChange() {
        return smallChange;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public DiscountModel getDiscountModel() {
        return discountModel;
    }

    public DeliveryOrderModel getDelivery() {
        return delivery;
    }

    public String getStateName() {
        return stateName;
    }

    public ExpressResultListModel[] getExpressResultList() {
        return expressResultList;
    }

    /**
     * Static, so it is built without an OrderDetailResponse; all three fields are text.
     */
    public static class AddressModel {

        private String receiver;
        private String mobile;
        private String address;

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Static, with the promotion's type name and name, both as display text.
     */
    public static class DiscountModel {

        private String promotionTypeName;
        private String promotionName;

        public String getPromotionTypeName() {
            return promotionTypeName;
        }

        public String getPromotionName() {
            return promotionName;
        }
    }
}
