/*
 * Wires the three views of one category row into the adapter's view holder and later releases
 * them. The constructor looks up each view by id inside the row view, and unbind clears the same
 * three holder fields. ButterKnife.bind finds this class by the holder's binary name followed by
 * _ViewBinding, so the class name has to match the nested holder class.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class StoreCategoryRecyclerViewAdapter$GuessLikeRecyclerViewAdapterViewHolder_ViewBinding implements Unbinder {
    private StoreCategoryRecyclerViewAdapter.GuessLikeRecyclerViewAdapterViewHolder target;

    @UiThread
    public StoreCategoryRecyclerViewAdapter$GuessLikeRecyclerViewAdapterViewHolder_ViewBinding(StoreCategoryRecyclerViewAdapter.GuessLikeRecyclerViewAdapterViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // requested type, so the layout and the holder fields must stay in step.
        target.tv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.tv_nav_list_item, "field 'tv_nav_list_item'", TextView.class);
        target.iv_nav_list_item = Utils.findRequiredViewAsType(source, R.id.iv_nav_list_item, "field 'iv_nav_list_item'", ImageView.class);
        target.ll_nav_list_item = Utils.findRequiredViewAsType(source, R.id.ll_nav_list_item, "field 'll_nav_list_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCategoryRecyclerViewAdapter.GuessLikeRecyclerViewAdapterViewHolder target = this.target;
        if (target == null) {
            // A binding can be released only once; a second unbind fails here instead of clearing
            // a holder that is already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_nav_list_item = null;
        target.iv_nav_list_item = null;
        target.ll_nav_list_item = null;
    }
}
