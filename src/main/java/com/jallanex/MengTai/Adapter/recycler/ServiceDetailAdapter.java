/*
 * Lists the products of a service as rows showing name, quantity with unit, and price, followed by
 * one extra centered row with a fixed label. Tapping that extra row opens
 * ServiceProductInfoActivity with the whole product array. setProducts stores the array without
 * refreshing, so the caller must notify the adapter afterwards.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Category.ServiceGoodProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.SearchPage.Activity.ServiceProductInfoActivity;

/**
 * 商品服务适配器
 */
public class ServiceDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private ServiceGoodProductModel[] products;

    public ServiceDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_detail_content, parent, false);
        return new ServiceDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceDetailViewHolder viewHolder = (ServiceDetailViewHolder) holder;
        // Positions below products.length are product rows, and the one position equal to it is
        // the trailing details row. Example: three products give four rows, and position 3 is the
        // details row.
        if (position < products.length) {
            ServiceGoodProductModel model = products[position];
            viewHolder.nameView.setText(model.getProductName());
            // Gravity, click listener and clickability are reset here because a holder recycled
            // from the details row would otherwise keep its centered text and its click handler.
            viewHolder.nameView.setGravity(Gravity.LEFT);
            viewHolder.nameView.setOnClickListener(null);
            viewHolder.nameView.setClickable(false);
            viewHolder.numView.setVisibility(View.VISIBLE);
            // The quantity is followed directly by its unit, and the price gets a "¥" prefix.
            viewHolder.numView.setText(model.getNumber() + model.getUnit());
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.priceView.setText("¥" + model.getSalePrice());
        } else {
            viewHolder.numView.setVisibility(View.GONE);
            viewHolder.priceView.setVisibility(View.GONE);
            viewHolder.nameView.setGravity(Gravity.CENTER);
            viewHolder.nameView.setText("图文详情");
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ServiceProductInfoActivity.class);
                    // The whole array is sent under the extra key "models", so the opened screen
                    // receives every product, not only the tapped row.
                    intent.putExtra("models", products);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Without products there are no rows at all, not even the details row. Otherwise there is
        // one extra row.
        return products != null && products.length > 0 ? products.length + 1 : 0;
    }

    private class ServiceDetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView numView;
        private final TextView priceView;

        public ServiceDetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_service_detail_content_title);
            numView = itemView.findViewById(R.id.tv_service_detail_content_num);
            priceView = itemView.findViewById(R.id.tv_service_detail_content_price);

        }
    }

    /**
     * This does not notify, so the caller has to refresh the adapter after setting new products.
     */
    public void setProducts(ServiceGoodProductModel[] models){
        this.products = models;
    }
}
