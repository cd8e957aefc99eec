package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of SUBSIDY_PIC_URL: the address of the picture shown on the login screen.
 */
public class GetSubsidyPicResponse extends BaseResponseObject {
    private String data;

    public String getData() {
        return data;
    }
}
