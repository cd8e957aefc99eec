/*
 * Holds the child views of one browsing-history swipe row; each is looked up once by id in the
 * constructor and returned as is by its getter. contentView and deleteView are plain View
 * references for the front area and the swiped-out delete view. The check mark is an ImageView,
 * not a CheckBox, so it has no checked state and any checked look comes only from the image the
 * adapter sets.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One viewed product (item_browsing_history, a swipe row): edit check mark, picture, name, sales,
 * price, the content area and the swiped-out delete button.
 */
public class BrowsingHistoryViewHolder extends RecyclerView.ViewHolder {
    private ImageView checkView, imageView;
    private TextView nameView, saleCountView, priceView;
    private View contentView, deleteView;

    /**
     * The view must contain all seven ids. A missing one leaves its field null, and the matching
     * getter then returns null.
     */
    public BrowsingHistoryViewHolder(View view) {
        super(view);
        checkView = (ImageView) view.findViewById(R.id.iv_browsing_check);
        imageView = (ImageView) view.findViewById(R.id.iv_browsing_image);
        nameView = (TextView) view.findViewById(R.id.tv_browsing_name);
        saleCountView = (TextView) view.findViewById(R.id.tv_browsing_sale);
        priceView = (TextView) view.findViewById(R.id.tv_browsing_price);
        contentView = view.findViewById(R.id.ll_browsing_item);
        deleteView = view.findViewById(R.id.tv_browsing_delete);
    }

    public ImageView getCheckView() {
        return checkView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getSaleCountView() {
        return saleCountView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}
