/*
 * Shows five image views built in code, with no layout inflated, alternating between two default
 * drawables by position.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.MyPage.ImageViewHolder;

public class PlaceholderImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private Context context;

    public PlaceholderImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Even positions 0, 2 and 4 get bg_default_good, and odd positions 1 and 3 get
        // bg_default_coupon.
        if (position % 2 == 0) {
            ((ImageView) holder.itemView).setImageResource(R.mipmap.bg_default_good);
        } else {
            ((ImageView) holder.itemView).setImageResource(R.mipmap.bg_default_coupon);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows regardless of any data.
        return 5;
    }
}
