// Stand-in for chanven CommonPullToRefresh (cptr) PtrClassicFrameLayout (PtrFrameLayout with the classic header).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The header's "last updated" time is keyed by this object; this stand-in shows no header, so it keeps nothing. */
    public void setLastUpdateTimeRelateObject(Object object) {
    }
}
