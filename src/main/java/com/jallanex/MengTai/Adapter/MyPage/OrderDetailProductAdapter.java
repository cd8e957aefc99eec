/*
 * Lists the products of one order, each with an image, title, spec line, promotion price and buy
 * count, and opens the product's detail screen on tap. The adapter starts with no data. setData
 * supplies both the product array and a display mode string, then redraws the whole list.
 * onBindViewHolder reads both fields for every row, and the display mode decides whether the title
 * is plain text or first passed through ProductTagUtil.setTagIcon.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanex.MengTai.Model.Mine.OrderDetailModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.Utils.ProductTagUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

public class OrderDetailProductAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setData runs; getItemCount returns 0 while it is null.
     */
    private OrderDetailModel[] products;
    /**
     * Compared against "1" on every bind; any other value, including null, takes the tagged-title
     * path.
     */
    private String displayMode;

    public OrderDetailProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final OrderDetailModel product = products[position];

        // With no image key, any Glide request on this view is cleared before the placeholder is
        // set, so an earlier load into a recycled holder cannot overwrite the default image.
        if (TextUtils.isEmpty(product.getProductMainImageKey())) {
            com.bumptech.glide.Glide.clear(productViewHolder.imageView);
            productViewHolder.imageView.setImageResource(R.mipmap.default_img_big);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(ApiEndpoints.EDITOR_FILE_URL + product.getProductMainImageKey())
                    .error(R.mipmap.ico_default_category)
                    .into(productViewHolder.imageView);
        }

        // For any mode other than "1", setTagIcon is called on the title view and the product name
        // is then appended rather than set, so text already in the view stays in front of the
        // name. Mode "1" resets the text and shows only the name.
        if (!"1".equals(displayMode)) {
            ProductTagUtil.setTagIcon(context,
                    displayMode,
                    productViewHolder.titleView);
            if (!TextUtils.isEmpty(product.getProductName())) {
                productViewHolder.titleView.append(product.getProductName());
            }
        } else {
            productViewHolder.titleView.setText("");
            if (!TextUtils.isEmpty(product.getProductName())) {
                productViewHolder.titleView.setText(product.getProductName());
            }
        }

        // Cleared first so that a recycled row whose product has a null spec list shows no stale
        // specs.
        productViewHolder.specView.setText("");
        if (product.getSpecList() != null) {
            // Each spec becomes name, " : ", value and three spaces; e.g. specs Color=Red and
            // Size=L give "Color : Red   Size : L   ", trailing spaces included.
            String value = "";
            for (int i = 0; i < product.getSpecList().length; i++) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(product.getSpecList()[i].getName()
                        + " : "
                        + product.getSpecList()[i].getValue() + "   ");
                value = value + buffer.toString();
            }
            productViewHolder.specView.setText(value);
        }

        // Two decimal places after a yen sign, e.g. 12.5 shows as "¥12.50"; String.format uses the
        // default locale, so the decimal separator follows the device.
        productViewHolder.priceView.setText("¥" + String.format("%.2f", product.getPromotionPrice()));
        // The buy count follows an "x", e.g. 2 is shown as "x2".
        productViewHolder.numberView.setText("x" + product.getBuyNum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with type "1", the SKU number as uuid and the product
                // name.
                NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class,
                        "type","1",
                        "uuid",product.getSkuNo(),
                        "name",product.getProductName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return products != null ? products.length : 0;
    }

    public void setData(OrderDetailModel[] products, String displayMode) {
        // Keeps the given array reference as is, then redraws every row with the new mode.
        this.products = products;
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView specView;
        private final TextView priceView;
        private final TextView numberView;

        public ProductViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_order_detail_child);
            titleView = (TextView) itemView.findViewById(R.id.tv_order_detail_child_title);
            specView = (TextView) itemView.findViewById(R.id.tv_order_detail_child_spec);
            priceView = (TextView) itemView.findViewById(R.id.tv_order_detail_child_price);
            numberView = (TextView) itemView.findViewById(R.id.tv_order_detail_child_number);
        }
    }
}
