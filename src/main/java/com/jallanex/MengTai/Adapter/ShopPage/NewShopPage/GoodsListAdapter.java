/*
 * Feeds a RecyclerView with goods rows that all share one layout, linear or grid, chosen by
 * setViewType. getItemViewType reports that single mode for every position, so changing it and
 * notifying the whole set makes RecyclerView build fresh holders of the other kind.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.GoodsListGridViewHolder;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.GoodsListLinderViewHolder;

public class GoodsListAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_LINEAR = 0;
    public static final int VIEW_TYPE_GRID = 1;
    private Context context;
    /**
     * Starts at VIEW_TYPE_LINEAR, so rows use the linear layout until setViewType is called.
     */
    private int viewType = 0;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Only 0 selects the linear holder; 1 or any other value, such as 5, falls to the grid
        // holder.
        if (viewType == VIEW_TYPE_LINEAR) {
            holder = new GoodsListLinderViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_list_linear, parent, false));
        } else {
            holder = new GoodsListGridViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_list_grid, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 8;
    }
}
