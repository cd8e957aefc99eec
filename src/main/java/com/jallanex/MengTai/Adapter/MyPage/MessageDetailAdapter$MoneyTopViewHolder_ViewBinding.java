/*
 * Stores the two TextViews of the money header row into MessageDetailAdapter.MoneyTopViewHolder by
 * id, and unbind nulls them again so the holder drops its references to the row.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class MessageDetailAdapter$MoneyTopViewHolder_ViewBinding implements Unbinder {
    private MessageDetailAdapter.MoneyTopViewHolder target;

    @UiThread
    public MessageDetailAdapter$MoneyTopViewHolder_ViewBinding(MessageDetailAdapter.MoneyTopViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes the lookup fail when the binding is
        // constructed.
        target.tvRedBags = Utils.findRequiredViewAsType(source, R.id.tv_red_bags, "field 'tvRedBags'", TextView.class);
        target.tvSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_small_change, "field 'tvSmallChange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAdapter.MoneyTopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the null check above and
        // throw rather than run twice.
        this.target = null;

        target.tvRedBags = null;
        target.tvSmallChange = null;
    }
}
