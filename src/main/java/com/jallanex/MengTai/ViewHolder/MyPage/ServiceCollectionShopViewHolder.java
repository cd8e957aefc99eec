/*
 * Caches the seven child views of one collected-store row when the holder is created, and each
 * getter returns the same view for the holder's whole life. A recycled row must therefore have
 * every field rebound, or it shows the previous store's text and check state.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One favourite store (item_servicecollection_shop, a swipe row): edit check box, logo, name,
 * spending per head, rating, the content area and the swiped-out delete button.
 */
public class ServiceCollectionShopViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ImageView storeLogoView;
    /**
     * Three separate labels; nothing here formats them, so any currency or score text comes from
     * the caller.
     */
    private TextView storeNameView, consumptionView, ratingView;
    private View contentView, deleteView;

    public ServiceCollectionShopViewHolder(View view) {
        super(view);
        checkBox = (CheckBox) view.findViewById(R.id.cb_service_shop);
        storeLogoView = (ImageView) view.findViewById(R.id.iv_service_shop);
        storeNameView = (TextView) view.findViewById(R.id.tv_service_shop_name);
        consumptionView = (TextView) view.findViewById(R.id.tv_service_shop_consumption);
        ratingView = (TextView) view.findViewById(R.id.tv_service_shop_rating);
        // Content and delete areas are untyped Views; each lookup returns null when the layout has
        // no view with that id.
        contentView = view.findViewById(R.id.ll_service_shop);
        deleteView = view.findViewById(R.id.tv_service_shop_delete);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public ImageView getStoreLogoView() {
        return storeLogoView;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getConsumptionView() {
        return consumptionView;
    }

    public TextView getRatingView() {
        return ratingView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}
