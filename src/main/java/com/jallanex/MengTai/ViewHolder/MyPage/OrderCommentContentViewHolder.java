/*
 * Holds the views for writing a comment on one goods line: the product picture, a RatingBarView
 * for the score, an EditText for the text and a nested list of photos. All of them are found by id
 * once in the constructor.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.UIKit.RatingBarView.RatingBarView;

/**
 * The comment on one goods line: its picture, the score, the text and the photos.
 */
public class OrderCommentContentViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivProduct;
    private RatingBarView ratingBar;
    private EditText etContent;
    private RecyclerView rvPhotos;

    public OrderCommentContentViewHolder(View itemView) {
        super(itemView);
        ivProduct = (ImageView) itemView.findViewById(R.id.iv_evaluate_content_product);
        ratingBar = (RatingBarView) itemView.findViewById(R.id.rb_evaluate_content);
        // Holders are recycled, so typed text and any listener added to this EditText stay with
        // the view, not with the goods line, until the next bind replaces them.
        etContent = (EditText) itemView.findViewById(R.id.et_evaluate_content);
        rvPhotos = (RecyclerView) itemView.findViewById(R.id.rv_evaluate_content_photos);
    }

    public ImageView getIvProduct() {
        return ivProduct;
    }

    public RatingBarView getRatingBar() {
        return ratingBar;
    }

    public EditText getEtContent() {
        return etContent;
    }

    public RecyclerView getRvPhotos() {
        return rvPhotos;
    }
}
