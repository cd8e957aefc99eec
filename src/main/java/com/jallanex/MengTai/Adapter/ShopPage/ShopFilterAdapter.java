/*
 * Drives the filter panel. Row 0 nests a StoreConditionTopAdapter for the stock and promotion
 * toggles. Row 1 holds two price inputs whose trimmed text is cached in minPrice and maxPrice.
 * Each later row is a title section that nests a new FilterValueAdapter for price ranges, brands
 * or attributes from the current ProductsResponse. Taps in the nested adapters go out through one
 * OnConditionClickListener. resetItems must size the row count and per-row expanded flags before
 * title rows bind. setBrands and clearConditions act on the nested adapter and holder left by the
 * latest binds of their rows.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.MengTai.Model.SearchPage.AttrValueModel;
import com.jallanex.MengTai.Model.SearchPage.BrandModel;
import com.jallanex.MengTai.Model.SearchPage.ProductsResponse;
import com.jallanex.MengTai.Model.SearchPage.SearchCondition;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.Utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel built from fixed positions. Row 0 holds the stock/promotion toggles and row 1 the
 * price inputs. Every later row is a collapsible title section, filled in a fixed order: price
 * ranges, then brands, then attributes. Each section is chosen from the title row's position,
 * skipping sections that have no values.
 */
public class ShopFilterAdapter extends RecyclerView.Adapter {

    /**
     * Row type depends on position alone in getItemViewType: 0 is the toggles, 1 the price inputs,
     * and anything else a title section.
     */
    private final int VIEW_TYPE_LIST = 0;
    private final int VIEW_TYPE_PRICE = 1;
    private final int VIEW_TYPE_TITLE = 2;

    private ProductsResponse products;
    /**
     * One expanded flag per row, indexed by adapter position. It stays empty until resetItems
     * fills it, and title rows read it with get(position), so it must cover every title row before
     * they bind.
     */
    private ArrayList<Boolean> expandedStates = new ArrayList<>();

    private Context context;
    /**
     * Starts at 2 so only the toggle and price rows show until resetItems is called.
     */
    private int itemCount = 2;
    private ShopFilterAdapter.OnConditionClickListener conditionListener;
    private SearchCondition searchCondition = new SearchCondition();
    /**
     * topAdapter, brandAdapter and priceHolder are assigned while binding row 0, the brand section
     * and row 1. Every rebind replaces them, so they refer to the most recently bound instance and
     * are null before their row first binds.
     */
    private StoreConditionTopAdapter topAdapter;
    private FilterValueAdapter brandAdapter;
    private PriceViewHolder priceHolder;

    /**
     * Trimmed text of the price fields as last seen by a watcher. Null until a watcher has fired.
     */
    private String minPrice, maxPrice;

    public ShopFilterAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(ProductsResponse products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Copies the list into an array in the same order and hands it to the brand section's adapter
     * in place of the brands from products. This needs the brand row to have been bound, since
     * brandAdapter is created only there. A later rebind of that row brings back the brands from
     * products.
     */
    public void setBrands(List<BrandModel> brands) {
        BrandModel[] brandModels = new BrandModel[brands.size()];
        for (int i = 0; i < brands.size(); i++) {
            brandModels[i] = brands.get(i);
        }
        brandAdapter.setBrands(brandModels);
    }

    /**
     * The new condition is read on the next bind of rows 0 and 1, which notifyDataSetChanged
     * triggers.
     */
    public void setSearchCondition(SearchCondition searchCondition) {
        this.searchCondition = searchCondition;
        notifyDataSetChanged();
    }

    /**
     * Clears toggle and brand highlights and the price text in already-bound views, leaving
     * searchCondition and products as they are. Needs row 1 to have been bound, because
     * priceHolder is set only there. Emptying the fields runs the attached watchers, which sets
     * minPrice and maxPrice to empty strings.
     */
    public void clearConditions() {
        if (topAdapter != null)
            topAdapter.clearSelection();

        priceHolder.maxPriceInput.setText("");
        priceHolder.minPriceInput.setText("");

        if (brandAdapter != null)
            brandAdapter.clearSelection();

    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;
        switch (viewType) {
            case VIEW_TYPE_LIST:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_view, parent, false);
                viewHolder = new ConditionListViewHolder(itemView);
                break;
            case VIEW_TYPE_PRICE:
                itemView = LayoutInflater.from(context).inflate(R.layout.layout_store_all_condition_price, parent, false);
                viewHolder = new PriceViewHolder(itemView);
                break;
            case VIEW_TYPE_TITLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
                viewHolder = new TitleViewHolder(itemView);
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_LIST;
        } else if (position == 1) {
            return VIEW_TYPE_PRICE;
        }
        return VIEW_TYPE_TITLE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ConditionListViewHolder) {
            ConditionListViewHolder listHolder = (ConditionListViewHolder) holder;

            // A fresh top adapter is built on every bind of row 0, so its selection is rebuilt
            // from searchCondition each time instead of carried across rebinds.
            topAdapter = new StoreConditionTopAdapter(context);

            ArrayList<String> selectedItems = new ArrayList<>();

            listHolder.listView.setAdapter(topAdapter);


            if (searchCondition != null) {
                topAdapter.setSearchCondition(searchCondition);
            }

            // A value of "1" adds the matching label text. These strings must equal the labels in
            // StoreConditionTopAdapter, which highlights a toggle only if its label is in this
            // list. Example: stock "1" and promotion "0" give a list holding only 仅看有货.
            if (!TextUtils.isEmpty(searchCondition.getStock()) && searchCondition.getStock().equals("1")) {
                selectedItems.add("仅看有货");
            }

            if (!TextUtils.isEmpty(searchCondition.getPromotion()) && searchCondition.getPromotion().equals("1")) {
                selectedItems.add("促销");
            }

            topAdapter.setSelectedItems(selectedItems);

            // Toggle taps are passed on unchanged. This adapter does not update searchCondition
            // itself.
            topAdapter.setListener(new StoreConditionTopAdapter.OnTopConditionClickListener() {
                @Override
                public void onStockClick(View view) {
                    if (conditionListener != null) {
                        conditionListener.onStockClick(view);
                    }
                }

                @Override
                public void onPromotionClick(View view) {
                    if (conditionListener != null) {
                        conditionListener.onPromotionClick(view);
                    }
                }
            });
        } else if (holder instanceof PriceViewHolder) {
            priceHolder = (PriceViewHolder) holder;
            // The fields are filled before this pass adds its watchers, so this setText does not
            // go through them. Every bind replaces the watcher that the last bind added to each
            // field.
            if (searchCondition.getStartPrice() != null && searchCondition.getStartPrice().length() > 0) {
                priceHolder.minPriceInput.setText(searchCondition.getStartPrice());
            } else {
                priceHolder.minPriceInput.setText("");
            }
            if (searchCondition.getEndPrice() != null && searchCondition.getEndPrice().length() > 0) {
                priceHolder.maxPriceInput.setText(searchCondition.getEndPrice());
            } else {
                priceHolder.maxPriceInput.setText("");
            }

            // On the first bind no watcher exists yet, so minPrice stays null even when the
            // condition has a start price. On later binds of the same holder, the old watcher is
            // still attached while the setText calls above run, so minPrice then takes the
            // condition's value. The same holds for maxPrice.
            priceHolder.minPriceInput.removeTextChangedListener(priceHolder.minWatcher);
            priceHolder.minPriceInput.addTextChangedListener(priceHolder.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field through priceHolder, the most recently bound price holder,
                    // and trims it. "  50 " is stored as "50", and blank input as an empty string.
                    minPrice = priceHolder.minPriceInput.getText().toString().trim();
                }
            });

            priceHolder.maxPriceInput.removeTextChangedListener(priceHolder.maxWatcher);
            priceHolder.maxPriceInput.addTextChangedListener(priceHolder.maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    maxPrice = priceHolder.maxPriceInput.getText().toString().trim();
                }
            });
        } else if (holder instanceof TitleViewHolder) {

            // With no products no section can be chosen, so the title row keeps whatever it showed
            // before.
            if (products == null) {
                return;
            }

            TitleViewHolder titleHolder = (TitleViewHolder) holder;

            // Each count is 1 when its section has values and 0 otherwise, and they shift the
            // later sections' positions. Example: with price ranges and brands present, position 2
            // is prices, 3 is brands and 4 is attributes. With no price ranges, brands move to 2
            // and attributes to 3.
            final int priceRows = products.getCatePrices() != null && products.getCatePrices().length > 0 ? 1 : 0;
            final int brandRows = products.getBrands() != null && products.getBrands().length > 0 ? 1 : 0;

            // The first title row becomes the price section when ranges exist. When a data set
            // has no ranges, that row goes to brands instead.
            if (priceRows == 1 && position == 2) {


                titleHolder.titleView.setText("价格区间");
                // The toggle's selected state mirrors this row's expanded flag, and the same flag
                // is passed to the nested adapter.
                titleHolder.toggleLayout.setSelected(expandedStates.get(position));

                // A new value adapter is created per bind, so a tap highlight inside it lasts only
                // until this row is rebound, for example by expanding or collapsing it.
                final FilterValueAdapter attrQuantityAdapter = new FilterValueAdapter(context, expandedStates.get(position));

                titleHolder.conditionList.setAdapter(attrQuantityAdapter);

                // 展开/收起
                titleHolder.toggleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at tap time, so the flag flipped
                        // belongs to the row's current position. notifyItemChanged then rebinds
                        // just this row with the new flag.
                        Boolean expanded = expandedStates.get(holder.getAdapterPosition());
                        expandedStates.set(holder.getAdapterPosition(), !expanded);
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });

                // 设置价格区间
                attrQuantityAdapter.setPriceRanges(products.getCatePrices());
                attrQuantityAdapter.setListener(new FilterValueAdapter.OnValueClickListener() {
                    @Override
                    public void onBrandClick(View view, int position, BrandModel brand) {

                    }

                    @Override
                    public void onAttrValueClick(View view, int position, AttrValueModel attrValue) {

                    }

                    @Override
                    public void onPriceRangeClick(View view, int position, String range) {
                        if (conditionListener != null) {
                            conditionListener.onPriceRangeClick(view, position, range);
                        }
                    }
                });

            } else if (products != null) {
                // Brands sit at position 2, or at 3 when a price section comes before them.
                if (brandRows == 1 && position == 2 + priceRows) {

                    titleHolder.titleView.setText("品牌");
                    titleHolder.toggleLayout.setSelected(expandedStates.get(position));

                    // Kept in a field so setBrands and clearConditions can reach the adapter from
                    // the latest brand bind.
                    brandAdapter = new FilterValueAdapter(context, expandedStates.get(position));

                    titleHolder.conditionList.setAdapter(brandAdapter);

                    // 展开/收起
                    titleHolder.toggleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean expanded = expandedStates.get(holder.getAdapterPosition());
                            expandedStates.set(holder.getAdapterPosition(), !expanded);
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    });

                    // 设置品牌
                    brandAdapter.setBrands(products.getBrands());
                    brandAdapter.setListener(new FilterValueAdapter.OnValueClickListener() {

                        @Override
                        public void onBrandClick(View view, int position, BrandModel brand) {
                            if (conditionListener != null) {
                                conditionListener.onBrandClick(view, position, brand);
                            }
                        }

                        @Override
                        public void onAttrValueClick(View view, int position, AttrValueModel attrValue) {

                        }

                        @Override
                        public void onPriceRangeClick(View view, int position, String range) {

                        }
                    });

                } else if (products.getJsonList() != null && products.getJsonList().length > 0 && position == 2 + priceRows + brandRows) {


                    // Attributes come after whichever price and brand sections exist. Example:
                    // with no prices or brands, they take position 2.
                    titleHolder.titleView.setText("属性");

                    titleHolder.toggleLayout.setSelected(expandedStates.get(position));

                    final FilterValueAdapter attrAdapter = new FilterValueAdapter(context, expandedStates.get(position));

                    titleHolder.conditionList.setAdapter(attrAdapter);

                    // 属性展开/收起
                    titleHolder.toggleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Boolean expanded = expandedStates.get(holder.getAdapterPosition());
                            expandedStates.set(holder.getAdapterPosition(), !expanded);
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    });

                    attrAdapter.setAttrValues(products.getJsonList());

                    attrAdapter.setListener(new FilterValueAdapter.OnValueClickListener() {
                        @Override
                        public void onBrandClick(View view, int position, BrandModel brand) {
                        }

                        @Override
                        public void onAttrValueClick(View view, int position, AttrValueModel attrValue) {
                            // Attribute taps are forwarded only when a listener is set. Otherwise
                            // a tap just moves the highlight inside the section.
                            if (conditionListener != null)
                                conditionListener.onAttrValueClick(view, position, attrValue);
                        }

                        @Override
                        public void onPriceRangeClick(View view, int position, String range) {

                        }
                    });
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Sets the total row count, including the two fixed rows, and marks every row collapsed. It
     * does not notify the RecyclerView, so the new count shows after the next notify, such as the
     * one in setProducts. Example: prices, brands and attributes all present need resetItems(5).
     */
    public void resetItems(int num) {
        this.itemCount = num;

        expandedStates.clear();

        for (int i = 0; i < itemCount; i++) {
            expandedStates.add(false);
        }
    }

    public void setConditionListener(ShopFilterAdapter.OnConditionClickListener listener) {
        this.conditionListener = listener;
    }

    /**
     * Each section lays its values out three per row in a grid, with a 10dp right padding. Nested
     * scrolling is off so the outer list handles scrolling.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout toggleLayout;
        private RecyclerView conditionList;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_take_out_home_condition_title);
            toggleLayout = (LinearLayout) itemView.findViewById(R.id.ll_store_condition_show_all);
            conditionList = (RecyclerView) itemView.findViewById(R.id.rv_take_out_home_condition);
            conditionList.setPadding(0,0, DensityUtils.dpToPx(10,context),0);

            conditionList.setLayoutManager(new GridLayoutManager(context, 3));
            conditionList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Stretches to the screen width minus 40dp. minWatcher and maxWatcher hold the watchers
     * currently attached to the two fields, so the next bind can remove them.
     */
    private class PriceViewHolder extends RecyclerView.ViewHolder {
        private final EditText minPriceInput;
        private final EditText maxPriceInput;
        private TextWatcher minWatcher;
        private TextWatcher maxWatcher;

        PriceViewHolder(final View itemView) {
            super(itemView);
            itemView.setMinimumWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(40, context));
            minPriceInput = (EditText) itemView.findViewById(R.id.et_store_all_condition_min);
            maxPriceInput = (EditText) itemView.findViewById(R.id.et_store_all_condition_max);
        }
    }

    /**
     * The toggles flow left to right and wrap onto new lines when the row is full.
     */
    private class ConditionListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView listView;

        ConditionListViewHolder(View itemView) {
            super(itemView);
            listView = (RecyclerView) itemView.findViewById(R.id.rv_recyclerView);
            listView.setPadding(0,0,DensityUtils.dpToPx(10,context),0);
            listView.setNestedScrollingEnabled(false);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
            listView.setLayoutManager(manager);
        }
    }

    /**
     * The one outward listener for every tap inside the panel. In the value callbacks, position is
     * the row within that section's list.
     */
    public interface OnConditionClickListener {

        void onStockClick(View view);

        void onPromotionClick(View view);

        void onAttrValueClick(View view, int position, AttrValueModel attrValue);

        void onBrandClick(View view, int position, BrandModel brand);

        void onPriceRangeClick(View view, int position, String range);

    }
}
