/*
 * Lists product models as cards with a rounded image, price, description and name, and opens a
 * detail screen for the tapped product. setProducts replaces the whole list and redraws. Each
 * card's click handler captures the model bound to it and passes its uuid in the intent extra
 * "item_uid".
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.DetailActivity;
import com.jallanex.MengTai.ViewHolder.product.ProductViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Never null: setProducts clears and refills this list instead of replacing it, and a null
     * argument leaves it empty.
     */
    private List<ProductsModel> products= new ArrayList<>();
    private Context context;


    public void setProducts(List<ProductsModel> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty; no placeholder row is shown in that case.
        return products.size()>0 ? products.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product,parent,false),true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ProductViewHolder, so every row takes this branch.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            final ProductsModel product = products.get(position);
            // The picture URL from getPic is loaded as given, with no base prefix, and drawn with
            // rounded corners of radius 15 and margin 0.
            com.bumptech.glide.Glide.with(context).load(product.getPic())
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context, 15, 0)})
                    .into(productViewHolder.getImageView());
            productViewHolder.getPriceView().setText(product.getPrice());
            productViewHolder.getDescView().setText(product.getDesc());
            productViewHolder.getNameView().setText(product.getName());

            //跳转页面
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = product.getUuid();
                    Intent intent= new Intent(context, DetailActivity.class);
                    intent.putExtra("item_uid",uuid);
                    context.startActivity(intent);
                }
            });
        }
    }

}
