/*
 * Drives a fight-group list in which position 0 is a four-column grid of categories and each later
 * position is one product card. The host feeds the list through setCateModels and addGoods, and
 * each call refreshes the whole list. onBindViewHolder then reads the shared cateModels, keyword
 * and goodModels state. getItemViewType returns the position itself, so only position 0 matches
 * TYPE_CATEGORY. Every other position gets its own product view type, so a holder is reused only
 * for the position it was made for.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsCateModel;
import com.jallanex.MengTai.Model.ShopPage.FightGroupsGoodModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.GoodDetailActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.ShopPage.NewShopPage.FightGroupProductViewHolder;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FightGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the holder just made in onCreateViewHolder, which returns it at once. categoryHolder
     * and productHolder likewise only hold the holder currently being bound.
     */
    private RecyclerView.ViewHolder viewHolder;
    private FightGroupCategoryViewHolder categoryHolder;
    private FightGroupProductViewHolder productHolder;
    private Context context;
    private FightGroupsCateModel[] cateModels;
    /**
     * It is never reassigned, so it is never null; each page of goods is appended to it.
     */
    private List<FightGroupsGoodModel> goodModels = new ArrayList<>();
    /**
     * Must not be null, because onBindViewHolder calls length() on it for the category row.
     */
    private String keyword;

    public final static int TYPE_CATEGORY = 0;

    public FightGroupListAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    /**
     * The refresh rebinds row 0, which passes this array to a fresh inner category adapter unless
     * a keyword is set.
     */
    public void setCateModels(FightGroupsCateModel[] cateModels) {
        this.cateModels = cateModels;
        notifyDataSetChanged();
    }

    /**
     * Page 1 starts a new result set by clearing earlier goods, and any other page appends. For
     * example, page 1 with 10 goods and then page 2 with 10 goods leaves 20 goods and 21 rows.
     */
    public void addGoods(FightGroupsGoodModel[] goods, int page) {
        if (page == 1) {
            goodModels.clear();
            notifyDataSetChanged();
        }
        Collections.addAll(goodModels, goods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CATEGORY:
                viewHolder = new FightGroupCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_category, parent, false));
                break;
            default:
                viewHolder = new FightGroupProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fight_group_product, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY:

                categoryHolder = (FightGroupCategoryViewHolder) holder;
                // A new four-column grid manager and a new category adapter are made on every bind
                // of row 0, so the inner grid is rebuilt on each refresh.
                categoryHolder.getRcvFightGroupCategory().setLayoutManager(new GridLayoutManager(context, 4));

                FightGroupCategoryAdapter fightGroupCategoryAdapter = new FightGroupCategoryAdapter(context);
                // Nested scrolling is turned off so the inner grid does not scroll on its own
                // inside the outer list.
                categoryHolder.getRcvFightGroupCategory().setNestedScrollingEnabled(false);
                categoryHolder.getRcvFightGroupCategory().setAdapter(fightGroupCategoryAdapter);

                if (!(keyword.length() == 0)) { //有搜索关键字时不填充分类
                    break;
                }
                if (cateModels != null) {
                    fightGroupCategoryAdapter.setCategories(cateModels);
                }
                break;
            default:

                productHolder = (FightGroupProductViewHolder) holder;

                if (goodModels != null) {
                    // Row positions are one ahead of goodModels because row 0 is the category
                    // grid, so position 1 shows goodModels.get(0).
                    final FightGroupsGoodModel goods = goodModels.get(position - 1);
                    // Odd positions (1, 3, ...) get a 10dp left margin and even positions (2, 4,
                    // ...) get a 10dp right margin. Each branch sets only one side and leaves the
                    // other margin as the layout gave it.
                    if (position % 2 == 1) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) productHolder.getLayoutItem().getLayoutParams();
                        layoutParams.leftMargin = DensityUtils.dpToPx(10, context);
                        productHolder.getLayoutItem().setLayoutParams(layoutParams);
                    } else {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) productHolder.getLayoutItem().getLayoutParams();
                        layoutParams.rightMargin = DensityUtils.dpToPx(10, context);
                        productHolder.getLayoutItem().setLayoutParams(layoutParams);
                    }
                    productHolder.getTvProductName().setText(goods.getProductName());
                    // These lines put fixed label text in front of the promotion price, the sales
                    // count and the regular price.
                    productHolder.getTvGroupPrice().setText("2人团¥ " + goods.getPromotionPrice());
                    productHolder.getTvSales().setText("已售" + goods.getSales());
                    productHolder.getTvSinglePrice().setText("单独购买¥ " + goods.getPrice());
                    // The image URL is EDITOR_FILE_URL with the good's pic value appended.
                    Glide.with(context)
                            .load(ApiEndpoints.EDITOR_FILE_URL + goods.getPic())
                            .into(productHolder.getImgProduct());

                    //点击打开商品详情
                    productHolder.getLayoutItem().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // goods is the final local captured for this row. A tap opens the
                            // detail screen in group-buy mode for that good and passes its uuid,
                            // promotion uuid and name.
                            NavigationUtil.startActivityWithFourExtras(context, GoodDetailActivity.class,
                                    "type", GoodDetailActivity.TYPE_GROUP_BUY,
                                    "uuid", goods.getUuid(),
                                    "promotionUuid", goods.getPromotionUuid(),
                                    "name", goods.getProductName()
                            );
                        }
                    });
                }
        }
    }

    @Override
    public int getItemCount() {
        // The list has one category row plus one row per good, so 4 goods give 5 rows and no goods
        // still give the single category row.
        return goodModels != null ? goodModels.size() + 1 : 1;
    }

    /**
     * Holder for row 0; ButterKnife.bind fills rcv_fight_group_category through the matching
     * binding class.
     */
    public class FightGroupCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_fight_group_category)
        RecyclerView rcv_fight_group_category;

        public FightGroupCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RecyclerView getRcvFightGroupCategory() {
            return rcv_fight_group_category;
        }
    }
}
