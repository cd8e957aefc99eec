/*
 * Shows hot-sell products as rows with a remote image, a name and a price, and opens the product
 * detail screen on tap. The adapter starts with no list. setModels supplies the list and redraws
 * the rows. Each bind loads the image with Glide from a base address plus the model's path. The
 * click handler passes a type, the uuid and the name as three extras through NavigationUtil.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aop.click.AdvisedClick;
import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.ProductAppInteractiveModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.List;

public class NewHotSellRecyclerViewAdapter extends RecyclerView.Adapter<NewHotSellRecyclerViewAdapter.NewHotSellRecyclerViewAdapterViewHolder> {
    /**
     * Used to inflate rows, to run Glide loads and as the starting point for the detail screen.
     */
    Context context;
    /**
     * Stays null until setModels is called; getItemCount reports zero in that case, so no row is
     * bound against a null list.
     */
    private List<ProductAppInteractiveModel> models;

    public NewHotSellRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @android.support.annotation.NonNull
    @Override
    public NewHotSellRecyclerViewAdapterViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_page_rv_item, parent, false);
        return new NewHotSellRecyclerViewAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull NewHotSellRecyclerViewAdapterViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this bind's model.
        final ProductAppInteractiveModel model = models.get(position);
        // The model's image path is appended to ApiEndpoints.EDITOR_FILE_URL to form the full address.
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + model.getImageUrl()).placeholder(R.drawable.loading).into(holder.imageView);
        String title = model.getName();
        holder.goodsTitle.setText(title);
        double goodpPrice = model.getPrice();
        // String.valueOf prints the double in plain Java form, with no currency sign or fixed
        // decimals: 12.5 shows "12.5" and 10.0 shows "10.0".
        holder.goodsPrice.setText(String.valueOf(goodpPrice));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @AdvisedClick
            @Override
            public void onClick(View v) {
                // Opens GoodDetailActivity with three string-keyed extras: "type" set to
                // TYPE_NORMAL, plus this product's uuid and name.
                NavigationUtil.startActivityWithThreeExtras(context, GoodDetailActivity.class, "type", GoodDetailActivity.TYPE_NORMAL, "uuid", model.getUuid(),"name", model.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setModels(List<ProductAppInteractiveModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the annotated ids.
     */
    class NewHotSellRecyclerViewAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.goods_title)
        TextView goodsTitle;
        @BindView(R.id.goods_price)
        TextView goodsPrice;

        public NewHotSellRecyclerViewAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
