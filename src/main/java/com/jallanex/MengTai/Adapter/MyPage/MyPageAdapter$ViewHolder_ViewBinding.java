/*
 * Wires the three views of a MyPageAdapter row into its holder's fields by id, and clears them
 * again on unbind. The constructor must run before unbind, and unbind can succeed only once per
 * binding.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MyPageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPageAdapter.ViewHolder target;

    @UiThread
    public MyPageAdapter$ViewHolder_ViewBinding(MyPageAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the row or the view is not of the given type.
        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        target.context = Utils.findRequiredViewAsType(source, R.id.item_context, "field 'context'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPageAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.itemCount = null;
        target.context = null;
    }
}
