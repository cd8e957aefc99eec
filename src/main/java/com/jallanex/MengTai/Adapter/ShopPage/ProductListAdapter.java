/*
 * Shows searched products either as a linear list or as a two-column grid, with a single
 * placeholder row while there is nothing to show. The mode comes from setViewType and the data
 * from setProducts or addProducts. getItemViewType returns the empty type whenever isEmpty is set
 * and the current mode otherwise, and onCreateViewHolder picks the layout and holder class from
 * that type. Binding fills image, name, price with an enlarged span and sales count. The cart icon
 * reports the product to the OnCartClickListener, and a tap on the row opens GoodDetailActivity
 * for the product's SKU number.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.ProductsModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @Description:商品列表适配器
 */
public class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * These values double as view types, so changing the mode through setViewType makes
     * RecyclerView create holders of the other class.
     */
    public static final int VIEW_TYPE_LINEAR = 0;
    public static final int VIEW_TYPE_GRID = 1;
    public static final int VIEW_TYPE_EMPTY = 2;
    // UI View and Layout
    private Context context;
    /**
     * Called from every cart tap without a null check.
     */
    private final OnCartClickListener listener;
    /**
     * Screen width minus 30 dp. GridViewHolder sizes its square image to half of this.
     */
    private int itemWidth;

    // View Type
    private int viewType = VIEW_TYPE_LINEAR;
    /**
     * True from construction until setProducts receives a non-empty array, so a new adapter shows
     * only the empty row.
     */
    private boolean isEmpty = true;

    // Adapter Data Source
    private RelativeSizeSpan priceSpan = new RelativeSizeSpan(1.2f);
    private ArrayList<ProductsModel> products = new ArrayList<>();

    public ProductListAdapter(Context context, OnCartClickListener listener) {
        this.context = context;
        this.listener = listener;
        // If the screen is 1080 px wide and dip2px(30) gives 90 px, itemWidth is 990 and each grid
        // image becomes 495 by 495.
        itemWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(30, context);
    }

    /**
     * 创建不同的viewholder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_LINEAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_home_all_linear, parent, false);
            viewHolder = new LinearViewHolder(view);
        } else if (viewType == VIEW_TYPE_GRID) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_home_all_grid, parent, false);
            viewHolder = new GridViewHolder(view);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_list, parent, false);
            viewHolder = new EmptyViewHolder2(view);
        }
        return viewHolder;
    }

    /**
     * 根据viewtype绑定不同的viewholder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, not by position. The empty holder binds no product
        // data, so products.get is never called for the single row shown when the list is empty.
        if (holder instanceof LinearViewHolder) {
            final ProductsModel product = products.get(position);
            LinearViewHolder linearViewHolder = (LinearViewHolder) holder;

            // An empty pic path loads the bundled default image. Otherwise the path is prefixed
            // with the file URL, and the same default image serves as a placeholder while loading.
            if (TextUtils.isEmpty(product.getPic())) {
                com.bumptech.glide.Glide.with(context).load(R.mipmap.ico_default_category).into(linearViewHolder.imageView);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getPic())
                        .placeholder(R.mipmap.ico_default_category).into(linearViewHolder.imageView);
            }

            linearViewHolder.titleView.setText(product.getName());

            // parseDouble throws if the score is null or not numeric text, so the server must send
            // a number here. A score of exactly zero leaves the rate text empty.
            double draw = Double.parseDouble(product.getScore());
            if (draw != 0) {
                linearViewHolder.rateView.setText("" + String.format("",
                        MathUtils.multiply(draw, 20)) + "%");
            } else {
                linearViewHolder.rateView.setText("");
            }

            SpannableString priceSpanner = new SpannableString("" + product.getPrice());
            // The span runs from index 1 to the end. For a price of 12.5 the text "12.5" keeps "1"
            // at normal size and shows "2.5" at 1.2 times.
            priceSpanner.setSpan(priceSpan, 1, priceSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linearViewHolder.priceView.setText(priceSpanner);
            linearViewHolder.saleView.setText("" + product.getMount());

            linearViewHolder.cartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCartClick(product);
                }
            });
            linearViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                    // The product's SKU number, not a uuid field, is sent under the "uuid" extra.
                    intent.putExtra("uuid", product.getSkuNo());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof GridViewHolder) {
            final ProductsModel product = products.get(position);
            GridViewHolder gridViewHolder = (GridViewHolder) holder;

            if (TextUtils.isEmpty(product.getPic())) {
                com.bumptech.glide.Glide.with(context).load(R.mipmap.ico_default_category).into(gridViewHolder.imageView);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getPic())
                        .placeholder(R.mipmap.ico_default_category).into(gridViewHolder.imageView);
            }
            gridViewHolder.titleView.setText(product.getName());
            SpannableString priceSpanner = new SpannableString("" + product.getPrice());
            priceSpanner.setSpan(priceSpan, 1, priceSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gridViewHolder.priceView.setText(priceSpanner);
            gridViewHolder.saleView.setText("" + product.getMount());

            gridViewHolder.cartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCartClick(product);
                }
            });
            gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same screen as the linear tap, but through the helper, which also
                    // passes the product name as a third extra.
                    NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,
                            "type", GoodDetailActivity.TYPE_NORMAL, "uuid", product.getSkuNo(), "name", product.getName());
                }
            });
        } else if (holder instanceof EmptyViewHolder2) {
            // A no-op listener makes the empty row clickable, so taps on it are consumed and do
            // nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row is reported while empty, so the placeholder fills the list instead of
        // leaving it blank.
        return isEmpty ? 1 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty ? VIEW_TYPE_EMPTY : viewType;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and recomputes isEmpty, so an empty array switches the adapter to
     * the placeholder row.
     */
    public void setProducts(ProductsModel[] products) {
        this.products.clear();
        Collections.addAll(this.products, products);
        isEmpty = this.products.size() == 0;
        notifyDataSetChanged();
    }

    /**
     * Appends without touching isEmpty, so items added while the adapter is empty stay behind the
     * placeholder until setProducts is called with data.
     */
    public void addProducts(ProductsModel[] products) {
        Collections.addAll(this.products, products);
        notifyDataSetChanged();
    }

    private class LinearViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, cartView;
        private TextView titleView, rateView, priceView, saleView;

        LinearViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_store_all_linear);
            cartView = (ImageView) view.findViewById(R.id.iv_store_all_linear_cart);
            titleView = (TextView) view.findViewById(R.id.tv_store_all_linear_title);
            saleView = (TextView) view.findViewById(R.id.tv_store_all_linear_sale);
            rateView = (TextView) view.findViewById(R.id.tv_store_all_linear_rate);
            priceView = (TextView) view.findViewById(R.id.tv_store_all_linear_price);
        }
    }


    private class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, cartView;
        private TextView titleView, priceView, saleView;

        GridViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_store_all_grid);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Both sides use itemWidth / 2, which makes the grid image a square.
            params.width = itemWidth / 2;
            params.height = itemWidth / 2;
            cartView = (ImageView) view.findViewById(R.id.iv_store_all_grid_cart);
            titleView = (TextView) view.findViewById(R.id.tv_store_all_grid_title);
            priceView = (TextView) view.findViewById(R.id.tv_store_all_grid_price);
            saleView = (TextView) view.findViewById(R.id.tv_store_all_grid_sale);
        }
    }

    private class EmptyViewHolder2 extends RecyclerView.ViewHolder {
        EmptyViewHolder2(View view) {
            super(view);
            ImageView emptyIcon = (ImageView) view.findViewById(R.id.iv_empty_list);
        }
    }

    public interface OnCartClickListener {
        void onCartClick(ProductsModel product);
    }
}
