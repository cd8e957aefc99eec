package com.jallanex.MengTai.Model.Mine;

/**
 * The card the customer has bound: its bank, number, the mobile the bank knows, and its kind
 * ("101" debit, "102" credit). An empty bankNo means none is bound.
 */
public class BankInfoModel {
    private String bankNo;
    private String bankName;
    private String bankCardNo;
    private String bankBandMobile;
    private String cardType;

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankBandMobile() {
        return bankBandMobile;
    }

    public String getCardType() {
        return cardType;
    }
}
