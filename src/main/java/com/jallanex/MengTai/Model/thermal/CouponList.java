/*
 * Carries a coupon list response: a message and return code plus three groups of
 * CouponDetailsModel entries, each with its own count. Counts and lists are set separately, and
 * nothing here keeps a count equal to its list's size.
 */
package com.jallanex.MengTai.Model.thermal;

import com.jallanex.MengTai.Model.Mine.CouponDetailsModel;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponList {

    private String message;
    /**
     * return_code is a String, so compare it with string equality, not as a number.
     */
    private String return_code;
    /**
     * Plain counts: each setter changes only the number and never the matching list, so 0 may
     * stand beside a non-empty list.
     */
    private int unUseNum;
    private int useNum;
    private int zuofeiNum;
    /**
     * Lists stay null until set, and getters hand back the stored reference, so a caller's edits
     * show up in this object.
     */
    private List<CouponDetailsModel> unUseList;
    private List<CouponDetailsModel> useList;
    private List<CouponDetailsModel> zuofeiList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public int getUnUseNum() {
        return unUseNum;
    }

    public void setUnUseNum(int unUseNum) {
        this.unUseNum = unUseNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getZuofeiNum() {
        return zuofeiNum;
    }

    public void setZuofeiNum(int zuofeiNum) {
        this.zuofeiNum = zuofeiNum;
    }

    public List<CouponDetailsModel> getUnUseList() {
        return unUseList;
    }

    public void setUnUseList(List<CouponDetailsModel> unUseList) {
        this.unUseList = unUseList;
    }

    public List<CouponDetailsModel> getUseList() {
        return useList;
    }

    public void setUseList(List<CouponDetailsModel> useList) {
        this.useList = useList;
    }

    public List<CouponDetailsModel> getZuofeiList() {
        return zuofeiList;
    }

    public void setZuofeiList(List<CouponDetailsModel> zuofeiList) {
        this.zuofeiList = zuofeiList;
    }

}
