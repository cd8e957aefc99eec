// Stand-in for the handler interface of chanven CommonPullToRefresh (cptr), PtrHandler.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Whether a pull-down may start a refresh now. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** Called when a refresh begins. */
    void onRefreshBegin(PtrFrameLayout frame);
}
