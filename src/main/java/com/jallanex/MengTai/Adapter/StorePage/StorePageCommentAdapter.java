/*
 * Draws the five fixed review filter tabs of a store page, one TextView per label. After each
 * label it shows a count, taken from a SAMModel once one is set. A tap records the tapped tab as
 * selected, tells OnCommentTabClickListener, and rebinds all rows so the highlight moves.
 * setAppraiseModel rebinds all rows to show new counts.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.SAMModel;
import com.jallanex.MengTai.R;

public class StorePageCommentAdapter extends RecyclerView.Adapter<StorePageCommentAdapter.StorePageCommentListViewHolder> {

    private Context context;

    /**
     * The order fixes both the position and the count source. The labels map to the total, good,
     * middle, bad and with-picture counts in bindItem's switch, so changing a label's text also
     * means changing its case there.
     */
    private String[] tabLabels = {"全部", "好评", "中评", "差评", "晒图"};

    private boolean tabsEnabled = true;

    /**
     * Index into tabLabels of the highlighted tab; starts at the first tab.
     */
    private int selectedTab = 0;

    private SAMModel appraiseModel;

    private OnCommentTabClickListener listener;

    public StorePageCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StorePageCommentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public StorePageCommentListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new StorePageCommentListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_comment_pub_list, parent, false));
    }

    public void setAppraiseModel(SAMModel appraiseModel) {
        this.appraiseModel = appraiseModel;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StorePageCommentListViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(StorePageCommentListViewHolder holder, final int position) {

        // Placeholder count shown until setAppraiseModel supplies real numbers; it is overwritten
        // below when a model is present.
        holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(0)");

        holder.getTvStorePageCommentTag().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection only changes while a listener is set; without one the tap has no
                // effect at all.
                if (listener != null) {
                    selectedTab = position;

                    listener.onTabClick(v, position);
                    // Rebinding every row is what clears the old tab's highlight, since each bind
                    // recomputes its style from selectedTab.
                    notifyDataSetChanged();
                }
            }
        });

        if (position == selectedTab) {
            holder.getTvStorePageCommentTag().setTextColor(context.getResources().getColor(R.color.bg_while));
            holder.getTvStorePageCommentTag().setBackgroundResource(R.drawable.bg_comment_pub_s);
        } else {
            holder.getTvStorePageCommentTag().setTextColor(context.getResources().getColor(R.color.default_gray_3));
            holder.getTvStorePageCommentTag().setBackgroundResource(R.drawable.bg_comment_pub_n);
        }

        if (appraiseModel != null) {

            // Switching on the label text picks the count. With a model whose good count is 12,
            // position 1 reads 好评(12).
            switch (tabLabels[position]) {
                case "全部":
                    holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(" + appraiseModel.getTotalStoreAppraiseNum() + ")");
                    break;

                case "好评":
                    holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(" + appraiseModel.getGoodStoreAppraiseNum() + ")");
                    break;

                case "中评":
                    holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(" + appraiseModel.getMiddleStoreAppraiseNum() + ")");
                    break;

                case "差评":
                    holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(" + appraiseModel.getBadStoreAppraiseNum() + ")");
                    break;

                case "晒图":
                    holder.getTvStorePageCommentTag().setText(tabLabels[position] + "(" + appraiseModel.getHasPicCount() + ")");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always five rows, whether or not a model has been set.
        return tabLabels.length;
    }

    public void setOnTabClickListener(OnCommentTabClickListener listener) {
        this.listener = listener;
    }

    public class StorePageCommentListViewHolder extends RecyclerView.ViewHolder {

        public StorePageCommentListViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_store_page_comment_tag)
        TextView tv_store_page_comment_tag;

        public TextView getTvStorePageCommentTag() {
            return tv_store_page_comment_tag;
        }
    }

    public interface OnCommentTabClickListener {
        /**
         * position is the tab index, which is also the index into tabLabels.
         */
        void onTabClick(View view, int position);
    }
}
