package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of checkSecurityAnswers: whether the answers were right, and whose they are.
 */
public class SetFindPassWordBySecurityResponser extends BaseResponseObject {
    private boolean isTrue;
    private String customerUuid;

    public boolean isTrue() {
        return isTrue;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }
}
