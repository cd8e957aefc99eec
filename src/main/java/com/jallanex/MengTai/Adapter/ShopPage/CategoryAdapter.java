/*
 * Lists store categories with an icon and a name, and reports a tap as the category's uuid to the
 * listener given at construction. setCategories replaces the whole array and redraws every row.
 * Icons come from the server path prefixed with ApiEndpoints.EDITOR_FILE_URL, or from a bundled
 * default picture when the path is empty.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopPage.ProductCategoryStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * @Description:专区分类适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    // UI View and Layout
    private Context context;
    /**
     * Called on every row tap without a null check, so the constructor needs a non-null listener.
     */
    private final OnCategoryClickListener listener;

    // Adapter Data Source
    private ProductCategoryStoreModel[] categories;

    public CategoryAdapter(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(String storeUuid);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_home_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final ProductCategoryStoreModel category = categories[position];

        // Clearing Glide first cancels any load still pending for this recycled view, so an
        // earlier category's icon cannot replace the default picture after it is set.
        if (TextUtils.isEmpty(category.getCategoryIconPath())) {
            com.bumptech.glide.Glide.clear(categoryViewHolder.iconView);
            categoryViewHolder.iconView.setImageResource(R.mipmap.ico_default_pic);
        } else {
            com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + category.getCategoryIconPath()).into(categoryViewHolder.iconView);
        }
        categoryViewHolder.nameView.setText(category.getCategoryName());
        // category is captured at each bind, so a recycled view reports the category it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(category.getUuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array, as before the first setCategories call, gives zero rows.
        return categories != null ? categories.length : 0;
    }

    public void setCategories(ProductCategoryStoreModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * The view lookups run once per holder, and later binds reuse them.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_store_home_category);
            iconView = (ImageView) itemView.findViewById(R.id.iv_store_home_category);
        }
    }
}
