package com.jallanex.MengTai.Model.ShopPage;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * Answer of getChannelNav: the featured channels.
 */
public class ChannelNavResponse extends BaseResponseObject {
    private ChannelNavModel[] adList;

    public ChannelNavModel[] getAdList() {
        return adList;
    }
}
