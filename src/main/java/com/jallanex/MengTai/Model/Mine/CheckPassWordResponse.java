package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Whether the customer has set a pay password: code "true" or "false".
 */
public class CheckPassWordResponse extends BaseResponseObject {
    private String code;

    public String getCode() {
        return code;
    }
}
