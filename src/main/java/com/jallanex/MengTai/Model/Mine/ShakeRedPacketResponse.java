/*
 * Wraps the draw in a nested data object. getData returns null when it is absent, so callers check
 * it before reading amount, which defaults to 0.0.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A shake's draw: the amount won, 0 for none.
 */
public class ShakeRedPacketResponse extends BaseResponseObject {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
