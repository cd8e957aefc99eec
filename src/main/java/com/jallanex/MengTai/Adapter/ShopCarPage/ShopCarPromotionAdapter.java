/*
 * Binds each promotion to the shared store-action row layout: its name, a rule text built from its
 * two define values, and the row icon made visible. The array is taken once in the constructor and
 * there is no setter, so a new set of promotions needs a new adapter.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopCartPage.PromotionsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopCarPage.StoreActionViewHolder;

/**
 * A store's promotions in the older cart's promotion popup: each with its name and its rule.
 */
public class ShopCarPromotionAdapter extends RecyclerView.Adapter {
    private Context context;
    private PromotionsModel[] promotions;

    public ShopCarPromotionAdapter(Context context, PromotionsModel[] promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_action_popupwindow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreActionViewHolder viewHolder = (StoreActionViewHolder) holder;
        PromotionsModel promotion = promotions[position];
        viewHolder.getNameView().setText(promotion.getPromotionName());
        // Privilege type "1" reads 满P1减P2; for example, P1 100 and P2 20 give 满100减20. Any other
        // type, null included, reads 满P1打P2折.
        viewHolder.getDescView().setText("1".equals(promotion.getPromotionPrivilegeType())
                ? "满" + promotion.getUseDefineP1() + "减" + promotion.getUseDefineP2()
                : "满" + promotion.getUseDefineP1() + "打" + promotion.getUseDefineP2() + "折");
        viewHolder.getIconView().setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return promotions != null ? promotions.length : 0;
    }
}
