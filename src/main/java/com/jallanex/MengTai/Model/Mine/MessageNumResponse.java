package com.jallanex.MengTai.Model.Mine;

import com.google.gson.annotations.SerializedName;
import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of the unread message count: the count of each message type, keyed by the type number
 * (0 system, 2 promotion, 5 delivery, 6 money, as MessageActivity numbers them).
 */
public class MessageNumResponse extends BaseResponseObject {
    private MapCountBean mapCount;

    public MapCountBean getMapCount() {
        return mapCount;
    }

    public static class MapCountBean {
        @SerializedName("0")
        private int _$0;
        @SerializedName("2")
        private int _$2;
        @SerializedName("5")
        private int _$5;
        @SerializedName("6")
        private int _$6;

        public int get_$0() {
            return _$0;
        }

        public int get_$2() {
            return _$2;
        }

        public int get_$5() {
            return _$5;
        }

        public int get_$6() {
            return _$6;
        }

        public int getSystemCount() {
            return _$0;
        }

        public int getPromotionCount() {
            return _$2;
        }

        public int getDeliveryCount() {
            return _$5;
        }

        public int getMoneyCount() {
            return _$6;
        }
    }
}
