/*
 * Shows one goods group as a horizontal strip of product cards, capped at six, followed by a more
 * cell when the group has at least four products. The count and getItemViewType decide together
 * which position becomes the more cell. A tap on it opens MoreProductActivity with the category
 * name given at construction, and a tap on a product card opens GoodDetailActivity with its uuid.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.content.Intent;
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
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.TodayPickProductViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

public class TodayPickProductAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_MORE = 103;
    /**
     * Last created and last bound holders of each kind, overwritten on every call.
     */
    private RecyclerView.ViewHolder currentHolder;
    private Context context;
    private TodayPickProductViewHolder productHolder;
    private PickProductMoreViewHolder moreHolder;
    private ProductWindowInteractiveModel[] products;
    /**
     * Null when the one-argument constructor is used, and then passed as null to
     * MoreProductActivity.
     */
    private String categoryName;

    public TodayPickProductAdapter(Context context) {
        this.context = context;

    }

    public TodayPickProductAdapter(Context context, String categoryName) {
        this.context = context;
        this.categoryName = categoryName;
    }

    public void setProducts(ProductWindowInteractiveModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, which is 0 while products is null. Index 6
        // is the seventh and last slot when there are more than six products, so it becomes the
        // more cell; lower indexes return themselves as the view type.
        if (position < products.length) {
            return position == 6 ? VIEW_TYPE_MORE : position;
        }  else {
            // Reached only at position equal to the product count, which getItemCount yields for
            // four to six products, so the result is VIEW_TYPE_MORE; five products put it at
            // position 5.
            return products.length < 4 ? 104 : VIEW_TYPE_MORE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_MORE inflates the more layout; every other value, including the
        // per-position types, gets a product card.
        switch (viewType) {
            case VIEW_TYPE_MORE:
                currentHolder = new PickProductMoreViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_pick_load_more, parent, false));
                break;
            default:
                currentHolder = new TodayPickProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_shop_page_best_sellers_list, parent, false));
                break;
        }
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_MORE:
                moreHolder = (PickProductMoreViewHolder) holder;
                // The click handler is reattached on each bind, replacing the previous one.
                moreHolder.getMoreTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreProductActivity.start(context,categoryName);
                    }
                });
                break;
            default:
                productHolder = (TodayPickProductViewHolder) holder;
                if (products != null) {
                    // Products are indexed by position directly; more cells never reach this
                    // branch, so the index stays below the product count.
                    final ProductWindowInteractiveModel product = products[position];
                    productHolder.getNameView().setText(product.getName());
                    Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl()).into(productHolder.getImageView());
                    productHolder.getPriceView().setText("¥" + product.getPrice());
                    productHolder.getSaleCountView().setText("销量" + product.getSaleCount());

                    productHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, GoodDetailActivity.class);
                            intent.putExtra("uuid",product.getUuid());
                            context.startActivity(intent);

                        }
                    });
        }
        break;
        }
    }

    @Override
    public int getItemCount() {
        // Fewer than four products show all of them without a more cell (3 gives 3). Four to six
        // add one more cell (5 gives 6). More than six show six plus the more cell (10 gives 7).
        return products != null ? (products.length < 4 ? products.length : products.length > 6 ? 6 + 1 : products.length + 1) : 0;
    }

    public class PickProductMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pick_more)
        TextView tv_pick_more;

        public PickProductMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getMoreTextView() {
            return tv_pick_more;
        }
    }
}
