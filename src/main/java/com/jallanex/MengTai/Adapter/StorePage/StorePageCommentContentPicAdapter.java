/*
 * Loads each picture, by its key appended to the editor file base URL, into a row whose layout
 * root is the image view itself. setPictures swaps the array and redraws all rows; before that, or
 * with null, there are none.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.CommentPicModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * The pictures of a comment.
 */
public class StorePageCommentContentPicAdapter extends RecyclerView.Adapter {

    private Context context;
    private CommentPicModel[] pictures;

    public StorePageCommentContentPicAdapter(Context context) {
        this.context = context;
    }

    public void setPictures(CommentPicModel[] pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is enough, because ViewHolder is abstract and the row has no
        // child views to look up.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_comment_pic, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs the inflated root of the row layout to be an ImageView, else it throws
        // ClassCastException.
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + pictures[position].getPicKey()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.length;
    }
}
