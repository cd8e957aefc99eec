/*
 * Finds the logo, name and follower-count views of one shop row once, at construction, and hands
 * each out through a getter for the adapter to fill on every bind.
 */
package com.jallanex.MengTai.ViewHolder.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * An online shop in a list: logo, name and followers.
 */
public class StoreViewHolder extends RecyclerView.ViewHolder {

    private ImageView logoView;
    private TextView nameView;
    private TextView favoriteCountView;

    /**
     * Each view is looked up once per holder; a layout without one of these ids leaves that field
     * null.
     */
    public StoreViewHolder(View itemView, boolean fromList) {
        super(itemView);
        logoView = (ImageView) itemView.findViewById(R.id.iv_store_list_logo);
        nameView = (TextView) itemView.findViewById(R.id.tv_store_list_name);
        favoriteCountView = (TextView) itemView.findViewById(R.id.tv_store_list_favorite_count);
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getFavoriteCountView() {
        return favoriteCountView;
    }
}
