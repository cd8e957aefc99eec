package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The banks a card can be bound from.
 */
public class BankListResponse extends BaseResponseObject {
    private BankListModel[] bankList;

    public BankListModel[] getBankList() {
        return bankList;
    }
}
