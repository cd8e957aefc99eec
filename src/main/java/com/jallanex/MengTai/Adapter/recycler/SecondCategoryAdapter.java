/*
 * Shows second-level choices, either small goods categories or trading areas, with a tick icon on
 * the selected one. When neither array has data it shows one placeholder row instead. The host
 * fills the data through the array setters, which refresh at once. It sets the highlight and the
 * first-level uuid through setSelectedUuid and setFirstCategoryUuid, which do not refresh. A click
 * records the new uuid, redraws all rows and passes the choice, together with the stored
 * first-level uuid, to the listener.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.StorePage.StorePageCateSmallCateModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateTradingAreaModel;
import com.jallanex.MengTai.R;

/**
 * 二级分类与商圈适配器
 */
public class SecondCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private final OnSecondCategorySelectedListener listener;
    private StorePageCateSmallCateModel[] smallCategories;
    private StorePageCateTradingAreaModel[] tradingAreas;
    /**
     * These two view types separate real rows from the single placeholder row used when there is
     * nothing to list.
     */
    private final int TYPE_CATEGORY = 0;
    private final int TYPE_EMPTY = 1;
    /**
     * firstCategoryUuid is never displayed. It is only handed to the listener so the receiver
     * knows which first-level category the choice belongs to.
     */
    private String selectedUuid;
    private String firstCategoryUuid;

    public SecondCategoryAdapter(Context context, OnSecondCategorySelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_CATEGORY) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_take_out_category_second, parent, false);
            holder = new SecondCategoryViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_empty_list, parent, false);
            holder = new EmptyViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondCategoryViewHolder) {
            SecondCategoryViewHolder categoryViewHolder = (SecondCategoryViewHolder) holder;
            // Small categories take precedence when non-empty, matching getItemCount. Example: an
            // empty small-category array plus three trading areas yields three trading-area rows.
            if (smallCategories != null && smallCategories.length > 0) {
                final StorePageCateSmallCateModel category = smallCategories[position];

                // A row counts as selected only when a non-empty uuid equals its own. The icon's
                // visibility is set on every bind so that a recycled row does not keep another
                // row's tick.
                boolean selected = !TextUtils.isEmpty(selectedUuid) && TextUtils.equals(selectedUuid, category.getCategoryUuid());

                categoryViewHolder.titleView.setText(category.getCategoryName());
                categoryViewHolder.iconView.setVisibility(selected ? View.VISIBLE : View.GONE);
                categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row is redrawn so that the previous tick disappears before the
                        // listener is told of the new choice.
                        selectedUuid = category.getCategoryUuid();
                        notifyDataSetChanged();
                        listener.onSmallCategorySelected(firstCategoryUuid, category);
                    }
                });
            } else if (tradingAreas != null) {
                final StorePageCateTradingAreaModel tradingArea = tradingAreas[position];

                boolean selected = !TextUtils.isEmpty(selectedUuid) && TextUtils.equals(selectedUuid, tradingArea.getTradingAreaUuid());

                // Trading-area rows mark the container itself as selected, in addition to showing
                // the icon.
                categoryViewHolder.container.setSelected(selected);
                categoryViewHolder.iconView.setVisibility(selected ? View.VISIBLE : View.GONE);

                categoryViewHolder.titleView.setText(tradingArea.getTradingAreaName());
                categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedUuid = tradingArea.getTradingAreaUuid();
                        notifyDataSetChanged();
                        listener.onTradingAreaSelected(firstCategoryUuid, tradingArea);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // When both arrays are null or empty the count is 1, not 0, so the placeholder row
        // appears.
        return smallCategories != null && smallCategories.length > 0 ? smallCategories.length :
                tradingAreas != null && tradingAreas.length > 0 ? tradingAreas.length : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether any data exists, so every position shares one type:
        // TYPE_EMPTY when both arrays are null or empty, TYPE_CATEGORY otherwise.
        return (smallCategories == null || smallCategories.length <= 0) && (tradingAreas == null || tradingAreas.length <= 0) ? TYPE_EMPTY : TYPE_CATEGORY;
    }

    private class SecondCategoryViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout container;
        private TextView titleView;
        private ImageView iconView;

        SecondCategoryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_take_out_category);
            titleView = itemView.findViewById(R.id.tv_take_out_category_second_title);
            iconView = itemView.findViewById(R.id.iv_take_out_category_second_icon);
        }
    }

    /**
     * This replaces the small categories and refreshes straight away. The selected uuid is left
     * unchanged.
     */
    public void setSmallCategories(StorePageCateSmallCateModel[] smallCategories) {
        this.smallCategories = smallCategories;
        notifyDataSetChanged();
    }

    public void setTradingAreas(StorePageCateTradingAreaModel[] tradingAreas) {
        this.tradingAreas = tradingAreas;
        notifyDataSetChanged();
    }

    public interface OnSecondCategorySelectedListener {
        void onSmallCategorySelected(String firstCategoryUuid, StorePageCateSmallCateModel smallCateModel);

        void onTradingAreaSelected(String firstCategoryUuid, StorePageCateTradingAreaModel tradingAreaModel);
    }


    private class EmptyViewHolder2 extends RecyclerView.ViewHolder {

        public EmptyViewHolder2(View itemView) {
            super(itemView);
            ImageView icon = itemView.findViewById(R.id.iv_empty_list);
        }
    }

    /**
     * Unlike the array setters, this does not refresh. The new tick appears only on the next
     * notify or rebind.
     */
    public void setSelectedUuid(String categoryUuid) {
        this.selectedUuid = categoryUuid;
    }

    public void setFirstCategoryUuid(String categoryUuid) {
        this.firstCategoryUuid = categoryUuid;
    }
}
