/*
 * Binds the single village TextView of a VillageListAdapter row holder to the view with that id
 * under the row. unbind nulls it again and throws if called a second time.
 */
package com.jallanex.MengTai.Adapter.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class VillageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VillageListAdapter.ViewHolder target;

    @UiThread
    public VillageListAdapter$ViewHolder_ViewBinding(VillageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming field 'village', if the id is absent or the view is not a TextView.
        target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VillageListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.village = null;
    }
}
