/*
 * Shows at most eight categories as rows with a name and an icon, and tapping a row opens
 * FightSearchActivity with that category's uuid. setCategories replaces the array and redraws.
 * Because getItemCount caps the row count, entries past the eighth are never bound. Rows reuse the
 * navigation list layout and its three views.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.FightSearchActivity;
import com.jallanex.SDK.Config.ApiEndpoints;

public class FightGroupCategoryAdapter extends RecyclerView.Adapter<FightGroupCategoryAdapter.FightGroupCategoryListViewHolder> {

    private Context context;
    private FightGroupsCateModel[] categories;

    public FightGroupCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(FightGroupsCateModel[] categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public FightGroupCategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FightGroupCategoryListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_nav_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FightGroupCategoryListViewHolder holder, final int position) {
        if (categories != null) {
            holder.getTvNavListItem().setText(categories[position].getCategoryName());
            // The icon path is joined to the editor file base URL before Glide loads it.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + categories[position].getIcon()).into(holder.getIvNavListItem());
        }

        // The listener is attached on every bind and keeps only position. The category is looked
        // up in the current array when the row is clicked, so a later setCategories changes which
        // uuid a row that is still bound passes.
        holder.getLlNavListItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FightSearchActivity.start(context, categories[position].getCategoryUuid());
            }
        });

    }

    @Override
    public int getItemCount() {
        int num = 0;
        if (categories != null) {
            // Example: 12 categories give 8 rows, 5 give 5, and a null array gives 0.
            num = categories.length < 8 ? categories.length : 8;
        }
        return num;
    }


    public class FightGroupCategoryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nav_list_item)
        TextView tv_nav_list_item;
        @BindView(R.id.iv_nav_list_item)
        ImageView iv_nav_list_item;
        @BindView(R.id.ll_nav_list_item)
        LinearLayout ll_nav_list_item;


        public FightGroupCategoryListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public LinearLayout getLlNavListItem() {
            return ll_nav_list_item;
        }

        public ImageView getIvNavListItem() {
            return iv_nav_list_item;
        }

        public TextView getTvNavListItem() {
            return tv_nav_list_item;
        }
    }
}
