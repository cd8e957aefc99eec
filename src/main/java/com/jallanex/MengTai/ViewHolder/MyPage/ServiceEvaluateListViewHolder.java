/*
 * Holds twelve child views of one comment row, found once in the constructor and returned as they
 * are by the getters. The row combines the commenter's part (avatar, name, score, time, text), a
 * nested list of pictures, and a product part (image, name, spec, quantity, price) with a detail
 * control. Nothing in the holder binds data or wires clicks, so the code that creates it does
 * both.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;

/**
 * One of the customer's service comments: who, score, text, pictures and the order it is about.
 */
public class ServiceEvaluateListViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarView;
    private TextView customerNameView;
    /**
     * A custom rating widget from the project's SDK package rather than android.widget.RatingBar,
     * so its own API, not the framework's, sets the score.
     */
    private RatingBarView ratingBar;
    private TextView timeView;
    private TextView contentView;
    /**
     * Nested RecyclerView: it shows nothing until it has a layout manager and an adapter, and both
     * survive recycling of the outer row, so a rebind that does not replace the adapter keeps the
     * previous comment's pictures.
     */
    private RecyclerView imageRecyclerView;
    private ImageView productImageView;
    private TextView productNameView;
    private TextView specView;
    private TextView quantityView;
    private TextView priceView;
    /**
     * Typed as View, so any clickable view under that id works.
     */
    private View detailButton;

    public ServiceEvaluateListViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_service_evaluate_avatar);
        customerNameView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_name);
        ratingBar = (RatingBarView) itemView.findViewById(R.id.rb_service_evaluate);
        timeView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_time);
        contentView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_content);
        imageRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_service_evaluate_images);
        productImageView = (ImageView) itemView.findViewById(R.id.iv_service_evaluate_product);
        productNameView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_product_name);
        specView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_spec);
        quantityView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_quantity);
        priceView = (TextView) itemView.findViewById(R.id.tv_service_evaluate_price);
        // No cast here, so this lookup cannot throw, whatever the view's type.
        detailButton = itemView.findViewById(R.id.btn_service_evaluate_detail);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getCustomerNameView() {
        return customerNameView;
    }

    public RatingBarView getRatingBar() {
        return ratingBar;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public RecyclerView getImageRecyclerView() {
        return imageRecyclerView;
    }

    public ImageView getProductImageView() {
        return productImageView;
    }

    public TextView getProductNameView() {
        return productNameView;
    }

    public TextView getSpecView() {
        return specView;
    }

    public TextView getQuantityView() {
        return quantityView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public View getDetailButton() {
        return detailButton;
    }
}
