/*
 * Holds the views of one favourite-shop swipe row: a CheckBox, the logo, the name, the follower
 * count, and the front area and delete view as plain View. All are found by id once in the
 * constructor, and the getters return those same references.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One favourite shop (item_collection_shop, a swipe row): edit check box, logo, name, number of
 * followers, the content area and the swiped-out delete button.
 */
public class CollectionShopViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ImageView logoView;
    private TextView nameView, collectCountView;
    private View contentView, deleteView;

    /**
     * Holders are recycled, so anything set on these views (checked state, text, images) stays
     * until the next bind overwrites it.
     */
    public CollectionShopViewHolder(View view) {
        super(view);
        checkBox = (CheckBox) view.findViewById(R.id.cb_collection_shop);
        logoView = (ImageView) view.findViewById(R.id.iv_collection_shop);
        nameView = (TextView) view.findViewById(R.id.tv_collection_shop_name);
        collectCountView = (TextView) view.findViewById(R.id.tv_collection_shop_count);
        contentView = view.findViewById(R.id.ll_collection_shop);
        deleteView = view.findViewById(R.id.tv_collection_shop_delete);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getCollectCountView() {
        return collectCountView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}
