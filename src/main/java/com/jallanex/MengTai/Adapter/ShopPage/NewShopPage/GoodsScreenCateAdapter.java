/*
 * Lists the values of one attribute group. Once there are three or more values, it shows at most
 * maxItems of them, and the parent row calls setMaxItems to reveal the rest. createItemViewHolder
 * and bindItem do the work behind the two adapter callbacks.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.StorePageCateScreenAttrModel;
import com.jallanex.MengTai.R;

public class GoodsScreenCateAdapter extends RecyclerView.Adapter<GoodsScreenCateAdapter.GoodsScreenCateItemViewHolder> {
    private Context context;
    private StorePageCateScreenAttrModel[] attrs;

    /**
     * The cap applies only when attrs has three or more entries. It must not exceed attrs.length,
     * because bindItem indexes attrs directly.
     */
    private int maxItems = 3;

    public GoodsScreenCateAdapter(Context context, StorePageCateScreenAttrModel[] attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
        // Refreshes every row so getItemCount is read again with the new cap.
        notifyDataSetChanged();
    }

    @Override
    public GoodsScreenCateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsScreenCateItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Null or empty attrs give 0 rows, and fewer than three entries show all of them;
        // otherwise maxItems rows are shown. For example, 2 values show 2, while 7 values show 3
        // until setMaxItems(7) raises it to 7.
        return attrs != null && attrs.length > 0 ? (attrs.length < 3 ? attrs.length : maxItems) : 0;
    }

    public GoodsScreenCateItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsScreenCateItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_text_pub, parent, false));
    }

    public void bindItem(GoodsScreenCateItemViewHolder holder, int position) {
        holder.getTvScreenPub().setText(attrs[position].getAttrValue());
    }

    public class GoodsScreenCateItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_screen_pub)
        TextView tv_screen_pub;

        public GoodsScreenCateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvScreenPub() {
            return tv_screen_pub;
        }
    }
}
