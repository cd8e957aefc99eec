/*
 * Mutable flag holder whose single boolean stays false until setRefresh is called.
 */
package com.jallanex.MengTai.Model.Mine;

public class Refresh {

    private boolean isRefresh;          //是否刷新

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
