/*
 * Finds the views of one comment row once, at construction, and hands them out through getters for
 * the adapter to fill. The row nests a RecyclerView for the comment's pictures, which the binding
 * code must give its own adapter. One getter returns the whole row, for handling that applies to
 * the comment as a unit.
 */
package com.jallanex.MengTai.ViewHolder.StorePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * One comment on a store: avatar, name, date, rating and score, text, pictures and the reply.
 */
public class StorePageSunCommentViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView timeText;
    private RatingBar ratingBar;
    private TextView scoreText;
    private TextView contentText;
    /**
     * A nested list inside this row; it needs its own adapter and layout manager before it shows
     * anything.
     */
    private RecyclerView picList;
    private TextView replyText;

    /**
     * All eight lookups happen here, so binding never searches the view tree; an id absent from
     * the layout leaves that field null.
     */
    public StorePageSunCommentViewHolder(View itemView) {
        super(itemView);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_comment_avatar);
        nameText = (TextView) itemView.findViewById(R.id.tv_comment_name);
        timeText = (TextView) itemView.findViewById(R.id.tv_comment_time);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rb_comment_score);
        scoreText = (TextView) itemView.findViewById(R.id.tv_comment_score);
        contentText = (TextView) itemView.findViewById(R.id.tv_comment_content);
        picList = (RecyclerView) itemView.findViewById(R.id.rcv_comment_pic);
        replyText = (TextView) itemView.findViewById(R.id.tv_comment_reply);
    }

    public ImageView getAvatarImage() {
        return avatarImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getScoreText() {
        return scoreText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public RecyclerView getPicList() {
        return picList;
    }

    public TextView getReplyText() {
        return replyText;
    }

    /**
     * Returns the root view of the row itself, so anything applied to it affects the whole
     * comment.
     */
    public View getCommentLayout() {
        return itemView;
    }
}
