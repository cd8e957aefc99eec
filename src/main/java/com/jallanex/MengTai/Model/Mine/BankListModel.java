package com.jallanex.MengTai.Model.Mine;

/**
 * A bank a card can be bound from.
 */
public class BankListModel {
    private String bankNo;
    private String bankName;

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }
}
