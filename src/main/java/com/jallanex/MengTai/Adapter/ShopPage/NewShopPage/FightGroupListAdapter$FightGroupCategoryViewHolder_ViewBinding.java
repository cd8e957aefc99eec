/*
 * Binds the fight-group category row holder to its view for ButterKnife. The constructor finds the
 * required RecyclerView by id inside source and stores it in the holder's field. unbind later
 * clears that field and this object's own reference to the holder.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FightGroupListAdapter$FightGroupCategoryViewHolder_ViewBinding implements Unbinder {
    private FightGroupListAdapter.FightGroupCategoryViewHolder target;

    @UiThread
    public FightGroupListAdapter$FightGroupCategoryViewHolder_ViewBinding(FightGroupListAdapter.FightGroupCategoryViewHolder target, View source) {
        this.target = target;

        target.rcv_fight_group_category = Utils.findRequiredViewAsType(source, R.id.rcv_fight_group_category, "field 'rcv_fight_group_category'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FightGroupListAdapter.FightGroupCategoryViewHolder target = this.target;
        // Because target is set to null before the fields are cleared, a second unbind call throws
        // here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_fight_group_category = null;
    }
}
