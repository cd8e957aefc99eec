/*
 * Shows a fixed list of three text rows, each with a fixed label followed by its position.
 * onCreateViewHolder and onBindViewHolder only forward to createItemViewHolder and bindItem.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.R;

public class GoodsListCompreAdapter extends RecyclerView.Adapter<GoodsListCompreAdapter.GoodsListCompreViewHolder> {
    private Context context;

    public GoodsListCompreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GoodsListCompreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsListCompreViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and depends on no data.
        return 3;
    }

    /**
     * viewType is ignored, and every row uses the same text layout.
     */
    public GoodsListCompreViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListCompreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_pub_list, parent, false));
    }

    public void bindItem(GoodsListCompreViewHolder holder, int position) {
        // The position is appended to the label, so the three rows show the label followed by 0, 1
        // and 2.
        holder.getTvTextPub().setText("综合排序" + position);
    }

    public class GoodsListCompreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_pub)
        TextView tv_text_pub;

        public GoodsListCompreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvTextPub() {
            return tv_text_pub;
        }
    }
}
