/*
 * Binds store comments into a list of at most two rows, showing name, date, rating, text, avatar,
 * a five-column grid of attached pictures and a reply line. Each row reads the comment at its
 * position from response.getReList().getResults(). Tapping a row's comment area opens
 * StorePageCommentActivity for that comment's store. setResponse swaps the data without notifying,
 * so the list refreshes only when the caller triggers it.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentModel;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailCommentResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCommentActivity;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageSunCommentViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class StorePageSunCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private StorePageDetailCommentResponse response;
    private int position;

    public StorePageSunCommentAdapter(Context context, StorePageDetailCommentResponse response) {
        this.context = context;
        this.response = response;
    }

    public void setResponse(StorePageDetailCommentResponse response) {
        this.response = response;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * onCreateViewHolder delegates here and ignores viewType, so every row uses the same layout.
     */
    public StorePageSunCommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        return new StorePageSunCommentViewHolder
                (LayoutInflater.from(this.context).inflate(R.layout.item_sun_comment_list, parent ,false));
    }

    public void bindViewHolder(StorePageSunCommentViewHolder holder, final int position) {
        // With no response the holder is left untouched and keeps whatever it showed before.
        if (response != null) {
            // The position must be below the results length; getItemCount keeps it under the
            // smaller of that length and 2.
            final StorePageDetailCommentModel model = response.getReList().getResults()[position];

            holder.getNameText().setText(model.getCustomerName());
            // Keeps only the text before the first space of the creation time, which is the date
            // part when date and time are separated by a space.
            holder.getTimeText().setText(model.getCreateOpeTime().split(" ")[0]);
            holder.getRatingBar().setRating(model.getAppScore());
            holder.getScoreText().setText(String.valueOf(model.getAppScore()));
            holder.getContentText().setText(model.getAppContent());

            Glide.with(this.context).load(ApiEndpoints.EDITOR_FILE_URL + model.getCustomerImg()).into(holder.getAvatarImage());

            // A new grid manager and picture adapter are set on every bind. A recycled row
            // therefore starts with no pictures and gets some only when the comment has a
            // non-empty picture list.
            holder.getPicList().setLayoutManager(new GridLayoutManager(this.context, 5));
            holder.getPicList().setNestedScrollingEnabled(false);
            StorePageCommentContentPicAdapter adapter = new StorePageCommentContentPicAdapter(this.context);
            holder.getPicList().setAdapter(adapter);

            if (model.getOrderShowM() != null &&
                    model.getOrderShowM().getOspList() != null &&
                    model.getOrderShowM().getOspList().length > 0 ) {
                adapter.setPictures(model.getOrderShowM().getOspList());
            }

            // A state name equal to the no-reply label is shown as is; any other state shows the
            // merchant's reply note after a prefix.
            if ("未回复".equals(model.getReplyStateName())) {
                holder.getReplyText().setText(model.getReplyStateName());
            } else {
                holder.getReplyText().setText("商家回复：" + model.getReplyNote());
            }

            holder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorePageCommentActivity.start(StorePageSunCommentAdapter.this.context, model.getStoreUuid());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((StorePageSunCommentViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createCommentViewHolder(parent, viewType);
    }

    // Shows at most two comments.
    @Override
    public int getItemCount() {
        // For example, 5 results give 2 rows, 1 result gives 1 row, and a null response, list or
        // results array gives 0.
        int num = 0;
        if (response != null && response.getReList() != null &&
                response.getReList().getResults() != null &&
                response.getReList().getResults().length > 0) {
            if (response.getReList().getResults().length < 2) {
                num = response.getReList().getResults().length;
            } else {
                num = 2;
            }
        }
        return num;
    }
}
