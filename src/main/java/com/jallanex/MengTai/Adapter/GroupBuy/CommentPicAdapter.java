/*
 * Loads each comment picture into an inflated row, from the editor file URL plus the picture's
 * key, with a default icon showing while it loads. Every image view that gets bound is kept once
 * in a list shared by all rows. A tap on a picture sends three things to the one listener set by
 * setOnPicClickListener: the tapped view, its current adapter position and that whole list.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.CommentPicModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.ProductCommentBaskPicViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment; a tap passes the picture's position and the pictures' views on.
 */
public class CommentPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CommentPicModel[] pics;
    private OnPicClickListener listener;
    /**
     * Grows as rows are bound, in the order views are first bound, and never shrinks. contains()
     * compares by identity here, since ImageView does not override equals.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public CommentPicAdapter(Context context, CommentPicModel[] pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCommentBaskPicViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_product_comment_bask_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductCommentBaskPicViewHolder picHolder = (ProductCommentBaskPicViewHolder) holder;
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + pics[position].getPicKey())
                .placeholder(R.mipmap.ico_default_pic).into(picHolder.getPicImage());
        if (!imageViews.contains(picHolder.getPicImage())) {
            imageViews.add(picHolder.getPicImage());
        }
        picHolder.getPicImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not bind time, so it follows later moves.
                    // It can be RecyclerView.NO_POSITION while the row's position is not known.
                    listener.onPicClick(v, picHolder.getAdapterPosition(), imageViews);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return pics != null ? pics.length : 0;
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public interface OnPicClickListener {
        void onPicClick(View view, int position, List<ImageView> imageViews);
    }
}
