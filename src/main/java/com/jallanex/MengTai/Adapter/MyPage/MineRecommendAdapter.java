/*
 * RecyclerView adapter for a list of recommended products, drawn from one of two sources: an array
 * of ProductAppInteractiveModel or an array of ShopCarLikeProductModel. Both getItemCount and
 * bindItem check products first and fall back to carlikelist only while products is null, so the
 * row count and the bound data always come from the same array. Tapping a row opens
 * GoodDetailActivity with type, uuid and name extras. Tapping the row's action view passes the
 * row's model to the registered OnRecommendClickListener, with the model from the other source set
 * to null.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.MineRecommendViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * 向顾客推荐
 */

public class MineRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Takes priority over carlikelist: while this is non-null, the car-like list is neither
     * counted nor bound.
     */
    private ProductAppInteractiveModel[] products=null;
    /**
     * Shown only while products is null.
     */
    private ShopCarLikeProductModel[] carlikelist=null;

    public MineRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Calls notifyDataSetChanged so the whole list re-counts and rebinds from the new array.
     */
    public void setProducts(ProductAppInteractiveModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setCarLikes(ShopCarLikeProductModel[] carlikes) {
        this.carlikelist = carlikes;
        notifyDataSetChanged();
    }

    public MineRecommendViewHolder createRecommendHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_recommend, parent, false);
        return new MineRecommendViewHolder(view);
    }

    /**
     * Uses the same products-first choice as getItemCount, so position always lies inside the
     * array being read.
     */
    public void bindItem(MineRecommendViewHolder holder, final int position) {
        if(products != null)
        {
            final ProductAppInteractiveModel product = products[position];
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl())
                    .into(holder.getIvPicture());

            holder.getTvName().setText(product.getName());
            // Price is concatenated as-is, with a space after the currency sign, unlike the
            // two-decimal format used in the car-like branch.
            holder.getTvPrice().setText("¥ " + product.getPrice());
            // The products branch shows the sale-count view and hides the separate sales and
            // praise views, which only the car-like branch fills.
            holder.getTvSaleCount().setVisibility(View.VISIBLE);
            holder.getTvSaleCount().setText("销量"+product.getSaleCount());
            holder.getTvSales().setVisibility(View.GONE);
            holder.getTvPraise().setVisibility(View.GONE);

            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,
                            "type", GoodDetailActivity.TYPE_NORMAL,
                            "uuid", product.getUuid(),
                            "name", product.getName());
                }
            });

            // Passes product with a null car-like model, so the listener can tell which source the
            // tap came from.
            holder.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, product, null);
                    }
                }
            });
        }
        else if(carlikelist != null) {
            final ShopCarLikeProductModel carlike = carlikelist[position];
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + carlike.getPic())
                    .error(R.mipmap.ico_default_category)
                    .into(holder.getIvPicture());

            holder.getTvName().setText(carlike.getProductName());
            // getPrice is turned into a string and parsed back into a double so that it can be
            // formatted to two decimals; for example, 12.5 becomes "¥12.50". A non-numeric value
            // makes parseDouble throw NumberFormatException.
            holder.getTvPrice().setText("¥" + String.format("%.2f", Double.parseDouble(String.valueOf(carlike.getPrice()))));

            holder.getTvSales().setText("销量"+carlike.getSales());
            // The desc field holds the praise rate as text. A parsed value of 0 is shown as 100.0,
            // so "0" displays "好评100.0%" and "98.5" displays "好评98.5%". A non-numeric desc makes
            // parseDouble throw.
            double rate = Double.parseDouble(carlike.getDesc());
            if(rate == 0) rate = 100.0;
            holder.getTvPraise().setText("好评"+rate+"%");

            holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,
                            "type", GoodDetailActivity.TYPE_NORMAL,
                            "uuid", carlike.getUuid(),
                            "name", carlike.getProductName());
                }
            });

            holder.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Passes a null product with the car-like model, the reverse of the
                        // products branch.
                        clickListener.onItemClick(v, null, carlike);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MineRecommendViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Mirrors the branch choice in bindItem. The count is 0 when neither array has been set.
        int nCount=0;
        if(products != null)
        {
            if (products != null) {
                nCount = products.length;
            }
        }
        else if(carlikelist != null)
        {
            nCount=carlikelist.length;
        }
        return nCount;
    }

    /**
     * item点击事件
     */
    private OnRecommendClickListener clickListener;

    /**
     * Exactly one of product and carlike is non-null, depending on which array the tapped row came
     * from.
     */
    public interface OnRecommendClickListener {
        void onItemClick(View view, ProductAppInteractiveModel product, ShopCarLikeProductModel carlike);
    }

    /**
     * May stay null; both action-view handlers check for null before calling.
     */
    public void setClickListener(OnRecommendClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
