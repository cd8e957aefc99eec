/*
 * Shows up to five review photos of a product, loading each with Glide and keeping two lists for a
 * click listener: every photo URL from the models, and the ImageView showing each bound position.
 * bindHolder loads the image, records the holder's view in imageViews, then wires a click that
 * hands the listener the tapped position together with both lists, so the receiver can work with
 * the whole photo set rather than a single image.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Mine.OrderShowPicModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ProductCommentBaskPicViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论，晒图Adapter
 */
public class ProductCommentBaskPicAdapter extends RecyclerView.Adapter {

    private List<OrderShowPicModel> models;
    private Context context;
    private OnPicClickListener listener;
    /**
     * Filled once in the constructor from every model, not only the five displayed, so it can be
     * longer than imageViews.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Indexed by adapter position; slots for positions not bound yet, or whose view has been
     * rebound to another position, hold null.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public ProductCommentBaskPicAdapter(Context context, List<OrderShowPicModel> models) {
        this.context = context;
        this.models = models;
        // Calls size() on the list, so models must be non-null when the adapter is built.
        for (int i=0;i<models.size();i++) {
            picUrls.add(models.get(i).getPicUrl());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductCommentBaskPicViewHolder) holder, position);
    }

    public ProductCommentBaskPicViewHolder createHolder(ViewGroup parent, int viewType) {
        ProductCommentBaskPicViewHolder architectureViewHolder = new ProductCommentBaskPicViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_product_comment_bask_pic, parent, false));
        return architectureViewHolder;
    }

    public void bindHolder(ProductCommentBaskPicViewHolder holder, final int position) {
        Glide.with(context).load(models.get(position).getPicUrl())
                .placeholder(R.mipmap.ic_null)
                .into(holder.getPicImage());
        // Views are stored at their bound position, and the listener receives the list as it
        // stands at click time.
        int oldIndex = imageViews.indexOf(holder.getPicImage());
        // A recycled holder's view still sits in the slot of its previous position; clearing that
        // slot keeps one view from being listed under two positions. Example: a view bound at 2
        // and then rebound at 4 leaves slot 2 null, the loop pads the list to size 5, and slot 4
        // gets the view.
        if (oldIndex >= 0 && oldIndex != position) {
            imageViews.set(oldIndex, null);
        }
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, holder.getPicImage());
        holder.getPicImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was last bound, so it matches
                // the slot just written in imageViews.
                if (listener != null) {
                    listener.onPicClick(v, position, picUrls,imageViews);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (models != null) {
            // Caps the list at five cells: 3 photos give 3 cells, 8 photos give 5.
            if (models.size() < 5) {
                count = models.size();
            } else {
                count = 5;
            }
        }
        return count;
    }

    public interface OnPicClickListener {
        void onPicClick(View view, int position, List<String> picUrls, List<ImageView> imageViews);
    }

    public OnPicClickListener getListener() {
        return listener;
    }

    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }
}
