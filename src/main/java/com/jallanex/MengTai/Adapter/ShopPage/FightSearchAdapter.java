/*
 * Shows group-buy goods as product cards: name, group price, sales, single price, and the picture
 * loaded from the editor file URL. The array arrives through setData, which redraws the whole
 * list; until then there are no rows. A tap on a card starts the good-detail screen in group-buy
 * mode, passing the good's uuid, its promotion uuid and its name as extras.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.FightGroupProductViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;

/**
 * Group-buy goods found by category or key word; a good opens its group-buy detail.
 */
public class FightSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private FightGroupsGoodModel[] goods;

    public FightSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FightGroupProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FightGroupProductViewHolder productHolder = (FightGroupProductViewHolder) holder;
        final FightGroupsGoodModel good = goods[position];
        productHolder.getTvProductName().setText(good.getProductName());
        // The group-size label is fixed text, and the price shown is the promotion price; the
        // single-buy text below uses the plain price.
        productHolder.getTvGroupPrice().setText("2人团¥ " + good.getPromotionPrice());
        productHolder.getTvSales().setText("已售" + good.getSales());
        productHolder.getTvSinglePrice().setText("单独购买¥ " + good.getPrice());
        Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + good.getPic()).into(productHolder.getImgProduct());
        productHolder.getLayoutItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value goes under the key written just before it, so a receiver must read
                // the same key names.
                NavigationUtil.startActivityWithFourExtras(context, GoodDetailActivity.class,
                        "type", GoodDetailActivity.TYPE_GROUP_BUY, "uuid", good.getUuid(), "promotionUuid", good.getPromotionUuid(),
                        "name", good.getProductName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.length : 0;
    }

    public void setData(FightGroupsGoodModel[] goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }
}
