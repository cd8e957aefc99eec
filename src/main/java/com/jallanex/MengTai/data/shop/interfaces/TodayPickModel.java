package com.jallanex.MengTai.data.shop.interfaces;

/**
 * Loads today's picks for a store and distributor.
 */
public interface TodayPickModel {

    void loadTodayPick(String storeUuid, String distributorUuid, TodayPickCallback callback);
}
