/*
 * Shows an array of navigation entries as RecyclerView rows, each with a name, an image loaded
 * through Glide and a click action. setItems swaps the array and asks the list to redraw.
 * getItemCount and onBindViewHolder read that same array, so its length decides how many rows are
 * bound. Every row uses one layout, and the adapter reaches its views through the holder's getters
 * after ButterKnife fills them.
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

public class FeatureListCateAdapter extends RecyclerView.Adapter<FeatureListCateAdapter.FeatureListCateItemViewHolder> {
    private Context context;
    private String title;
    private NavigationInteractiveModel[] items;

    public FeatureListCateAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * The array is kept by reference without copying, and a null array yields zero rows.
     */
    public void setItems(NavigationInteractiveModel[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public FeatureListCateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeatureListCateItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_nav_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FeatureListCateItemViewHolder holder, int position) {
        if (items != null) {
            // The entry is captured at bind time, so a click acts on the entry this row showed
            // when it was bound, even if setItems later replaces the array.
            final NavigationInteractiveModel item = items[position];
            holder.getTvNavListItem().setText(item.getNavName());
            // Image paths are relative and get the editor file base URL as a prefix before Glide
            // loads them into the row.
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + item.getImgUrl()).into(holder.getIvNavListItem());

            holder.getLlNavListItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole row container is the click target, and it passes the entry's
                    // action type to ActionClickUtil together with the adapter's context.
                    ActionClickUtil.handleActionUrl(context, item.getActionType());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }


    public class FeatureListCateItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nav_list_item)
        TextView tv_nav_list_item;
        @BindView(R.id.iv_nav_list_item)
        ImageView iv_nav_list_item;
        @BindView(R.id.ll_nav_list_item)
        LinearLayout ll_nav_list_item;


        public FeatureListCateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ImageView getIvNavListItem() {
            return iv_nav_list_item;
        }

        public LinearLayout getLlNavListItem() {
            return ll_nav_list_item;
        }

        public TextView getTvNavListItem() {
            return tv_nav_list_item;
        }
    }

}
