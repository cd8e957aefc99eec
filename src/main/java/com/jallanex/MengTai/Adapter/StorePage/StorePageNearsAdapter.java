/*
 * Lists the stores of a single nearby-stores response, one row per entry in its results array,
 * without accumulating pages. onCreateViewHolder and onBindViewHolder only delegate to the public
 * createGuessLikeHolder and bindGuessLikeHolder, which inflate the store row layout and fill it
 * from the response. getItemCount and the binder read the same array, so the response held at that
 * moment decides both the count and the rows.
 */
package com.jallanex.MengTai.Adapter.StorePage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeNearsResponse;
import com.jallanex.MengTai.Model.StorePage.StorePageHomeStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.ViewHolder.StorePage.StorePageGuessLikeViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class StorePageNearsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced whole by setNearsResponse; results are never appended.
     */
    private StorePageHomeNearsResponse nearsResponse;

    public StorePageNearsAdapter(Context context, StorePageHomeNearsResponse nearsResponse) {
        this.context = context;
        this.nearsResponse = nearsResponse;
    }

    /**
     * Calls no notify method, so the new rows appear only once the caller triggers a refresh.
     */
    public void setNearsResponse(StorePageHomeNearsResponse nearsResponse) {
        this.nearsResponse = nearsResponse;
    }

    /**
     * viewType is unused because every row has the same layout.
     */
    public StorePageGuessLikeViewHolder createGuessLikeHolder(ViewGroup parent, int viewType) {
        return new StorePageGuessLikeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_page_guess_like, parent, false));
    }

    public void bindGuessLikeHolder(StorePageGuessLikeViewHolder holder, int position) {
        if (nearsResponse.getData() != null) {
            if (nearsResponse != null) {
                // The position indexes the results array directly, within the bounds that
                // getItemCount reported from that same array.
                final StorePageHomeStoreModel storeModel = nearsResponse.getData().getResults()[position];

                holder.getNameText().setText(storeModel.getStoreName());
                try {
                    // A non-numeric or null score resets the rating bar to zero.
                    holder.getRatingBar().setRating(Float.parseFloat(storeModel.getScore()));
                } catch (NumberFormatException | NullPointerException e) {
                    holder.getRatingBar().setRating(0);
                }

                // A null or empty distance shows the trading area name followed by 0km.
                if (storeModel.getDistance() != null && storeModel.getDistance().length() > 0) {
                    holder.getLocationText().setText(storeModel.getTradingAreaName() + storeModel.getDistance());
                } else {
                    holder.getLocationText().setText(storeModel.getTradingAreaName() + "0km");
                }
                if ("1".equals(storeModel.getSalePay())) {
                    holder.getSalePayView().setVisibility(View.VISIBLE);
                } else {
                    holder.getSalePayView().setVisibility(View.GONE);
                }
                // The full group name is shown as is, with no splitting on semicolons.
                if (storeModel.getGroupName() != null && storeModel.getGroupName().length() > 0) {
                    holder.getGroupLayout().setVisibility(View.VISIBLE);
                    holder.getGroupText().setText(storeModel.getGroupName());
                } else {
                    holder.getGroupLayout().setVisibility(View.GONE);
                }
                holder.getCategoryText().setText(storeModel.getCategoryName());
                holder.getPriceText().setText("¥" + storeModel.getConsumption() + "/人");

                holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StorePageDetailActivity.start(context, storeModel.getStoreUuid());
                    }
                });

                // A null or empty logo path falls back to the default category icon; otherwise the
                // path is appended to ApiEndpoints.EDITOR_FILE_URL.
                if (storeModel.getShopLogo() != null && storeModel.getShopLogo().length() > 0) {
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + storeModel.getShopLogo()).into(holder.getLogoImage());
                } else {
                    Glide.with(context).load((String) null).placeholder(R.mipmap.ico_default_category).into(holder.getLogoImage());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGuessLikeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGuessLikeHolder((StorePageGuessLikeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns zero when the response, its data or its results are null; for example, a
        // response with data but null results shows an empty list.
        return nearsResponse != null && nearsResponse.getData() != null && nearsResponse.getData().getResults() != null ? nearsResponse.getData().getResults().length : 0;
    }

}
