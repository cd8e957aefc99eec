/*
 * Looks up a recommended-shop row's logo, two labels and three product images when the holder is
 * built. It returns them from getters along with the row root, so binding only fills cached views.
 */
package com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One recommended shop: logo, name, sales and three product thumbnails.
 */
public class ShopPageOnlineListViewHolder extends RecyclerView.ViewHolder {

    private ImageView logoImage;
    private TextView storeNameText;
    private TextView salesText;
    /**
     * Three fixed image slots rather than a list; when a shop has fewer products, the binder must
     * clear or hide the unused slots, or a recycled row keeps its old pictures.
     */
    private ImageView firstProductImage;
    private ImageView secondProductImage;
    private ImageView thirdProductImage;

    public ShopPageOnlineListViewHolder(View itemView) {
        super(itemView);
        logoImage = (ImageView) itemView.findViewById(R.id.iv_online_logo);
        storeNameText = (TextView) itemView.findViewById(R.id.tv_online_store_name);
        salesText = (TextView) itemView.findViewById(R.id.tv_online_sales);
        firstProductImage = (ImageView) itemView.findViewById(R.id.iv_online_product_first);
        secondProductImage = (ImageView) itemView.findViewById(R.id.iv_online_product_second);
        thirdProductImage = (ImageView) itemView.findViewById(R.id.iv_online_product_third);
    }

    public ImageView getLogoImage() {
        return logoImage;
    }

    public TextView getStoreNameText() {
        return storeNameText;
    }

    public TextView getSalesText() {
        return salesText;
    }

    public ImageView getFirstProductImage() {
        return firstProductImage;
    }

    public ImageView getSecondProductImage() {
        return secondProductImage;
    }

    public ImageView getThirdProductImage() {
        return thirdProductImage;
    }

    /**
     * itemView is the view given to the constructor, so a click set on it covers the whole row.
     */
    public View getItemLayout() {
        return itemView;
    }
}
