// Stand-in for chanven CommonPullToRefresh (cptr) OnLoadMoreListener.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
