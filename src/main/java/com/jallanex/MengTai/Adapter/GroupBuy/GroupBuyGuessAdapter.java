/*
 * Shows an array of products as cards, each with a square image, name, sales count and price, and
 * with the rating line hidden. A click on the cart icon hands the product to the caller's
 * ProductClickListener, while a click on the card opens GoodDetailActivity for that product.
 * setProducts replaces the array and rebinds every card. Each holder fixes its image size from the
 * screen width when it is created.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

public class GroupBuyGuessAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private ProductAppInteractiveModel[] products;
    private int imageSize;
    private ProductClickListener listener;

    public GroupBuyGuessAdapter(Context context, ProductClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Screen width minus 10dp, which each holder halves into a square image. For example, a
        // 1080px screen with 10dp = 30px gives 1050, so each image is 525px square.
        this.imageSize = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(10, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_add_group_guess, parent, false);
        return new GuessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessViewHolder guessHolder = (GuessViewHolder) holder;
        final ProductAppInteractiveModel product = products[position];
        // An empty image URL clears pending Glide work and shows the default picture, so a
        // recycled card never keeps an earlier product's image.
        if (!TextUtils.isEmpty(product.getImageUrl())) {
            Glide.with(this.context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + product.getImageUrl())
                    .placeholder(R.mipmap.ico_default_pic)
                    .into(guessHolder.image);
        } else {
            Glide.clear(guessHolder.image);
            guessHolder.image.setImageResource(R.mipmap.ico_default_pic);
        }
        guessHolder.nameText.setText(product.getName());
        guessHolder.ratingText.setVisibility(View.GONE);
        guessHolder.saleText.setText("销量:" + product.getSaleCount());
        guessHolder.priceText.setText("¥" + product.getPrice());
        // Listeners are set again on every bind so they capture the product at this position, not
        // the one a recycled holder showed before.
        guessHolder.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(product);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with TYPE_NORMAL plus the product's uuid and name as the
                // "type", "uuid" and "name" extras.
                NavigationUtil.startActivityWithThreeExtras(
                        context, GoodDetailActivity.class,
                        "type", GoodDetailActivity.TYPE_NORMAL,
                        "uuid", product.getUuid(),
                        "name", product.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return products != null ? products.length : 0;
    }

    public void setProducts(ProductAppInteractiveModel[] products) {
        this.products = products;
        notifyDataSetChanged();
    }

    private class GuessViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final ImageView cartIcon;
        private final TextView nameText;
        private final TextView ratingText;
        private final TextView saleText;
        private final TextView priceText;

        GuessViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_add_group_guess);
            cartIcon = (ImageView) itemView.findViewById(R.id.iv_add_group_guess_cart);
            nameText = (TextView) itemView.findViewById(R.id.tv_add_group_guess_name);
            ratingText = (TextView) itemView.findViewById(R.id.tv_add_group_guess_rating);
            saleText = (TextView) itemView.findViewById(R.id.tv_add_group_guess_sale);
            priceText = (TextView) itemView.findViewById(R.id.tv_add_group_guess_price);

            // This cast requires the image's parent in item_add_group_guess to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            layoutParams.height = imageSize / 2;
            layoutParams.width = imageSize / 2;
            image.setLayoutParams(layoutParams);
        }
    }

    /**
     * Receives cart-icon clicks only; card clicks are handled inside the adapter.
     */
    public interface ProductClickListener {
        void onProductClick(ProductAppInteractiveModel product);
    }
}
