/*
 * Shows two titled sections, each holding a nested list over the same five feature labels. Section
 * 0 wraps the labels as multi-select chips through ConditionAdapter in a flexbox layout. Section 1
 * lists them as a single-choice column through SingleChoiceAdapter.
 */
package com.jallanex.MengTai.UI.TakeOutFoodPage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.MengTai.R;

public class SectionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared by both sections, so the chip list and the single-choice list show the same five
     * labels in the same order.
     */
    private String[] titles = {"够样专送", "免配送费", "0元起送", "新商家", "跨天预订"};
    private LinearLayoutManager layoutManager;

    public SectionAdapter(Context context) {
        this.context = context;
        layoutManager = new LinearLayoutManager(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        // Only positions 0 and 1 exist, matching getItemCount. Each position sets both a title and
        // a layout manager for its nested list.
        if (position == 0) {
            sectionViewHolder.sectionTitle.setText("商家特色");
            // ROW with WRAP places chips from left to right and starts a new line when the width
            // runs out.
            sectionViewHolder.listView.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
            // A new ConditionAdapter is created on each bind, so toggled chips are not kept when
            // this row is bound again.
            sectionViewHolder.listView.setAdapter(new ConditionAdapter(context, titles));
        } else if (position == 1) {
            sectionViewHolder.sectionTitle.setText("促销活动");
            sectionViewHolder.listView.setLayoutManager(new LinearLayoutManager(context));
            // Likewise, a new SingleChoiceAdapter is created on each bind, and it starts with
            // nothing selected (-1).
            sectionViewHolder.listView.setAdapter(new SingleChoiceAdapter(context, titles));
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitle;
        private RecyclerView listView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.rv_take_out_home_condition);
            sectionTitle = itemView.findViewById(R.id.tv_take_out_home_condition_title);
        }
    }
}
