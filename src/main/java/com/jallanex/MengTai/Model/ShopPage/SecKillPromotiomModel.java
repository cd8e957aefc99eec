package com.jallanex.MengTai.Model.ShopPage;

/**
 * A seckill time slot: when it begins and ends, and the server's time now ("yyyy-MM-dd HH:mm:ss").
 */
public class SecKillPromotiomModel {

    private String uuid;
    private String beginTime;
    private String endTime;
    private String nowTime;

    public String getUuid() {
        return uuid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNowTime() {
        return nowTime;
    }
}
