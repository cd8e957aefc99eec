/*
 * Shows a fixed list of 11 comment rows and varies by position which optional parts of each row
 * are visible. The holder looks up its views once. Binding only toggles visibility and sets the
 * package text.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * 评论界面adapter
 */
public class CommentAdapter extends RecyclerView.Adapter {

    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_comment_list, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // The shop record line is visible at positions 0, 3, 6 and 9 and removed from the layout
        // (GONE) everywhere else.
        commentViewHolder.shopRecordText.setVisibility(position % 3 == 0 ? View.VISIBLE : View.GONE);
        // The good block shows on even positions 0 to 10. It uses GONE rather than INVISIBLE, so
        // odd rows collapse that space, while the text below is still set on every row.
        commentViewHolder.goodLayout.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
        commentViewHolder.goodText.setText("套餐" + position);
    }

    @Override
    public int getItemCount() {
        // Fixed count, so positions run from 0 to 10.
        return 11;
    }

    private class CommentViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView picturesView;
        private LinearLayout goodLayout;
        private TextView goodText;
        private TextView shopRecordText;

        public CommentViewHolder(View itemView) {
            super(itemView);
            picturesView = itemView.findViewById(R.id.rv_take_out_comment_pic);
            goodLayout = itemView.findViewById(R.id.ll_take_out_comment_good);
            goodText = itemView.findViewById(R.id.tv_take_out_comment_good);
            shopRecordText = itemView.findViewById(R.id.tv_take_out_comment_shop_record);
        }
    }

}
