package com.jallanex.MengTai.Model.Mine;

/**
 * One red-packet or small-change record: in ("1") or out, amount, time, kind and remark; a
 * withdrawal adds its amount and the card it went to.
 */
public class RedBagsResultModel {
    private String inOrOut;
    private String amount;
    private String operAmount;
    private String opeTime;
    private String businessTypeStr;
    private String remark;
    private String withdrawalAmount;
    private String bankName;
    private String bankAccount;

    public String getInOrOut() {
        return inOrOut;
    }

    public String getAmount() {
        return amount;
    }

    public String getOperAmount() {
        return operAmount;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public String getBusinessTypeStr() {
        return businessTypeStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
