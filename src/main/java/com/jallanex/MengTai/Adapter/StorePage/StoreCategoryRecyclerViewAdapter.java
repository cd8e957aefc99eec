/*
 * Shows a store's product categories as a list of tappable rows, each with a name and an icon.
 * setCategories installs the list and redraws everything; until it is called getItemCount reports
 * zero, so no row is bound before data arrives. Each row is inflated from the category item
 * layout, its views are bound through ButterKnife, and it is filled from the model at its
 * position. Tapping a row opens the category screen for that category's name and uuid.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.jallanex.MengTai.Model.StorePage.StorePageHomeCateModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageCategoryActivity;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.List;

/**
 * 店铺商品分类
 */


public class StoreCategoryRecyclerViewAdapter extends RecyclerView.Adapter {


    Context context;

    /**
     * Stays null until setCategories is called; the adapter keeps the caller's list rather than a
     * copy of it.
     */
    private List<StorePageHomeCateModel> categories;

    public StoreCategoryRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((GuessLikeRecyclerViewAdapterViewHolder) holder, i);
    }

    @NonNull
    public GuessLikeRecyclerViewAdapterViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_store_page_category, parent, false);
        GuessLikeRecyclerViewAdapterViewHolder holder = new GuessLikeRecyclerViewAdapterViewHolder(v);
        return holder;
    }

    public void bindHolder(@NonNull GuessLikeRecyclerViewAdapterViewHolder holder, int position) {

        // The position is always below getItemCount, so when this runs the list is non-null and
        // the index is in range.
        final StorePageHomeCateModel model = categories.get(position);
        holder.tv_nav_list_item.setText(model.getNavName());
        if(model.getNavImage()!=null&&model.getNavImage().length()>0) {
            // The stored image path is appended to the editor file base URL, and the loading
            // drawable is shown while the download runs.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL+model.getNavImage()).placeholder(R.drawable.loading).into(holder.iv_nav_list_item);
        }else{
            // Clearing cancels any Glide request still running for a recycled view, so a late
            // image cannot overwrite the fallback icon set next.
            Glide.clear(holder.iv_nav_list_item);
            holder.iv_nav_list_item.setImageResource(R.mipmap.ico_delicious);//默认图片
        }
        // A new listener is created on every bind so that a recycled row opens the category it
        // currently shows, not the one it showed before.
        holder.ll_nav_list_item.setOnClickListener(new CategoryClickListener(this, model));

    }

    @Override
    public int getItemCount() {

        // Zero rows while no list has been set, which keeps onBindViewHolder from reading a null
        // list.
        return categories == null ? 0 : categories.size();
    }

    public void setCategories(List<StorePageHomeCateModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }


    class GuessLikeRecyclerViewAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_nav_list_item)
        public ImageView iv_nav_list_item;
        @BindView(R.id.tv_nav_list_item)
        public TextView tv_nav_list_item;
        @BindView(R.id.ll_nav_list_item)
        public LinearLayout ll_nav_list_item;

        public GuessLikeRecyclerViewAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class CategoryClickListener implements View.OnClickListener {
        final StoreCategoryRecyclerViewAdapter adapter;
        final StorePageHomeCateModel model;

        CategoryClickListener(StoreCategoryRecyclerViewAdapter adapter, StorePageHomeCateModel model) {
            this.adapter = adapter;
            this.model = model;
        }

        @Override
        @com.e.a.c
        public void onClick(View v) {
            StorePageCategoryActivity.start(adapter.context, model.getNavName(), model.getCategoryUuid());
        }
    }
}
