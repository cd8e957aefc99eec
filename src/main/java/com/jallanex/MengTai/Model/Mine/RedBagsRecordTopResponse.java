package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.util.List;

/**
 * The customer's shake wins in sum: how many and their total.
 */
public class RedBagsRecordTopResponse extends BaseResponseObject {
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public static class DataModel {
        private String num;
        private String total;

        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }
    }
}
