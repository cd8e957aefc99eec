/*
 * Lists promotion names in a popup with StoreActionViewHolder, hiding the holder's description and
 * icon so only the name shows. Tapping a name sends its index and model to
 * OnPromotionClickListener when one is set.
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

public class PromotionAdapter extends RecyclerView.Adapter {
    private Context context;
    private PromotionsModel[] promotions;
    private OnPromotionClickListener listener;

    public PromotionAdapter(Context context, PromotionsModel[] promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the item root are not
        // applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_store_action_popupwindow, null);
        StoreActionViewHolder holder = new StoreActionViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StoreActionViewHolder viewHolder = (StoreActionViewHolder) holder;
        final PromotionsModel promotion = promotions[position];
        viewHolder.getNameView().setText(promotion.getPromotionName());
        viewHolder.getDescView().setVisibility(View.GONE);
        viewHolder.getIconView().setVisibility(View.GONE);
        // Only the name view responds to taps; the listener is read at click time, so it can be
        // set after binding.
        viewHolder.getNameView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPromotionClick(position, promotion);
                }
            }
        });
    }


    public void setListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return promotions != null ? promotions.length : 0;
    }

    public interface OnPromotionClickListener {
        void onPromotionClick(int index, PromotionsModel promotion);
    }
}
