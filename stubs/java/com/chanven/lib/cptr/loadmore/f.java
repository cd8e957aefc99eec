// Stand-in for chanven CommonPullToRefresh (cptr) OnLoadMoreListener, under the obfuscated name the code uses.
package com.chanven.lib.cptr.loadmore;

public interface f {
    /** loadMore */
    void a();
}
