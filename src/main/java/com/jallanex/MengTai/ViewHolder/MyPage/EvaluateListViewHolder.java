/*
 * Caches every view of one comment row: the goods picture and name, status, time, text and a
 * nested picture list. It also holds the follow-up block, with its own time, text and picture
 * list, and the reply text. Each view is found by id once in the constructor and its getter
 * returns the same reference, so the adapter fills or hides parts on each bind. Rows are recycled,
 * so a part hidden for one comment stays hidden until a later bind shows it again.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * One of the customer's goods comments: the goods, score, text, pictures, follow-up and reply.
 */
public class EvaluateListViewHolder extends RecyclerView.ViewHolder {

    private ImageView productImageView;
    private TextView productNameView;
    private TextView statusView;
    private TextView timeView;
    private TextView contentView;
    /**
     * This is one of two nested lists in the row, and each needs its own layout manager and
     * adapter before it shows pictures.
     */
    private RecyclerView imageRecyclerView;
    /**
     * appendPlaceholder is a plain View with id ll_evaluate_append, and appendButton is
     * btn_evaluate_append. The follow-up texts and picture list are looked up separately, from the
     * whole item view.
     */
    private View appendPlaceholder;
    private View appendButton;
    private TextView appendTimeView;
    private TextView appendContentView;
    private RecyclerView appendImageRecyclerView;
    private TextView replyView;

    public EvaluateListViewHolder(View itemView) {
        super(itemView);
        productImageView = (ImageView) itemView.findViewById(R.id.iv_evaluate_product);
        productNameView = (TextView) itemView.findViewById(R.id.tv_evaluate_product_name);
        statusView = (TextView) itemView.findViewById(R.id.tv_evaluate_status);
        timeView = (TextView) itemView.findViewById(R.id.tv_evaluate_time);
        contentView = (TextView) itemView.findViewById(R.id.tv_evaluate_content);
        imageRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_evaluate_images);
        appendPlaceholder = itemView.findViewById(R.id.ll_evaluate_append);
        appendButton = itemView.findViewById(R.id.btn_evaluate_append);
        appendTimeView = (TextView) itemView.findViewById(R.id.tv_evaluate_append_time);
        appendContentView = (TextView) itemView.findViewById(R.id.tv_evaluate_append_content);
        appendImageRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_evaluate_append_images);
        replyView = (TextView) itemView.findViewById(R.id.tv_evaluate_reply);
    }

    public ImageView getProductImageView() {
        return productImageView;
    }

    public TextView getProductNameView() {
        return productNameView;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public RecyclerView getImageRecyclerView() {
        return imageRecyclerView;
    }

    public View getAppendPlaceholder() {
        return appendPlaceholder;
    }

    public View getAppendButton() {
        return appendButton;
    }

    public TextView getAppendTimeView() {
        return appendTimeView;
    }

    public TextView getAppendContentView() {
        return appendContentView;
    }

    public RecyclerView getAppendImageRecyclerView() {
        return appendImageRecyclerView;
    }

    public TextView getReplyView() {
        return replyView;
    }
}
