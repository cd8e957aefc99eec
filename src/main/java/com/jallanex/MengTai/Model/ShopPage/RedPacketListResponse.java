package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

import java.io.Serializable;

/**
 * The latest red packets handed out, one page of them. Serializable, since the home page caches
 * it.
 */
public class RedPacketListResponse extends BaseResponseObject implements Serializable {

    private Pager pager;

    public Pager getPager() {
        return pager;
    }

    public static class Pager implements Serializable {
        private RedPacketModel[] results;

        public RedPacketModel[] getResults() {
            return results;
        }
    }
}
