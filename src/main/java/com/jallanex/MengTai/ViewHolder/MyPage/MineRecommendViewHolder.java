/*
 * Holds the views of one guess-you-like item: its picture, five texts, the whole item layout and
 * the cart action view, each found by id once in the constructor and returned as is by a getter.
 * tvSaleCount and tvSales are separate views, so the binding code can fill one sales figure and
 * hide the other.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One guess-you-like product on the My page (item_mine_recommend): picture, name, price, sale
 * count or sales and praise rate, the item itself and its add-to-cart button.
 */
public class MineRecommendViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivPicture;
    private TextView tvName, tvPrice, tvSaleCount, tvSales, tvPraise;
    /**
     * itemLayout (ll_mine_recommend_item) and actionView (iv_mine_recommend_cart) are plain View
     * references. They give separate targets for a click on the item and a click on the cart.
     */
    private View itemLayout, actionView;

    public MineRecommendViewHolder(View view) {
        super(view);
        itemLayout = view.findViewById(R.id.ll_mine_recommend_item);
        ivPicture = (ImageView) view.findViewById(R.id.iv_mine_recommend_picture);
        tvName = (TextView) view.findViewById(R.id.tv_mine_recommend_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_mine_recommend_price);
        tvSaleCount = (TextView) view.findViewById(R.id.tv_mine_recommend_sale_count);
        tvSales = (TextView) view.findViewById(R.id.tv_mine_recommend_sales);
        tvPraise = (TextView) view.findViewById(R.id.tv_mine_recommend_praise);
        actionView = view.findViewById(R.id.iv_mine_recommend_cart);
    }

    public ImageView getIvPicture() {
        return ivPicture;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvSaleCount() {
        return tvSaleCount;
    }

    public TextView getTvSales() {
        return tvSales;
    }

    public TextView getTvPraise() {
        return tvPraise;
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public View getActionView() {
        return actionView;
    }
}
