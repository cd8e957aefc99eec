/*
 * Holds the views of one favourite-product swipe row; each is found by id once in the constructor
 * and returned as is by its getter. The check box is a real CheckBox, which keeps its own checked
 * state. Holders are reused, so the adapter must set that state on every bind, or a recycled row
 * shows the previous product's tick. setChecked also fires any OnCheckedChangeListener still
 * attached from an earlier bind.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One favourite product (item_collection_good, a swipe row): edit check box, picture, name,
 * price, sales, price drop, find-alike button, the content area and the swiped-out delete button.
 */
public class CollectionGoodViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ImageView imageView;
    private TextView nameView, priceView, saleCountView, priceDropView;
    /**
     * findLikeView, contentView and deleteView are held as plain View, which is enough for
     * visibility and click listeners. Setting text on them needs a cast.
     */
    private View findLikeView, contentView, deleteView;

    public CollectionGoodViewHolder(View view) {
        super(view);
        checkBox = (CheckBox) view.findViewById(R.id.cb_collection_good);
        imageView = (ImageView) view.findViewById(R.id.iv_collection_good);
        nameView = (TextView) view.findViewById(R.id.tv_collection_good_name);
        priceView = (TextView) view.findViewById(R.id.tv_collection_good_price);
        saleCountView = (TextView) view.findViewById(R.id.tv_collection_good_sale);
        priceDropView = (TextView) view.findViewById(R.id.tv_collection_good_drop);
        findLikeView = view.findViewById(R.id.tv_collection_good_like);
        contentView = view.findViewById(R.id.ll_collection_good);
        deleteView = view.findViewById(R.id.tv_collection_good_delete);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getSaleCountView() {
        return saleCountView;
    }

    public TextView getPriceDropView() {
        return priceDropView;
    }

    public View getFindLikeView() {
        return findLikeView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}
