/*
 * The answer sits one level down in selecSpceData, which stays null when nothing assigns it, so
 * callers reach the SKU through getSelecSpceData first.
 */
package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The SKU that a choice of spec values makes, with its price, picture and stock.
 */
public class SpceResponse extends BaseResponseObject {

    private SelecSpceData selecSpceData;

    public SelecSpceData getSelecSpceData() {
        return selecSpceData;
    }

    public static class SelecSpceData {

        private String skuNo;
        /**
         * Price and stock arrive as strings; parse them before comparing or doing arithmetic.
         */
        private String price;
        private String centerPictureUrl;
        private String stock;

        public String getSkuNo() {
            return skuNo;
        }

        public String getPrice() {
            return price;
        }

        public String getCenterPictureUrl() {
            return centerPictureUrl;
        }

        public String getStock() {
            return stock;
        }
    }
}
