/*
 * Shows recommended products in a RecyclerView, each row with an image, name, sales count and
 * price, backed by an internal list that setProducts replaces and appendProducts extends. Binding
 * wires two click paths: the cart icon hands the row's product to the OnCartClickListener given to
 * the constructor, and the rest of the row opens GoodDetailActivity with the product's SKU number
 * and name. The constructor computes the image size once from the screen width, and each view
 * holder applies it as a square.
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
import com.jallanex.MengTai.Model.Category.AddGroupLikeProductModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * 推荐商品适配器
 */
public class AddGroupLikeProductAdapter extends RecyclerView.Adapter {

    /**
     * Screen width minus 10dp, in pixels; each holder uses half of it as the image side. Example:
     * a 1080px screen at density 3 gives 1080 − 30 = 1050, so the image is 525×525.
     */
    private int itemSize;
    private Context context;
    private ArrayList<AddGroupLikeProductModel> models = new ArrayList<>();
    private OnCartClickListener listener;

    public AddGroupLikeProductAdapter(Context context, OnCartClickListener listener) {
        this.context = context;
        this.listener = listener;
        int screenWidth = DensityUtils.getScreenWidth(context);
        int margin = DensityUtils.dp2px(10, context);
        itemSize = screenWidth - margin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_group_guess, parent, false);
        return new GuessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuessViewHolder guessViewHolder = (GuessViewHolder) holder;
        // Final so that both click listeners below capture the product bound at this position.
        final AddGroupLikeProductModel product = models.get(position);
        if (!TextUtils.isEmpty(product.getImageKey())) {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getImageKey()).placeholder(R.mipmap.ico_default_pic).into(guessViewHolder.image);
        } else {
            // Clearing first cancels any load still pending from the row's previous product, so a
            // late image cannot replace the default picture.
            Glide.clear(guessViewHolder.image);
            guessViewHolder.image.setImageResource(R.mipmap.ico_default_pic);
        }
        guessViewHolder.nameText.setText(product.getProductName());
        // The rating line is always hidden in this list.
        guessViewHolder.ratingText.setVisibility(View.GONE);
        guessViewHolder.salesText.setText("销量:" + product.getSaleCountNum());
        guessViewHolder.priceText.setText("¥" + product.getSalePrice());
        guessViewHolder.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter needs a non-null
                // listener whenever the cart icon can be tapped.
                listener.onCartClick(product);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page receives three extras: "type" as TYPE_NORMAL, "uuid" as the
                // product's SKU number and "name" as its display name.
                NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_NORMAL, "uuid", product.getSkuNo(), "name", product.getProductName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Replaces all rows with the array's elements and redraws the whole list; a null array makes
     * Collections.addAll throw.
     */
    public void setProducts(AddGroupLikeProductModel[] addGroupLikeProductModel) {
        models.clear();
        Collections.addAll(models, addGroupLikeProductModel);
        notifyDataSetChanged();
    }

    /**
     * Adds the array's elements after the existing rows and redraws the whole list rather than
     * only the new range.
     */
    public void appendProducts(AddGroupLikeProductModel[] addGroupLikeProductModel) {
        Collections.addAll(models, addGroupLikeProductModel);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once so that binding only sets their content.
     */
    private class GuessViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final ImageView cartIcon;
        private final TextView nameText;
        private final TextView ratingText;
        private final TextView salesText;
        private final TextView priceText;

        GuessViewHolder(View itemView) {
            super(itemView);

            /* ========== 初始化界面 =========== */

            image = itemView.findViewById(R.id.iv_add_group_guess);
            cartIcon = itemView.findViewById(R.id.iv_add_group_guess_cart);
            nameText = itemView.findViewById(R.id.tv_add_group_guess_name);
            ratingText = itemView.findViewById(R.id.tv_add_group_guess_rating);
            salesText = itemView.findViewById(R.id.tv_add_group_guess_sale);
            priceText = itemView.findViewById(R.id.tv_add_group_guess_price);

            /* ========== 处理图片大小 =========== */

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            // The cast above requires the image's parent in item_add_group_guess to be a
            // RelativeLayout; both sides are set to half of itemSize.
            layoutParams.height = itemSize / 2;
            layoutParams.width = itemSize / 2;
            image.setLayoutParams(layoutParams);
        }
    }

    /**
     * Implemented by the screen that owns the list to act on a cart tap for one product.
     */
    public interface OnCartClickListener {
        void onCartClick(AddGroupLikeProductModel product);
    }
}
