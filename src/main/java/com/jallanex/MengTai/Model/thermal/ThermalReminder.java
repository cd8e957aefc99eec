package com.jallanex.MengTai.Model.thermal;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * A heating notice: its text (HTML), or for a check, how many notices there are.
 */
public class ThermalReminder extends BaseResponseObject {
    private String data;

    public String getData() {
        return data;
    }
}
