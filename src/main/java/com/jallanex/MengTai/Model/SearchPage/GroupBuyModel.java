package com.jallanex.MengTai.Model.SearchPage;

/**
 * An open group of a group-buy product: who opened it, how many it needs and has, and when it ends.
 */
public class GroupBuyModel {

    private String groupCode;
    private String imageKey;
    private String tel;
    private int grouponNumber;
    private int grouponCount;
    private String endTime;
    private String nowTime;

    public String getGroupCode() {
        return groupCode;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getTel() {
        return tel;
    }

    public int getGrouponNumber() {
        return grouponNumber;
    }

    public int getGrouponCount() {
        return grouponCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNowTime() {
        return nowTime;
    }
}
