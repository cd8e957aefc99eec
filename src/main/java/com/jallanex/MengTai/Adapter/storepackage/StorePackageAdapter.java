/*
 * Lists package groups from a response, showing each group's name, price range, image and sales
 * count. The row count is capped by visibleCount when there are more than two results. Tapping a
 * row's detail view opens GoodDetailActivity with the O2O type and that group's uuid.
 */
package com.jallanex.MengTai.Adapter.storepackage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageModel;
import com.jallanex.MengTai.Model.StorePage.StorePageDetailPackageResponse;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.DoorStore.StorePackageDetailViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class StorePackageAdapter extends RecyclerView.Adapter {

    /**
     * Number of rows shown when there are more than two results.
     */
    private int visibleCount = 2;
    private StorePageDetailPackageResponse response;
    private Context context;

    public StorePackageAdapter(Context context, StorePageDetailPackageResponse response) {
        this.context = context;
        this.response = response;
    }

    public void setResponse(StorePageDetailPackageResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the list keeps its old row count until the caller refreshes it.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    @Override
    public int getItemCount() {
        // Example: 5 results with visibleCount 2 give 2 rows, and setVisibleCount(5) gives 5; 1 or
        // 2 results are always shown in full; a null or empty result array gives 0.
        return response != null && response.getResults() != null && response.getResults().length > 0 ? (response.getResults().length > 2 ? visibleCount : response.getResults().length) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Every row uses the same item layout whatever the view type.
     */
    public StorePackageDetailViewHolder createHolder(ViewGroup parent, int viewType) {

        StorePackageDetailViewHolder holder = new StorePackageDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_package, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StorePackageDetailViewHolder) holder, position);
    }

    /**
     * Looks up results by position, so position must be below the results length.
     */
    public void bindHolder(StorePackageDetailViewHolder holder, int position) {

        if (response != null) {

            final StorePageDetailPackageModel model = response.getResults()[position];

            holder.titleView().setText(model.getGroupName());
            // Example: min price 10 and group price 20 show as "¥ 10-20".
            holder.priceView().setText("¥ " + model.getGroupMinPrice() + "-" + model.getGroupPrice());
            // The image URL is the editor file base plus the key, and it is loaded only when the
            // key is non-empty.
            if (model.getImageKey() != null && model.getImageKey().length() > 0)
                Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getImageKey()).into(holder.imageView());
            holder.salesView().setText("已售" + model.getSaleNum());

            holder.detailView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the O2O type and this group's uuid as the extras "type" and "uuid".
                    NavigationUtil.startActivityWithTwoExtras(context, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_O2O, "uuid", model.getUuid());
                }
            });
        }
    }
}
