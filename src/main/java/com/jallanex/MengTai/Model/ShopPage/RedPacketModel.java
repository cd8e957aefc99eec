package com.jallanex.MengTai.Model.ShopPage;

import java.io.Serializable;

/**
 * One line of the red-packet marquee; note is HTML.
 */
public class RedPacketModel implements Serializable {

    private String note;

    public String getNote() {
        return note;
    }
}
