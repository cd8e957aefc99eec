package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's sign-in: signed today ("1"), days in a row, points held, points a sign-in gives.
 */
public class SignInResponse extends BaseResponseObject {
    private String signedToday;
    private int signDays;
    private int points;
    private int signPoints;

    public String getSignedToday() {
        return signedToday;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getPoints() {
        return points;
    }

    public int getSignPoints() {
        return signPoints;
    }
}
