/*
 * Lays out a product window as a short list: product rows, followed by one load-more row when
 * there are at least four products, which opens MoreProductActivity for categoryId. getItemCount
 * decides how many rows exist, and getItemViewType maps each position to a product type or the
 * load-more type. onCreateViewHolder and onBindViewHolder both switch on that type, so the cast in
 * bind relies on the same type being computed for the same position. setProducts has to run before
 * the list is laid out, because getItemViewType reads products.length.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.ProductWindowInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.MoreProductActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.TodayPickProductViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class FeatureListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the load-more row. Product rows take their position as their type, which stays
     * below this value because getItemCount allows at most seven rows.
     */
    public static final int LOAD_MORE_VIEW_TYPE = 103;
    private Context context;
    /**
     * Holds the last holder created by onCreateViewHolder. productHolder and moreHolder likewise
     * keep the last holder bound of each kind, so all three only mirror the most recent call.
     */
    private RecyclerView.ViewHolder holder;
    private TodayPickProductViewHolder productHolder;
    private FeatureItemMoreViewHolder moreHolder;
    private ProductWindowInteractiveModel[] products;
    /**
     * This is null when the one-argument constructor is used, and it is passed unchanged to
     * MoreProductActivity.start.
     */
    private String categoryId;

    public FeatureListItemAdapter(Context context) {
        this.context = context;
    }

    public FeatureListItemAdapter(Context context, String categoryId) {
        this.context = context;
        this.categoryId = categoryId;
    }

    public void setProducts(ProductWindowInteractiveModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Product rows use their position as view type; the seventh row and the row after the last product load more
        int type = position;
        // Example with 9 products: positions 0 to 5 keep their own numbers, and position 6 is
        // below the length but becomes load-more, so the seventh product is not bound. With 5
        // products, position 5 is past the end and, since 5 is at least four, also becomes
        // load-more.
        if (position < products.length) {
            if (position == 6) {
                type = LOAD_MORE_VIEW_TYPE;
            }
        } else {
            if (products.length < 4) {
                type = 104;
            } else {
                type = LOAD_MORE_VIEW_TYPE;
            }
        }
        return type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOAD_MORE_VIEW_TYPE:
                holder = new FeatureItemMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pick_load_more, parent, false));
                break;
            default:
                holder = new TodayPickProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_page_best_sellers_list, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current products. It matches the value
        // onCreateViewHolder received for this position as long as products has not changed since
        // then.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case LOAD_MORE_VIEW_TYPE:
                moreHolder = (FeatureItemMoreViewHolder) holder;
                moreHolder.getTvPickMore().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MoreProductActivity.start(context, categoryId);
                    }
                });
                break;
            default:
                productHolder = (TodayPickProductViewHolder) holder;
                if (products != null) {
                    final ProductWindowInteractiveModel product = products[position];
                    productHolder.getTvName().setText(product.getName());
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl()).into(productHolder.getIvProduct());
                    // The price is shown after a currency sign, and the sale count after a sales
                    // label.
                    productHolder.getTvPrice().setText("¥" + product.getPrice());
                    productHolder.getTvSaleCount().setText("销量" + product.getSaleCount());
                    productHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the product detail screen, passing the product's uuid and name
                            // as extras under the keys uuid and name.
                            NavigationUtil.startActivityWithTwoExtras(context, GoodDetailActivity.class, "uuid", product.getUuid(), "name", product.getName());
                        }
                    });
                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        // Fewer than four products show no load-more row; otherwise at most six products are followed by it
        int num = 0;
        if (products != null) {
            if (products.length < 4) {
                num = products.length;
            } else if (products.length > 6) {
                num = 7;
            } else {
                num = products.length + 1;
            }
        }
        return num;
    }

    public class FeatureItemMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pick_more)
        TextView tv_pick_more;


        public FeatureItemMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvPickMore() {
            return tv_pick_more;
        }
    }
}
