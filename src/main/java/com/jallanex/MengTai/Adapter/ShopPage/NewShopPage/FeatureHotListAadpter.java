/*
 * Shows an array of GoodsInteractiveModel items as product rows, each with image, name, price and
 * sales count, and opens the goods detail screen when a row is tapped. setItems swaps the array
 * and refreshes the whole list; getItemCount and bindViewHolder read the same array, so bound
 * positions stay within its length. The RecyclerView callbacks delegate to the public createHolder
 * and bindViewHolder, which inflate the row layout and fill the holder.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.GoodsInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * 热销导入商品Adapter
 */

public class FeatureHotListAadpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setItems is called; a null array yields zero rows, and bindViewHolder then leaves
     * the holder untouched.
     */
    private GoodsInteractiveModel[] items;

    public FeatureHotListAadpter(Context context) {
        this.context = context;
    }

    public void setItems(GoodsInteractiveModel[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FeatureHotListViewHolder) holder, position);
    }

    public FeatureHotListViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FeatureHotListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_page_best_sellers_list, parent, false));
    }

    public void bindViewHolder(FeatureHotListViewHolder holder, int position) {
        if (items != null) {
            // Captured as final so the click listener below opens the detail page for the item
            // bound now, not whatever that position holds later.
            final GoodsInteractiveModel item = items[position];

            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + item.getImageUrl())
                    .into(holder.getImage());

            holder.getTitleView().setText(item.getName());
            // Price and sale count are appended unchanged after fixed prefixes; for example, a
            // price of 12.5 shows as ¥12.5.
            holder.getPriceView().setText("¥"+ item.getPrice());
            holder.getSalesView().setText("销量"+ item.getSaleCount());
            holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the item's uuid and name as two extras, under the
                    // keys uuid and name.
                    NavigationUtil.startActivityWithTwoExtras(context, GoodDetailActivity.class,"uuid",item.getUuid(),"name",item.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no array has been set, so the strip stays empty until setItems runs.
        return items != null ? items.length : 0;
    }

    /**
     * 热销|精选ViewHolder
     */
    public class FeatureHotListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_best_sellers_img)
        ImageView iv_best_sellers_img;
        @BindView(R.id.tv_best_sellers_title)
        TextView tv_best_sellers_title;
        @BindView(R.id.tv_best_sellers_price)
        TextView tv_best_sellers_price;
        @BindView(R.id.tv_best_sellers_sales)
        TextView tv_best_sellers_sales;
        @BindView(R.id.rl_best_sellers)
        RelativeLayout rl_best_sellers;
        public FeatureHotListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public RelativeLayout getRootLayout(){
            return rl_best_sellers;
        }

        public ImageView getImage(){
            return iv_best_sellers_img;
        }

        public TextView getTitleView(){
            return tv_best_sellers_title;
        }

        public TextView getPriceView(){
            return tv_best_sellers_price;
        }

        public TextView getSalesView(){
            return tv_best_sellers_sales;
        }
    }


}
