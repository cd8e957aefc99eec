/*
 * Turns one mixed list of store and cart-line objects, plus an array of suggested products, into
 * RecyclerView rows whose type depends only on position: the data rows (or one empty row), then
 * one title row, then one row per suggested product. The screen owns the list and edits it through
 * removeItems, updateStoreCheckState and setStoreGoodsChecked. None of these, nor the other
 * setters, call notify, so the screen must refresh the view itself. Each binding wires taps to the
 * single CartItemListener, often calling two differently named callbacks in turn.
 */
package com.jallanex.MengTai.Adapter.ShopCarPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallanex.MengTai.Model.ShopCartPage.PromotionsModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarLikeProductModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarModel;
import com.jallanex.MengTai.Model.ShopCartPage.ShopCarStoreModel;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Config.ApiEndpoints;

import java.util.List;

/**
 * The cart list: store groups and their lines as one flat list (each store followed by its
 * lines), then a "guess you like" title and the suggested products. An empty cart shows one
 * empty row in the place of the groups.
 */
public class ShopCarPageMsgAdapter extends RecyclerView.Adapter {
    /**
     * Row types come from getItemViewType. onCreateViewHolder gives EMPTY and LIKE_TITLE a plain
     * holder that onBindViewHolder leaves untouched, so those rows show only their layout.
     */
    private static final int TYPE_STORE = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_LIKE_TITLE = 3;
    private static final int TYPE_LIKE = 4;

    private Context context;
    /**
     * Only ShopCarStoreModel and ShopCarModel belong here. Any row that is not a store is typed
     * and cast as a line, so another kind of object throws ClassCastException at bind.
     */
    private List<Object> data;
    /**
     * Null means no suggested-product rows, though the title row is still counted.
     */
    private ShopCarLikeProductModel[] likeProducts;
    private CartItemListener listener;
    /**
     * Only store rows read this: in edit mode their box shows isAllCheckBox, otherwise isChecked.
     */
    private boolean editMode;
    /**
     * Set together by setPromotionPosition: the adapter position of the store whose promotion was
     * picked, and that promotion's index in the store's array.
     */
    private int promotionIndex, promotionStoreIndex;

    public ShopCarPageMsgAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Taps on the list. The two cart screens name them differently; each implements its own.
     */
    public interface CartItemListener {
        /**
         * Every callback is an empty default, so a screen overrides only the names it uses. Where
         * the adapter calls two names for one tap, a screen that overrides both gets two calls.
         */
        default void onStoreCheckChanged(View view, ShopCarStoreModel store, boolean isChecked, int position) {
        }

        default void onStoreClick(View view, ShopCarStoreModel store) {
        }

        default void onStoreNameClick(View view, ShopCarStoreModel store) {
        }

        default void onGoodsCheckChanged(View view, ShopCarModel goods, boolean isChecked, int position) {
        }

        default void onItemCheckChanged(View view, ShopCarModel goods, boolean isChecked, int position) {
        }

        default void onGoodsClick(View view, ShopCarModel goods) {
        }

        default void onItemClick(View view, ShopCarModel goods) {
        }

        default void onGoodsDelete(View view, ShopCarModel goods) {
        }

        default void onItemDelete(View view, ShopCarModel goods) {
        }

        default void onAddClick(View view, ShopCarModel goods, int position) {
        }

        default void onItemAdd(View view, ShopCarModel goods, int position) {
        }

        default void onReduceClick(View view, ShopCarModel goods, int position) {
        }

        default void onItemReduce(View view, ShopCarModel goods, int position) {
        }

        default void onNumEditStart(View view, ShopCarModel goods, int position) {
        }

        default void onBuyNumInput(int position, String num, ShopCarModel goods) {
        }

        default void onItemNumEdit(View view, ShopCarModel goods, int position) {
        }

        default void onCouponClick(View view, ShopCarStoreModel store) {
        }

        default void onPromotionClick(int position, ShopCarStoreModel store) {
        }

        default void onPromotionClick(View view, ShopCarStoreModel store) {
        }

        default void onGoShoppingClick(View view, ShopCarStoreModel store) {
        }

        default void onLikeProductAddCart(View view, ShopCarLikeProductModel product) {
        }

        default void onLikeProductClick(View view, ShopCarLikeProductModel product) {
        }

        default void onItemAction(int level, String itemUid, ShopCarModel goods) {
        }

        default void onStoreAction(int level, ShopCarStoreModel store) {
        }
    }

    /**
     * Both setters replace the same single listener; the last call wins.
     */
    public void setCartItemListener(CartItemListener listener) {
        this.listener = listener;
    }

    public void setOnCartItemListener(CartItemListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list given, not a copy: the screen reads and refills the same list.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        this.data = (List<Object>) data;
    }

    /**
     * Items are matched by equals() through removeAll. A null list skips the removal, but the
     * store sweep below still runs.
     */
    public void removeItems(List<ShopCarModel> items) {
        if (items != null) {
            data.removeAll(items);
        }
        // A store left without lines goes too.
        for (int i = data.size() - 1; i >= 0; i--) {
            // Walking from the end keeps unvisited indices valid as rows are removed. Example:
            // [S1, A, S2, B] minus B is [S1, A, S2]. At i = 2 no row follows, so S2 goes; at i = 0
            // A follows, so S1 stays and [S1, A] remains.
            if (data.get(i) instanceof ShopCarStoreModel && (i + 1 >= data.size() || !(data.get(i + 1) instanceof ShopCarModel))) {
                data.remove(i);
            }
        }
    }

    public int getDataSize() {
        // A null list counts as empty, which makes groupRows show the empty row.
        return data == null ? 0 : data.size();
    }

    public int getDataCount() {
        return getDataSize();
    }

    /**
     * Indexes the data list directly, so it is valid only for group rows and throws for the title
     * and suggested rows.
     */
    public Object getItem(int position) {
        return data.get(position);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setPromotionPosition(int promotionIndex, int promotionStoreIndex) {
        this.promotionIndex = promotionIndex;
        this.promotionStoreIndex = promotionStoreIndex;
    }

    public void setLikeProducts(ShopCarLikeProductModel[] likeProducts) {
        this.likeProducts = likeProducts;
    }

    /**
     * Ticks the store's all-check box when each of its lines is ticked.
     */
    public void updateStoreCheckState(String storeUuid) {
        // Makes one pass over all rows. The store is found by uuid, and every line with that store
        // uuid is ANDed in, wherever it sits. Example: one line ticked and one unticked gives
        // false. A store with no lines of its own ends up ticked, since all starts true.
        ShopCarStoreModel store = null;
        boolean all = true;
        for (Object item : data) {
            if (item instanceof ShopCarStoreModel && ((ShopCarStoreModel) item).getStoreUuid().equals(storeUuid)) {
                store = (ShopCarStoreModel) item;
            } else if (item instanceof ShopCarModel && ((ShopCarModel) item).getStoreUuid().equals(storeUuid)) {
                all &= ((ShopCarModel) item).isItemCheckBox();
            }
        }
        if (store != null) {
            store.setIsAllCheckBox(all);
        }
    }

    /**
     * Sets only the lines' item flags; the store's own all-check flag is left as it was.
     */
    public void setStoreGoodsChecked(String storeUuid, boolean checked) {
        for (Object item : data) {
            if (item instanceof ShopCarModel && ((ShopCarModel) item).getStoreUuid().equals(storeUuid)) {
                ((ShopCarModel) item).setIsItemCheckBox(checked);
            }
        }
    }

    private int groupRows() {
        // Never zero: with no data, one row is kept for the empty view, so the title always sits
        // at index groupRows().
        return getDataSize() > 0 ? getDataSize() : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 3 data rows and 2 suggestions give 3 + 1 + 2 = 6 rows; no data and null
        // suggestions give 1 + 1 = 2.
        return groupRows() + 1 + (likeProducts == null ? 0 : likeProducts.length);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 data rows: positions 0 to 2 come from data, 3 is the title and 4 onward
        // are suggestions.
        if (position < groupRows()) {
            if (getDataSize() == 0) {
                return TYPE_EMPTY;
            }
            return data.get(position) instanceof ShopCarStoreModel ? TYPE_STORE : TYPE_GOODS;
        }
        return position == groupRows() ? TYPE_LIKE_TITLE : TYPE_LIKE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_STORE:
                return new StoreHolder(inflater.inflate(R.layout.item_shop_car_store, parent, false));
            case TYPE_GOODS:
                return new GoodsHolder(inflater.inflate(R.layout.item_shop_car_goods, parent, false));
            case TYPE_LIKE:
                return new LikeHolder(inflater.inflate(R.layout.item_shop_car_like, parent, false));
            default:
                // ViewHolder is abstract, so an empty anonymous subclass wraps these two layouts.
                int layout = viewType == TYPE_EMPTY ? R.layout.item_shop_car_empty : R.layout.item_shop_car_like_title;
                return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StoreHolder) {
            bindStore((StoreHolder) holder, (ShopCarStoreModel) data.get(position), position);
        } else if (holder instanceof GoodsHolder) {
            bindGoods((GoodsHolder) holder, (ShopCarModel) data.get(position), position);
        } else if (holder instanceof LikeHolder) {
            // The title row takes one slot, hence the extra minus one: with 3 data rows, position
            // 4 binds likeProducts[0].
            bindLike((LikeHolder) holder, likeProducts[position - groupRows() - 1]);
        }
    }

    private void bindStore(final StoreHolder holder, final ShopCarStoreModel store, final int position) {
        holder.nameView.setText(store.getStoreName());
        // Edit mode and normal mode keep separate store flags; a null isChecked shows as unticked.
        holder.checkBox.setChecked(editMode ? store.isAllCheckBox() : Boolean.TRUE.equals(store.isChecked()));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A CheckBox toggles before its click listener runs, so isChecked() here is
                    // the new state. The position passed is the one captured at bind time.
                    listener.onStoreCheckChanged(v, store, holder.checkBox.isChecked(), position);
                }
            }
        });
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStoreClick(v, store);
                    listener.onStoreNameClick(v, store);
                }
            }
        });
        // A null or empty coupon array hides the coupon view; its click listener is set either
        // way.
        boolean hasCoupons = store.getCouponList() != null && store.getCouponList().length > 0;
        holder.couponView.setVisibility(hasCoupons ? View.VISIBLE : View.GONE);
        holder.couponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(v, store);
                }
            }
        });
        PromotionsModel[] promotions = store.getPromotions();
        if (promotions == null || promotions.length == 0) {
            holder.promotionLayout.setVisibility(View.GONE);
            // Without promotions the block is hidden and the rest of this binding is skipped.
            return;
        }
        holder.promotionLayout.setVisibility(View.VISIBLE);
        // The promotion in use, else the one picked for this store, else the first.
        PromotionsModel shown = promotions[position == promotionStoreIndex && promotionIndex < promotions.length ? promotionIndex : 0];
        // The loop overrides the starting pick with the promotion whose uuid equals the store's
        // current one, and the last match wins. Example: with promotionStoreIndex 2,
        // promotionIndex 1 and three promotions, the store at position 2 starts from promotions[1]
        // and every other store from promotions[0].
        for (PromotionsModel promotion : promotions) {
            if (promotion.getUuid().equals(store.getNowPromotionUuid())) {
                shown = promotion;
            }
        }
        String offer = store.getPromotionOfferMoney();
        // An empty or zero offer shows only the name, while "8.5" appends the saved-amount text
        // with 8.5. A non-empty offer that is not a number makes parseDouble throw.
        holder.promotionView.setText(shown.getPromotionName()
                + (TextUtils.isEmpty(offer) || Double.parseDouble(offer) == 0 ? "" : "，已减¥" + offer));
        // Promotion type "1" shows the first label; any other value, null included, shows the
        // second.
        holder.goShoppingView.setText("1".equals(store.getPromotionType()) ? "已满足" : "去凑单");
        holder.promotionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both overloads run, the one taking a position first.
                    listener.onPromotionClick(position, store);
                    listener.onPromotionClick(v, store);
                }
            }
        });
        holder.goShoppingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoShoppingClick(v, store);
                }
            }
        });
    }

    private void bindGoods(final GoodsHolder holder, final ShopCarModel goods, final int position) {
        // A line chooses its check state by its own item edit flag, not the adapter's editMode:
        // isItemCheckBox while editing, isChecked otherwise.
        holder.checkBox.setChecked(goods.isItemEditMode() ? goods.isItemCheckBox() : goods.isChecked());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsCheckChanged(v, goods, holder.checkBox.isChecked(), position);
                    listener.onItemCheckChanged(v, goods, holder.checkBox.isChecked(), position);
                }
            }
        });
        // An empty image key loads the default good picture instead of the bare base URL.
        if (TextUtils.isEmpty(goods.getProductImg())) {
            Glide.with(context).load(R.mipmap.bg_default_good).into(holder.imageView);
        } else {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + goods.getProductImg()).into(holder.imageView);
        }
        holder.nameView.setText(goods.getProductName());
        holder.attrView.setText(goods.getAttrNames());
        holder.priceView.setText("¥" + goods.getPrice());
        holder.numEdit.setText(goods.getBuyNum());
        // The delete button appears only while the line is in item edit mode.
        holder.deleteView.setVisibility(goods.isItemEditMode() ? View.VISIBLE : View.GONE);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsClick(v, goods);
                    listener.onItemClick(v, goods);
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsDelete(v, goods);
                    listener.onItemDelete(v, goods);
                }
            }
        });
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick(v, goods, position);
                    listener.onItemAdd(v, goods, position);
                }
            }
        });
        holder.reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReduceClick(v, goods, position);
                    listener.onItemReduce(v, goods, position);
                }
            }
        });
        holder.numEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported; leaving the field sends nothing.
                if (hasFocus && listener != null) {
                    listener.onNumEditStart(v, goods, position);
                }
            }
        });
        holder.numEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    // The raw text is passed on unchecked, so the listener must handle empty or
                    // non-numeric input.
                    listener.onBuyNumInput(position, v.getText().toString(), goods);
                    listener.onItemNumEdit(v, goods, position);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    private void bindLike(LikeHolder holder, final ShopCarLikeProductModel product) {
        if (TextUtils.isEmpty(product.getPic())) {
            Glide.with(context).load(R.mipmap.bg_default_good).into(holder.imageView);
        } else {
            Glide.with(context).load(ApiEndpoints.EDITOR_FILE_URL + product.getPic()).into(holder.imageView);
        }
        holder.nameView.setText(product.getProductName());
        holder.priceView.setText("¥" + product.getPrice());
        holder.cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeProductAddCart(v, product);
                }
            }
        });
        // The cart icon has its own click listener, so a tap on it adds to the cart without also
        // opening the product.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeProductClick(v, product);
                }
            }
        });
    }

    /**
     * Each holder looks up its views once at creation, so binding does no view searches.
     */
    private static class StoreHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView nameView;
        final TextView couponView;
        final View promotionLayout;
        final TextView promotionView;
        final TextView goShoppingView;

        StoreHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_shop_car_store);
            nameView = (TextView) itemView.findViewById(R.id.tv_shop_car_store_name);
            couponView = (TextView) itemView.findViewById(R.id.tv_shop_car_coupon);
            promotionLayout = itemView.findViewById(R.id.ll_shop_car_promotion);
            promotionView = (TextView) itemView.findViewById(R.id.tv_shop_car_promotion);
            goShoppingView = (TextView) itemView.findViewById(R.id.tv_shop_car_go_shopping);
        }
    }

    private static class GoodsHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView imageView;
        final TextView nameView;
        final TextView attrView;
        final TextView priceView;
        final ImageView reduceView;
        final EditText numEdit;
        final ImageView addView;
        final TextView deleteView;

        GoodsHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_shop_car_goods);
            imageView = (ImageView) itemView.findViewById(R.id.iv_shop_car_goods);
            nameView = (TextView) itemView.findViewById(R.id.tv_shop_car_goods_name);
            attrView = (TextView) itemView.findViewById(R.id.tv_shop_car_goods_attr);
            priceView = (TextView) itemView.findViewById(R.id.tv_shop_car_goods_price);
            reduceView = (ImageView) itemView.findViewById(R.id.iv_shop_car_reduce);
            numEdit = (EditText) itemView.findViewById(R.id.et_shop_car_num);
            addView = (ImageView) itemView.findViewById(R.id.iv_shop_car_add);
            deleteView = (TextView) itemView.findViewById(R.id.tv_shop_car_delete);
        }
    }

    private static class LikeHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView priceView;
        final ImageView cartView;

        LikeHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_shop_car_like);
            nameView = (TextView) itemView.findViewById(R.id.tv_shop_car_like_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_shop_car_like_price);
            cartView = (ImageView) itemView.findViewById(R.id.iv_shop_car_like_cart);
        }
    }
}
