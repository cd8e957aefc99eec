/*
 * Shows a single list of selectable rows, either first-level goods categories or areas depending
 * on which constructor was used, and highlights one row. The selection is held twice, as the uuid
 * of the chosen item and as its adapter position. Binding rebuilds the position from the uuid, and
 * a click updates both, redraws every row, then reports the choice to the listener.
 * setSelectedUuid lets the host preselect a row, which takes effect on the next bind.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.StorePage.StorePageCateAreaModel;
import com.jallanex.MengTai.Model.StorePage.StorePageCateBigCateModel;
import com.jallanex.MengTai.R;

/**
 * 一级分类与区域适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private final OnCategorySelectedListener listener;

    /**
     * Each constructor fills only one of these arrays and leaves the other null; bigCategories is
     * checked first both when binding and when counting rows.
     */
    private StorePageCateBigCateModel[] bigCategories = null;
    private StorePageCateAreaModel[] areas = null;
    /**
     * selectedPosition is what rows are compared against when drawn. selectedUuid lets a bind find
     * that position again after setSelectedUuid has reset it to -1.
     */
    private String selectedUuid;
    private int selectedPosition = -1;

    /**
     * 区域
     */
    public CategoryAdapter(Context context, StorePageCateAreaModel[] areas, OnCategorySelectedListener listener) {
        this.context = context;
        this.areas = areas;
        this.listener = listener;
    }

    /**
     * 商品一级分类
     */
    public CategoryAdapter(Context context, StorePageCateBigCateModel[] bigCategories, OnCategorySelectedListener listener) {
        this.context = context;
        this.bigCategories = bigCategories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_take_out_category_first, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        if (bigCategories != null) {
            final StorePageCateBigCateModel category = bigCategories[position];

            // An empty uuid means nothing has been chosen yet, so position 0 is highlighted by
            // default. A uuid that matches no row leaves selectedPosition as it was, for example
            // -1 right after setSelectedUuid, so no row is highlighted.
            boolean selected = !TextUtils.isEmpty(selectedUuid) && TextUtils.equals(selectedUuid, category.getCategoryUuid());
            if (TextUtils.isEmpty(selectedUuid)) {
                selectedPosition = 0;
            } else if (selected) {
                selectedPosition = position;
                selectedUuid = category.getCategoryUuid();
            }

            viewHolder.textView.setSelected(selectedPosition == position);
            viewHolder.textView.setText(category.getCategoryName());
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedUuid = category.getCategoryUuid();
                    // The position is read from the holder at click time rather than taken from
                    // the captured bind position, since the row may have moved since binding. The
                    // full refresh redraws the old row as unselected before the listener hears of
                    // the new choice.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    listener.onBigCategorySelected(selectedUuid, category);
                }
            });
        } else if (areas != null) {
            final StorePageCateAreaModel model = areas[position];

            boolean selected = !TextUtils.isEmpty(selectedUuid) && TextUtils.equals(selectedUuid, model.getAreaUuid());
            if (TextUtils.isEmpty(selectedUuid)) {
                selectedPosition = 0;
            } else if (selected) {
                selectedPosition = position;
                selectedUuid = model.getAreaUuid();
            }

            viewHolder.textView.setSelected(selectedPosition == position);
            viewHolder.textView.setText(model.getAreaName());
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The area branch follows the same steps as the category branch: store the
                    // position and uuid, refresh every row, then notify the listener.
                    selectedPosition = holder.getAdapterPosition();
                    selectedUuid = model.getAreaUuid();
                    notifyDataSetChanged();
                    listener.onAreaSelected(selectedUuid, model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Big categories take precedence. With neither array set the list is empty.
        return bigCategories != null ? bigCategories.length : areas != null ? areas.length : 0;
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_take_out_category_first);
        }
    }

    /**
     * This resets selectedPosition but does not refresh. The new uuid only takes effect on the
     * next bind.
     */
    public void setSelectedUuid(String areaUuid) {
        this.selectedUuid = areaUuid;
        this.selectedPosition = -1;
    }

    public interface OnCategorySelectedListener {
        void onBigCategorySelected(String uuid, StorePageCateBigCateModel categoryModel);

        void onAreaSelected(String uuid,StorePageCateAreaModel model);
    }


}
