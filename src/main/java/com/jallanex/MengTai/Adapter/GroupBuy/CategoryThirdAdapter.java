/*
 * Shows third-level categories as icon-and-name cells, used as the grid inside each
 * CategorySecondAdapter row. Icons load from the editor file URL plus the category's icon key,
 * with a default image when the key is empty, and a tap opens GoodListActivity with the category's
 * uuid as "categoryUuid". The array from setCategories is held as given, and a null array yields
 * no cells.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.CategoryModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.CategoryPage.Activity.GoodListActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * <p>
 * 分类页三级适配器
 */
public class CategoryThirdAdapter extends RecyclerView.Adapter {

    private Context context;
    private CategoryModel[] categories;

    public CategoryThirdAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_third, parent, false);
        return new CategoryThirdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryThirdViewHolder viewHolder = (CategoryThirdViewHolder) holder;
        // Final so the click listener captures the category bound to this cell.
        final CategoryModel category = categories[position];
        viewHolder.nameText.setText(category.getCategoryName());
        if (!TextUtils.isEmpty(category.getIcon())) {
            Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + category.getIcon())
                    .into(viewHolder.iconImage);
        } else {
            // Cancels any pending icon load from the cell's earlier category before the default
            // icon is set.
            Glide.clear(viewHolder.iconImage);
            viewHolder.iconImage.setImageResource(R.mipmap.ico_default_category);
        }

        /* ========== 点击进入商品列表页 =========== */

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product list receives only the category uuid, under the key "categoryUuid".
                NavigationUtil.startActivityWithExtra(context,GoodListActivity.class,"categoryUuid",category.getUuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero cells until setCategories receives a non-null array.
        return categories != null ? categories.length : 0;
    }

    public void setCategories(CategoryModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    private class CategoryThirdViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImage;
        private TextView nameText;

        CategoryThirdViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_category_third);
            nameText = itemView.findViewById(R.id.tv_category_third);
        }
    }
}
