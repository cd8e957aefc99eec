/*
 * Holds a flat set of balance, amount and status values with no logic of its own: each field is
 * set and read through its plain getter and setter, and nothing is derived or checked. Because it
 * implements Serializable without declaring a serialVersionUID, the runtime derives one from the
 * class shape, so adding, removing or retyping a field makes instances serialized earlier
 * unreadable.
 */
package com.jallanex.MengTai.Model.thermal;

import java.io.Serializable;

public class ThermalReturnRatio implements Serializable{

    /**
     * The eight double fields start at 0.0, so a value that was never set cannot be told apart
     * from a real zero.
     */
    private double accountBalance;
    private double freeMoney;
    private String isHaveMobile;
    private double noAccountBalance;
    private double realFreeMoney;
    private double smallChange;
    private double wealSmallChange;
    /**
     * Kept as text, not a number; callers that compute with it must parse it themselves.
     */
    private String percent;
    /**
     * code, resCode and return_code are three independent fields, as are message and resMessage;
     * nothing here keeps any of them in step.
     */
    private String code;
    private double fxje;
    private String message;
    private String resCode;
    private String resMessage;
    /**
     * The underscore carries into the accessor names getReturn_code and setReturn_code, which bean
     * introspection reads as a property named return_code.
     */
    private String return_code;
    private String shenhe;
    private double ysje;

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getIsHaveMobile() {
        return isHaveMobile;
    }

    public void setIsHaveMobile(String isHaveMobile) {
        this.isHaveMobile = isHaveMobile;
    }

    public double getNoAccountBalance() {
        return noAccountBalance;
    }

    public void setNoAccountBalance(double noAccountBalance) {
        this.noAccountBalance = noAccountBalance;
    }

    public double getRealFreeMoney() {
        return realFreeMoney;
    }

    public void setRealFreeMoney(double realFreeMoney) {
        this.realFreeMoney = realFreeMoney;
    }

    public double getSmallChange() {
        return smallChange;
    }

    public void setSmallChange(double smallChange) {
        this.smallChange = smallChange;
    }

    public double getWealSmallChange() {
        return wealSmallChange;
    }

    public void setWealSmallChange(double wealSmallChange) {
        this.wealSmallChange = wealSmallChange;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getFxje() {
        return fxje;
    }

    public void setFxje(double fxje) {
        this.fxje = fxje;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getShenhe() {
        return shenhe;
    }

    public void setShenhe(String shenhe) {
        this.shenhe = shenhe;
    }

    public double getYsje() {
        return ysje;
    }

    public void setYsje(double ysje) {
        this.ysje = ysje;
    }
}
