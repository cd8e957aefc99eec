/*
 * Lists the stores on the order-creation screen, one row per store with its name, discount,
 * freight and a nested RecyclerView of goods built by CreateOrderGoodsAdapter. setStores shows an
 * array of stores, and setSingleStore shows one store and switches the goods rows into mode 1.
 * Quantity changes from a nested list reach the constructor's listener with the row's store uuid
 * filled in.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopCartPage.CartManagerListModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Utils.DensityUtils;

public class CreateOrderAdapter extends RecyclerView.Adapter {

    private Context context;
    private CartManagerListModel[] stores;
    private CartManagerListModel singleStore;
    private CreateOrderGoodsAdapter.OnNumChangeListener listener;

    /**
     * These values are passed to CreateOrderGoodsAdapter as its editable flag, where 0 shows the
     * quantity controls and 1 hides them.
     */
    private final int modeMulti = 0;
    private final int modeSingle = 1;
    /**
     * Only setSingleStore changes the mode; setStores leaves it as it was.
     */
    private int mode = modeMulti;
    public CreateOrderAdapter(Context context, CreateOrderGoodsAdapter.OnNumChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_create_order, parent, false);
        return new CreateOrderStoreViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreateOrderStoreViewHolder viewHolder = (CreateOrderStoreViewHolder) holder;
        // The array wins whenever it is set, and singleStore is used only while stores is null.
        final CartManagerListModel store = stores != null ? stores[position] : singleStore;
        viewHolder.shopName.setText(store.getStoreName());
        viewHolder.discountLayout.setVisibility(View.VISIBLE);
        viewHolder.freightLayout.setVisibility(View.VISIBLE);
        // Both amounts go through Double.valueOf and then DensityUtils.formatMoney, with a "-"
        // prefix for the discount and "+¥" for the freight.
        viewHolder.discountText.setText("-" + DensityUtils.formatMoney(Double.valueOf(store.getPromotionOfferMoney())));
        viewHolder.freightText.setText("+¥" + DensityUtils.formatMoney(Double.valueOf(store.getAffix())));
        // A fresh goods adapter is made on every bind, so a recycled row never shows the previous
        // store's goods. The inner callback drops the storeId it receives, which the goods adapter
        // always passes as "", and puts this store's uuid in its place.
        CreateOrderGoodsAdapter adapter = new CreateOrderGoodsAdapter(context, store.getCartManagerDetailList(), mode, new CreateOrderGoodsAdapter.OnNumChangeListener() {
            @Override
            public void onNumChanged(String storeId, String productId, int num) {
                listener.onNumChanged(store.getStoreUuid(), productId, num);
            }
        });
        viewHolder.goodsList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Returns the array length if an array is set, else 1 for a single store, else 0.
        return stores != null ? stores.length : singleStore != null ? 1 : 0;
    }

    /**
     * 设置要显示的商铺，多个的情况
     */
    public void setStores(CartManagerListModel[] stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    /**
     * 设置要显示的商铺，单个的情况
     */
    public void setSingleStore(CartManagerListModel store) {
        this.mode = modeSingle;
        this.singleStore = store;
        notifyDataSetChanged();
    }

    private class CreateOrderStoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView shopName;
        private final RecyclerView goodsList;
        private final FrameLayout discountLayout;
        private final TextView discountText;
        private final FrameLayout freightLayout;
        private final TextView freightText;

        CreateOrderStoreViewHolder(View itemView) {
            super(itemView);
            shopName = (TextView) itemView.findViewById(R.id.tv_create_order_shop_name);
            goodsList = (RecyclerView) itemView.findViewById(R.id.rv_create_order_item);
            discountLayout = (FrameLayout) itemView.findViewById(R.id.fl_create_order_item_discount);
            discountText = (TextView) itemView.findViewById(R.id.tv_create_order_item_discount);
            freightLayout = (FrameLayout) itemView.findViewById(R.id.fl_create_order_item_freight);
            freightText = (TextView) itemView.findViewById(R.id.tv_create_order_item_freight);
            // Set once per holder; with nested scrolling off, the outer list does the scrolling
            // for these inner lists.
            goodsList.setLayoutManager(new LinearLayoutManager(context));
            goodsList.setNestedScrollingEnabled(false);
        }
    }
}
