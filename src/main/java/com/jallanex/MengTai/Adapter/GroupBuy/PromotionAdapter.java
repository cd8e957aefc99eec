/*
 * Shows a popup list of either product promotions or product protections, chosen by a mode fixed
 * when the adapter is built. Both kinds of data use the same row layout. Mode 1 reads the protect
 * array and hides the tag, and any other mode reads the promotion array and fills the tag with the
 * type text.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Category.PorductProtectModel;
import com.jallanex.MengTai.Model.Category.ProductPromotionModel;
import com.jallanex.MengTai.R;

public class PromotionAdapter extends RecyclerView.Adapter{

    private Context context;
    //1: protect models, otherwise promotions
    private int mode = 0;

    public PromotionAdapter(Context context){
        this.context = context;
    }

    public PromotionAdapter(Context context, int mode){
        this.context = context;
        this.mode = mode;
    }

    private ProductPromotionModel[] promotionModels;
    private PorductProtectModel[] protectModels;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_detail_promotion_pop, parent, false);
        return new PromotionHolder(view);
    }

    /**
     * Only shows up in mode 1, because getItemCount and binding read this array only in that mode.
     */
    public void setProtectModels(PorductProtectModel[] protectModels) {
        this.protectModels = protectModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PromotionHolder holder = (PromotionHolder) viewHolder;
        // The tag is only hidden in mode 1, and since the mode never changes, rows in the other
        // mode never have a hidden tag to restore.
        if (mode == 1){
            final PorductProtectModel model = protectModels[position];
            holder.tagView.setVisibility(View.GONE);
            holder.titleView.setText(model.getName());
        }else{
            final ProductPromotionModel model = promotionModels[position];
            holder.tagView.setText(model.getTypeStr());
            holder.titleView.setText(model.getName());
        }

    }

    /**
     * Only shows up when the mode is not 1; in mode 1 this array is ignored.
     */
    public void setPromotionModels(ProductPromotionModel[] promotionModels){
        this.promotionModels = promotionModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the array that belongs to the current mode, and a null array counts as 0
        // rows.
        if (mode == 1){
            return protectModels != null ? protectModels.length : 0;
        }else {
            return promotionModels != null ? promotionModels.length : 0;
        }
    }

    private class PromotionHolder extends RecyclerView.ViewHolder {

        private final TextView tagView;
        private final TextView titleView;

        PromotionHolder(View view) {
            super(view);
            tagView = view.findViewById(R.id.tv_good_detail_pop_promotion_tag);
            titleView = view.findViewById(R.id.tv_good_detail_pop_promotion_title);
        }
    }
}
