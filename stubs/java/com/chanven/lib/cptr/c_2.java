// Stand-in for the handler interface of chanven CommonPullToRefresh (cptr), under the obfuscated name the code uses.
package com.chanven.lib.cptr;

import android.view.View;

public interface c_2 {

    /** Whether a pull-down may start a refresh now. */
    boolean b(PtrFrameLayout frame, View content, View header);

    /** Called when a refresh begins. */
    void a(PtrFrameLayout frame);
}
