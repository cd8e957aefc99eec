/*
 * Backs the best-sellers list. setProducts stores an array of product models and refreshes the
 * whole list, and getItemCount reports the array's length. Each bound row shows the product's
 * image, name, price and sale count, with a rank badge only on the first row. Tapping a row opens
 * the product detail screen for that product.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.ShopPageBestSellersListViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * 版块名称：销售榜单
 */

public class BestSellersListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setProducts is called. While it is null the list has no rows and bindItem draws
     * nothing.
     */
    private ProductAppInteractiveModel[] products;
    private Context context;

    public BestSellersListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole array rather than merging into it, then redraws every row, so callers
     * must pass the full list each time.
     */
    public void setProducts(ProductAppInteractiveModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShopPageBestSellersListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ShopPageBestSellersListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_page_best_sellers_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopPageBestSellersListViewHolder) holder, position);
    }

    public void bindItem(ShopPageBestSellersListViewHolder holder, final int position) {
        if (products != null) {
            // Visibility is set in both branches because holders are recycled. A holder that
            // showed row 0 may be rebound to row 3 and must hide the badge again.
            if (position == 0) {
                holder.getFirstRankView().setVisibility(View.VISIBLE);
            } else {
                holder.getFirstRankView().setVisibility(View.GONE);
            }
            final ProductAppInteractiveModel product = products[position];

            // The row's image address is the model's image path appended to the editor file base
            // URL.
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl())
                    .into(holder.getProductImage());

            holder.getNameText().setText(product.getName());

            holder.getPriceText().setText("¥ " + String.valueOf(product.getPrice()));

            holder.getSalesText().setText("销量" + product.getSaleCount());

            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the normal detail type together with the product's uuid and name as
                    // extras.
                    NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,"type",GoodDetailActivity.TYPE_NORMAL,
                            "uuid",product.getUuid(),"name",product.getName());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.length : 0;
    }
}
