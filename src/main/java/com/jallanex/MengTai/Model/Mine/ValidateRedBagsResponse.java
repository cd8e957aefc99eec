package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The running shake activity: its mac (empty when none runs) and the shakes a draw takes.
 */
public class ValidateRedBagsResponse extends BaseResponseObject {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        private String mac;
        private int shakeNum;

        public String getMac() {
            return mac;
        }

        public int getShakeNum() {
            return shakeNum;
        }
    }
}
