/*
 * Fills a grid with navigation entries, each cell showing an image and a name and running the
 * entry's action when tapped. setNavigationItems replaces the array and redraws, and the count is
 * 0 until an array is set. The RecyclerView callbacks delegate to createNavHolder and
 * bindNavHolder, which hold the actual inflate and bind logic.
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
import com.jallanex.MengTai.Model.ShopPage.NavigationInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.ActionClickUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

public class TodayPickCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private NavigationInteractiveModel[] navigationItems;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createNavHolder is the only place holders are made.
        bindNavHolder((TodayPickNavViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every cell uses the same layout.
        return createNavHolder(parent, viewType);
    }

    public TodayPickCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replacing the array redraws every cell; passing null empties the grid.
     */
    public void setNavigationItems(NavigationInteractiveModel[] navigationItems) {
        this.navigationItems = navigationItems;
        notifyDataSetChanged();
    }

    public TodayPickNavViewHolder createNavHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_page_nav_list, parent, false);
        return new TodayPickNavViewHolder(itemView);
    }

    public void bindNavHolder(TodayPickNavViewHolder holder, int position) {
        // Binds nothing while no array is set; bound positions index it directly.
        if (navigationItems != null) {
            final NavigationInteractiveModel navigation = navigationItems[position];
            // Image paths are appended to EDITOR_FILE_URL.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + navigation.getImgUrl()).into(holder.getImageView());
            holder.getTextView().setText(navigation.getNavName());
            // The tap target is the whole cell layout, and the captured entry's action type is
            // passed to ActionClickUtil.
            holder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionClickUtil.handleActionUrl(context, navigation.getActionType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return navigationItems != null ? navigationItems.length : 0;
    }


    /**
     * Holder whose three fields ButterKnife fills by id; the getters expose them to bindNavHolder.
     */
    public class TodayPickNavViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nav_list_item)
        TextView tv_nav_list_item;

        @BindView(R.id.iv_nav_list_item)
        ImageView iv_nav_list_item;

        @BindView(R.id.ll_nav_list_item)
        LinearLayout ll_nav_list_item;

        public TodayPickNavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public LinearLayout getLinearLayout() {
            return ll_nav_list_item;
        }

        public ImageView getImageView() {
            return iv_nav_list_item;
        }

        public TextView getTextView() {
            return tv_nav_list_item;
        }
    }
}
