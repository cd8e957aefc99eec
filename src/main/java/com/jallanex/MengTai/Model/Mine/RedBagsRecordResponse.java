package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.util.List;

/**
 * A page of the customer's shake wins (use_time in seconds since the epoch) and the page count.
 */
public class RedBagsRecordResponse extends BaseResponseObject {
    private List<DataModel> data;
    private int totalPage;

    public List<DataModel> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataModel {
        private String packet_amount;
        private String title;
        private String use_time;

        public String getPacket_amount() {
            return packet_amount;
        }

        public String getTitle() {
            return title;
        }

        public String getUse_time() {
            return use_time;
        }
    }
}
