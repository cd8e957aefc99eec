package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The seckill time slots, in time order.
 */
public class SeckillListResponse extends BaseResponseObject {

    private SecKillPromotiomModel[] secKillPromotiomList;

    public SecKillPromotiomModel[] getSecKillPromotiomList() {
        return secKillPromotiomList;
    }
}
