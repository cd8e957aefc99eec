// Stand-in for chanven CommonPullToRefresh (cptr) PtrDefaultHandler, under the obfuscated name the code uses.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class b_2 implements c_2 {

    /** checkContentCanBePulledDown */
    public static boolean a(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
        return a(frame, content, header);
    }
}
