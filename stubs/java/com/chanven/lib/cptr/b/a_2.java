// Stand-in for chanven CommonPullToRefresh (cptr) RecyclerAdapterWithHF, under the obfuscated name the code uses.
package com.chanven.lib.cptr.b;

import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class a_2 extends RecyclerAdapterWithHF {

    public a_2(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /** getItemCountHF: headers plus the wrapped items; positions from here on would be footers. */
    public int e() {
        return getItemCount();
    }
}
