/*
 * Holds one store promotion: text and time fields as strings, plus an array of AttendDetail
 * entries, one per product taking part. Because AttendDetail is Serializable as well, the whole
 * promotion can be written out with Java serialization.
 */
package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * A store's promotion (pre-sale) with its image and the products that take part in it.
 */
public class TranslatePromptionModel implements Serializable {

    private String promotionImage;
    private AttendDetail[] promotionStoreAttendDetailList;
    private String uuid;
    private String promotionName;
    private String promotionDetail;
    /**
     * The times are plain strings; comparing beginTime, endTime and nowTime needs parsing into
     * dates first.
     */
    private String beginTime;
    private String endTime;
    private String nowTime;

    public String getUuid() {
        return uuid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getPromotionImage() {
        return promotionImage;
    }

    public AttendDetail[] getPromotionStoreAttendDetailList() {
        return promotionStoreAttendDetailList;
    }

    /**
     * One product of the promotion: its marked (former) price and its promotion price.
     */
    public static class AttendDetail implements Serializable {
        /**
         * Both prices are doubles, so a discount is a subtraction: markPrice 59.9 minus price 39.9
         * gives about 20.0, subject to floating-point rounding.
         */
        private double markPrice;
        private double price;
        private String productUuid;

        public String getProductUuid() {
            return productUuid;
        }

        public double getMarkPrice() {
            return markPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
