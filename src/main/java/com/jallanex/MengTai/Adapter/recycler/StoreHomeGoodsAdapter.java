/*
 * Lists a store's goods either as full-width rows or as a grid, with every row using the same
 * layout at any one time. setViewType switches all rows and redraws, so onCreateViewHolder builds
 * holders of the new type. Each row opens the goods detail screen when tapped, and a tap on its
 * cart icon goes to an optional listener with the position and product. setProducts replaces the
 * goods, and appendProducts adds another page with a range insert.
 */
package com.jallanex.MengTai.Adapter.recycler;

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
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;
import com.jallanex.SDK.Utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;

public class StoreHomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values getItemViewType returns. setViewType should receive one of them, since
     * onCreateViewHolder builds a holder only for these two.
     */
    private static final int TYPE_LINEAR = 0;
    private static final int TYPE_GRID = 1;
    private Context context;
    private int viewType = TYPE_LINEAR;
    private ArrayList<ProductsModel> products;
    /**
     * Screen width minus 30dp (15dp on each side), computed once at construction. Grid images are
     * squares of half this width: a 1080px screen with 90px for the 30dp gives 990, and images of
     * 495 by 495.
     */
    private int contentWidth;
    private OnGoodsClickListener listener;

    /**
     * One span instance is shared by all price strings. It enlarges everything after the currency
     * sign to 1.2 times normal size.
     */
    private RelativeSizeSpan priceSpan = new RelativeSizeSpan(1.2f);

    public StoreHomeGoodsAdapter(Context context) {
        products = new ArrayList<>();
        this.context = context;
        contentWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(15 + 15, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_LINEAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_home_all_linear, parent, false);
            holder = new LinearHolder(view);
        } else if (viewType == TYPE_GRID) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_store_home_all_grid, parent, false);
            holder = new GridHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ProductsModel product = products.get(position);
        if (viewHolder instanceof LinearHolder) {

            LinearHolder linearHolder = (LinearHolder) viewHolder;
            // Without a picture, the local default goods image is still loaded through Glide, so
            // it replaces any remote load started earlier on this recycled view.
            if (TextUtils.isEmpty(product.getPic())) {
                com.bumptech.glide.Glide.with(context).load(R.mipmap.bg_default_good).into(linearHolder.image);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getPic()).into(linearHolder.image);
            }
            linearHolder.titleText.setText(product.getName());
            // The score is scaled by 20 and shown with two decimals, so 4.5 gives 好评率：90.00%. A
            // score of zero shows as 100.00 percent instead. Grid rows show no rate.
            double score = Double.parseDouble(product.getScore());
            if (score != 0) {
                linearHolder.rateText.setText("好评率：" + String.format("%.2f", MathUtils.multiply(score, 20)) + "%");
            } else {
                linearHolder.rateText.setText("好评率：100.00%");
            }
            SpannableString priceString = new SpannableString("¥" + product.getPrice());
            // The span runs from index 1 to the end, so in "¥12.50" the "12.50" is enlarged and
            // the ¥ sign stays at normal size.
            priceString.setSpan(priceSpan, 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            linearHolder.priceText.setText(priceString);
            // Shows getMount after the 已售 (sold) label.
            linearHolder.saleText.setText("已售 " + product.getMount());
            linearHolder.cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the bind-time value captured in the final parameter, and it
                        // is passed unchanged along with the product.
                        listener.onItemClick(v, position, product);
                    }
                }
            });
        } else if (viewHolder instanceof GridHolder) {
            GridHolder gridHolder = (GridHolder) viewHolder;
            if (TextUtils.isEmpty(product.getPic())) {
                com.bumptech.glide.Glide.with(context).load(R.mipmap.bg_default_good).into(gridHolder.image);
            } else {
                com.bumptech.glide.Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getPic()).into(gridHolder.image);
            }
            gridHolder.titleText.setText(product.getName());
            SpannableString priceString = new SpannableString("¥" + product.getPrice());
            priceString.setSpan(priceSpan, 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            gridHolder.priceText.setText(priceString);
            gridHolder.saleText.setText("已售 " + product.getMount());
            gridHolder.cartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, product);
                    }
                }
            });
        }
        // Set for both layouts. The detail screen receives TYPE_NORMAL under "type" and the
        // product's SKU number under "uuid".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                intent.putExtra("type", GoodDetailActivity.TYPE_NORMAL);
                intent.putExtra("uuid", product.getSkuNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so rows and grid cells are never mixed.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    private class LinearHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView titleText;
        private TextView priceText;
        private TextView saleText;
        private TextView rateText;
        private ImageView cartButton;

        LinearHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_store_all_linear);
            cartButton = (ImageView) itemView.findViewById(R.id.iv_store_all_linear_cart);
            titleText = (TextView) itemView.findViewById(R.id.tv_store_all_linear_title);
            saleText = (TextView) itemView.findViewById(R.id.tv_store_all_linear_sale);
            rateText = (TextView) itemView.findViewById(R.id.tv_store_all_linear_rate);
            priceText = (TextView) itemView.findViewById(R.id.tv_store_all_linear_price);
        }
    }

    private class GridHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView titleText;
        private TextView priceText;
        private TextView saleText;
        private ImageView cartButton;

        GridHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_store_all_grid);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // Makes each grid image a square half the content width on each side, using the layout
            // params from the inflated view.
            layoutParams.width = contentWidth / 2;
            layoutParams.height = contentWidth / 2;
            cartButton = (ImageView) itemView.findViewById(R.id.iv_store_all_grid_cart);
            titleText = (TextView) itemView.findViewById(R.id.tv_store_all_grid_title);
            priceText = (TextView) itemView.findViewById(R.id.tv_store_all_grid_price);
            saleText = (TextView) itemView.findViewById(R.id.tv_store_all_grid_sale);
        }
    }

    public void setProducts(ProductsModel[] products) {
        this.products.clear();
        notifyDataSetChanged();
        Collections.addAll(this.products, products);
        notifyDataSetChanged();
    }

    public void appendProducts(ProductsModel[] productModels) {
        int start = products.size();
        Collections.addAll(this.products, productModels);
        // Only the new range is announced: 20 existing plus 10 appended inserts positions 20 to
        // 29. This adapter has no placeholder row, so the same works when starting from empty.
        notifyItemRangeInserted(start, productModels.length);
    }

    public void setOnItemClickListener(OnGoodsClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnGoodsClickListener {

        void onItemClick(View view, int position, ProductsModel product);
    }
}
