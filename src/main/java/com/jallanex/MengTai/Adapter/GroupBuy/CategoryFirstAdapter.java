/*
 * Lists top-level categories as selectable text rows and marks the row at selectedPosition through
 * the text view's selected state. A tap stores the tapped row's position; a registered listener
 * then gets the holder and category and is left to refresh the list, while without a listener the
 * adapter redraws itself so the mark moves. A non-zero setItemHeight forces every row to that
 * height.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Category.CategoryModel;
import com.jallanex.MengTai.R;

/**
 * <p>
 * 分类页一级适配器
 */
public class CategoryFirstAdapter extends RecyclerView.Adapter {

    private Context context;
    private CategoryModel[] categories;
    private OnCategorySelectListener listener;

    /**
     * Index of the marked row; the first row is marked until a tap changes it.
     */
    private int selectedPosition = 0;
    /**
     * Zero keeps the height from item_category_first; any other value is applied to each row on
     * bind.
     */
    private int itemHeight = 0;

    public CategoryFirstAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_first, parent, false);
        return new CategoryFirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CategoryFirstViewHolder viewHolder = (CategoryFirstViewHolder) holder;
        final CategoryModel category = categories[position];
        viewHolder.titleText.setText(category.getCategoryName());
        if (itemHeight != 0) {
            viewHolder.titleText.setHeight(itemHeight);
        }
        viewHolder.titleText.setSelected(selectedPosition == position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position rather than the bound position,
                // which can be stale after the list changes; it is -1 if the row is no longer in
                // the adapter, and then no row is marked.
                selectedPosition = holder.getAdapterPosition();
                if (listener != null) {
                    // On this path the adapter does not redraw itself, so the new mark appears
                    // only once the adapter is refreshed.
                    listener.onCategorySelected(holder, category);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No items until setCategories has been given an array.
        return categories != null ? categories.length : 0;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public void setCategories(CategoryModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    private class CategoryFirstViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        CategoryFirstViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_category_item_first);
        }
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(RecyclerView.ViewHolder holder, CategoryModel category);
    }
}
