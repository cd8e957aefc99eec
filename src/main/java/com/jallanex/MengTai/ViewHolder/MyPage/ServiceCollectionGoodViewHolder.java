/*
 * Looks up six child views of one collection row in the constructor and returns them unchanged
 * from plain getters. Binding, check state and swipe handling are all left to whatever uses the
 * holder.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One favourite service (item_servicecollection_good, a swipe row): edit check box, picture,
 * name, price, the content area and the swiped-out delete button.
 */
public class ServiceCollectionGoodViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ImageView imageView;
    private TextView nameView, priceView;
    /**
     * Kept as plain View rather than a subclass, so callers can set clicks or visibility but need
     * a cast for anything more specific.
     */
    private View contentView, deleteView;

    public ServiceCollectionGoodViewHolder(View view) {
        super(view);
        // If the inflated layout lacks one of these ids, findViewById returns null and the
        // matching getter returns null too.
        checkBox = (CheckBox) view.findViewById(R.id.cb_service_good);
        imageView = (ImageView) view.findViewById(R.id.iv_service_good);
        nameView = (TextView) view.findViewById(R.id.tv_service_good_name);
        priceView = (TextView) view.findViewById(R.id.tv_service_good_price);
        contentView = view.findViewById(R.id.ll_service_good);
        deleteView = view.findViewById(R.id.tv_service_good_delete);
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

    public View getContentView() {
        return contentView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}
