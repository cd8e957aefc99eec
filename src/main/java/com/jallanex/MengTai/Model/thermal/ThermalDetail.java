/*
 * Carries a cashback detail response with a message, a return code and one nested cashbackModel
 * whose two amounts are Strings. All fields have getters only, so they are filled by direct field
 * writes and otherwise read null.
 */
package com.jallanex.MengTai.Model.thermal;

public class ThermalDetail {

    private cashbackModel cashbackModel;

    private String message;
    private String return_code;

    public ThermalDetail.cashbackModel getCashbackModel() {
        return cashbackModel;
    }

    public String getMessage() {
        return message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public static class cashbackModel {
        private String freeMoney; // 袋鼠币
        private String freePoint; // 积分

        public String getFreeMoney() {
            return freeMoney;
        }

        public String getFreePoint() {
            return freePoint;
        }

    }
}
