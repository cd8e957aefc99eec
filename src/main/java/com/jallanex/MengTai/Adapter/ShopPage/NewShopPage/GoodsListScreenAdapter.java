/*
 * Builds a filter panel as a vertical list. Position 0 holds a three-column grid of screen types
 * and position 1 holds a price-range row. Each later position holds one attribute group from
 * cateScreens, with its own three-column grid of values. The array is fixed at construction and
 * read by onBindViewHolder and getItemCount. Position doubles as the view type, so 0 and 1 pick
 * their own layouts and every position from 2 upward uses the attribute layout. In each attribute
 * row, tapping the show-all label widens that row's inner adapter to list every value.
 */
package com.jallanex.MengTai.Adapter.ShopPage.NewShopPage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallanex.MengTai.Model.StorePage.StorePageCateScreenModel;
import com.jallanex.MengTai.R;

public class GoodsListScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * These fields only hold the holder being created or bound at that moment.
     */
    private GoodsScreenTypeViewHolder typeHolder;
    private GoodsScreenPriceViewHolder priceHolder;
    private GoodsScreenCateViewHolder cateHolder;
    private RecyclerView.ViewHolder viewHolder;

    /**
     * May be null, in which case only the type row and the price row are shown.
     */
    private StorePageCateScreenModel[] cateScreens;

    public final static int TYPE_SCREEN_TYPE = 0;
    public final static int TYPE_PRICE = 1;//价格区间

    public GoodsListScreenAdapter(Context context, StorePageCateScreenModel[] cateScreens) {
        this.context = context;
        this.cateScreens = cateScreens;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SCREEN_TYPE:
                viewHolder = new GoodsScreenTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_type_pop, parent, false));
                break;
            case TYPE_PRICE:
                viewHolder = new GoodsScreenPriceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_price_pop, parent, false));
                break;
            default:
                viewHolder = new GoodsScreenCateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen_cate_pop, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SCREEN_TYPE:
                typeHolder = (GoodsScreenTypeViewHolder) holder;
                // A fresh grid manager and type adapter are set on every bind. Nested scrolling is
                // off so the grid moves with the outer list.
                typeHolder.getRcvScreenType().setLayoutManager(new GridLayoutManager(context, 3));
                typeHolder.getRcvScreenType().setNestedScrollingEnabled(false);

                GoodsScreenTypeAdapter typeAdapter = new GoodsScreenTypeAdapter(context);
                typeHolder.getRcvScreenType().setAdapter(typeAdapter);
                break;
            case TYPE_PRICE:
                // The price row binds nothing, so its two text views keep whatever the layout
                // gives them.
                break;
            default:
                cateHolder = (GoodsScreenCateViewHolder) holder;
                // positions 0 and 1 are the type and price rows
                final StorePageCateScreenModel cateScreen = cateScreens[position - 2];
                cateHolder.getTvScreenTitle().setText(cateScreen.getAttributeName());
                cateHolder.getRcvCateItem().setLayoutManager(new GridLayoutManager(context, 3));
                cateHolder.getRcvCateItem().setNestedScrollingEnabled(false);

                // The inner adapter starts at its default item cap. The listener below keeps a
                // reference to it so that one tap can lift the cap.
                final GoodsScreenCateAdapter cateAdapter = new GoodsScreenCateAdapter(context, cateScreen.getAttrValueList());
                cateHolder.getRcvCateItem().setAdapter(cateAdapter);
                cateHolder.getTvShowAll().setOnClickListener(new View.OnClickListener() {
                    private boolean rowExpanded = false;

                    @Override
                    public void onClick(View v) {
                        // rowExpanded belongs to this row's listener, which is made anew on each
                        // bind. Only the first tap on this row's show-all changes anything; later
                        // taps on it do nothing.
                        if (rowExpanded == false) {
                            rowExpanded = true;
                            //修改图标
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_down_gary);
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // bounds are first set to its minimum size. Without this the icon
                            // would have empty bounds and would not show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) v).setCompoundDrawables(null, null, drawable, null);
                            //展示所有属性值
                            cateAdapter.setMaxItems(cateScreen.getAttrValueList().length);
                        }
                    }
                });

        }
    }

    @Override
    public int getItemCount() {
        // The list has two fixed rows plus one per attribute group, so four groups give 6 rows and
        // a null array gives 2.
        return cateScreens != null ? cateScreens.length + 2 : 2;
    }

    /**
     * Holder for row 0, whose grid is filled by GoodsScreenTypeAdapter.
     */
    public class GoodsScreenTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_screen_type)
        RecyclerView rcv_screen_type;

        public GoodsScreenTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public RecyclerView getRcvScreenType() {
            return rcv_screen_type;
        }
    }

    /**
     * Holder for row 1. Its minimum and highest price views are bound but this adapter does not
     * set them.
     */
    public class GoodsScreenPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_minimum_price)
        TextView tv_minimum_price;
        @BindView(R.id.tv_highest_price)
        TextView tv_highest_price;

        public GoodsScreenPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvMinimumPrice() {
            return tv_minimum_price;
        }

        public TextView getTvHighestPrice() {
            return tv_highest_price;
        }
    }

    /**
     * Holder for each attribute row, with a title, the show-all label and the grid of values.
     */
    public class GoodsScreenCateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_screen_title)
        TextView tv_screen_title;
        @BindView(R.id.tv_show_all)
        TextView tv_show_all;
        @BindView(R.id.rcv_cate_item)
        RecyclerView rcv_cate_item;

        public GoodsScreenCateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getTvScreenTitle() {
            return tv_screen_title;
        }

        public TextView getTvShowAll() {
            return tv_show_all;
        }

        public RecyclerView getRcvCateItem() {
            return rcv_cate_item;
        }
    }
}
