/*
 * Shows one row per service product: a picture loaded with Glide and a single line of text
 * combining the product's fields. The product array is fixed at construction, and a null array
 * gives an empty list.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.Category.ServiceGoodProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * 服务商品信息适配器
 */
public class ServiceProductAdapter extends RecyclerView.Adapter {

    private Context context;
    private ServiceGoodProductModel[] products;

    public ServiceProductAdapter(Context context, ServiceGoodProductModel[] models) {
        this.context = context;
        this.products = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_product_info, parent, false);
        return new ServiceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServiceProductViewHolder viewHolder = (ServiceProductViewHolder) holder;
        ServiceGoodProductModel model = products[position];
        // The image address is EDITOR_FILE_URL with the product's image key appended. The default
        // picture is shown until the image loads.
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL +model.getImageKey()).placeholder(R.mipmap.ico_default_pic).into(viewHolder.imageView);
        // The fields are joined with spaces into one string. Example: name "A", number 2, unit
        // "kg", price 10 and description "x" give "A 2kg ¥10 x".
        StringBuilder builder = new StringBuilder();
        builder.append(model.getProductName()).append(" ")
                .append(model.getNumber()).append(model.getUnit())
                .append(" ¥").append(model.getSalePrice())
                .append(" ").append(model.getProductDesc());
        viewHolder.infoView.setText(builder.toString());
    }

    @Override
    public int getItemCount() {
        // A null array produces no rows instead of failing.
        return products != null ? products.length : 0;
    }

    private class ServiceProductViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageView;
        private final TextView infoView;

        public ServiceProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_service_product);
            infoView = itemView.findViewById(R.id.tv_service_product);
        }
    }
}
