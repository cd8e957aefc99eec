/*
 * Lists store product categories, each row showing an icon and a name, and reports a tapped
 * category's uuid through OnCategoryClickListener. setCategories replaces the array and refreshes
 * the list. With no array set the list has no rows.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.ProductCategoryStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.StoreCategoryViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class StoreCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private StoreCategoryAdapter.OnCategoryClickListener listener;

    public void setListener(StoreCategoryAdapter.OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public StoreCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setCategories is called, and stored as the given array reference.
     */
    private ProductCategoryStoreModel[] categories;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_category,parent,false);
        return new StoreCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof StoreCategoryViewHolder) {
            // categories is non-null here, since getItemCount returns 0 while it is null.
            final ProductCategoryStoreModel category = categories[position];

            StoreCategoryViewHolder sHolder = (StoreCategoryViewHolder) holder;

            // An empty icon path cancels any Glide load still tied to the recycled view, so an
            // earlier request cannot later replace the default picture. A non-empty path is
            // appended to ApiEndpoints.EDITOR_FILE_URL to form the load URL.
            if (TextUtils.isEmpty(category.getCategoryIconPath())) {
                Glide.clear(sHolder.getIconView());
                sHolder.getIconView().setImageResource(R.mipmap.ico_default_pic);
            } else {
                Glide.with(context)
                        .load(ApiEndpoints.EDITOR_FILE_URL + category.getCategoryIconPath())
                        .into(sHolder.getIconView());
            }
            sHolder.getNameView().setText(category.getCategoryName());

            sHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (listener != null) {
                        listener.onCategoryClick(category.getUuid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.length;
    }

    public void setCategories(ProductCategoryStoreModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryId);
    }
}
