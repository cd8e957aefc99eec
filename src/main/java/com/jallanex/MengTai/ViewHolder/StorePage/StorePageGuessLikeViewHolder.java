/*
 * Finds every view of one store card once, when the holder is built, and keeps them in fields.
 * Binding code then fills the card through the getters. Two of the views are kept only as plain
 * View, and one getter hands back the whole row.
 */
package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One physical store card: logo, name, rating, trading area and distance, the preferential-pay
 * mark, its first package, category and spending per person.
 */
public class StorePageGuessLikeViewHolder extends RecyclerView.ViewHolder {

    private ImageView logoImage;
    private TextView nameText;
    private RatingBar ratingBar;
    private TextView locationText;
    /**
     * Kept as a plain View rather than a TextView, so callers can use only View methods on it,
     * such as visibility, and cannot set its text through this getter.
     */
    private View salePayView;
    /**
     * Plain View like salePayView; the text inside it is reached separately through groupText.
     */
    private View groupLayout;
    private TextView groupText;
    private TextView categoryText;
    private TextView priceText;

    /**
     * Each lookup runs once per holder; findViewById returns null when the inflated layout lacks
     * that id, and the getter then hands back null.
     */
    public StorePageGuessLikeViewHolder(View itemView) {
        super(itemView);
        logoImage = (ImageView) itemView.findViewById(R.id.iv_store_logo);
        nameText = (TextView) itemView.findViewById(R.id.tv_store_name);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rb_store_score);
        locationText = (TextView) itemView.findViewById(R.id.tv_store_location);
        salePayView = itemView.findViewById(R.id.tv_store_sale_pay);
        groupLayout = itemView.findViewById(R.id.ll_store_group);
        groupText = (TextView) itemView.findViewById(R.id.tv_store_group);
        categoryText = (TextView) itemView.findViewById(R.id.tv_store_category);
        priceText = (TextView) itemView.findViewById(R.id.tv_store_price);
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getLocationText() {
        return locationText;
    }

    public View getSalePayView() {
        return salePayView;
    }

    public View getGroupLayout() {
        return groupLayout;
    }

    public TextView getGroupText() {
        return groupText;
    }

    public TextView getCategoryText() {
        return categoryText;
    }

    public TextView getPriceText() {
        return priceText;
    }

    /**
     * Returns the holder's root view, not a child, so a listener or layout change set on it covers
     * the whole card.
     */
    public View getItemLayout() {
        return itemView;
    }
}
