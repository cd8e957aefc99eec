/*
 * Wraps one BankInfoModel under data, which reads null when the answer left it unset.
 */
package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The customer's bound card.
 */
public class GetBankInfoResponse extends BaseResponseObject {
    private BankInfoModel data;

    public BankInfoModel getData() {
        return data;
    }
}
