/*
 * Extends the base answer with a list of winner entries, read only through getters; the list is
 * null when absent.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.util.List;

/**
 * The latest shake winners: masked mobile and amount won.
 */
public class RedBagsBottomResponse extends BaseResponseObject {
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public static class DataModel {
        private String mobile;
        /**
         * This amount is a double, unlike the string amount of the record answer, so an absent
         * value reads as 0.0.
         */
        private double packet_amount;

        public String getMobile() {
            return mobile;
        }

        public double getPacket_amount() {
            return packet_amount;
        }
    }
}
