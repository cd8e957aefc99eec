/*
 * Builds a filter panel as a list of fixed rows: row 0 holds the stock and promotion toggles, row
 * 1 the min and max price inputs, row 2 the price range chips, row 3 the brands, and one further
 * row for each attribute in the products' jsonList. Every bind creates a fresh nested adapter for
 * its row. Toggles, price inputs and price chips write straight into the shared SearchCondition.
 * Brand and attribute clicks only store Boolean lists here, and collectCondition turns those lists
 * into "&"-joined strings on the same condition object. setProducts clears the lists, so until new
 * clicks arrive the condition keeps its earlier brand and attribute strings.
 */
package com.jallanex.MengTai.Adapter.recycler;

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
import java.util.HashMap;

public class SearchFilterAdapter extends RecyclerView.Adapter {

    /**
     * The view type constants equal the row positions 0 to 3, because getItemViewType returns the
     * position itself for those rows.
     */
    private final int typeList = 0;
    private final int typePrice = 1;
    private final int typePriceArea = 2;
    private final int typeBrand = 3;
    private final int typeAttr = 4;
    private Context context;
    /**
     * Replaced by the constructor argument; it is also the object collectCondition returns.
     */
    private SearchCondition condition = new SearchCondition();

    /**
     * Keyed by attribute name; an entry appears only after a value of that attribute is clicked,
     * and two attributes with the same name share one entry.
     */
    private HashMap<String, ArrayList<Boolean>> attrSelections = new HashMap<>();// attribute options
    /**
     * Stays null until a brand is clicked after setProducts; while it is null, collectCondition
     * leaves the brand string untouched.
     */
    private ArrayList<Boolean> brandSelections;// selection state of the brands
    /**
     * Null until setProducts; until then only the four fixed rows exist.
     */
    private ProductsResponse products;

    public SearchFilterAdapter(Context context, SearchCondition condition) {
        this.context = context;
        this.condition = condition;
    }

    /**
     * Rebinding rebuilds every nested adapter from the new condition.
     */
    public void setCondition(SearchCondition condition) {
        this.condition = condition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside 0 to 4, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case typeList:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view, parent, false);
                holder = new FlexListHolder(view);
                break;
            case typePrice:
                view = LayoutInflater.from(context).inflate(R.layout.layout_store_all_condition_price, parent, false);
                holder = new PriceRangeHolder(view);
                break;
            // The price area uses a wrapping row layout, while brands and attributes use a
            // three-column grid.
            case typePriceArea:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
                holder = new FlexTitleHolder(view);
                break;
            case typeBrand:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
                holder = new GridTitleHolder(view);
                break;
            case typeAttr:
                view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
                holder = new GridTitleHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new TopFilterAdapter is made on each bind and reads its chip states from condition.
        if (position == 0) {// top filter list
            FlexListHolder flexListHolder = (FlexListHolder) holder;
            TopFilterAdapter adapter = new TopFilterAdapter(context, condition);
            flexListHolder.list.setAdapter(adapter);
            // TopFilterAdapter has already written the toggled value into the same condition
            // before these callbacks run, so they store that value again.
            adapter.setListener(new TopFilterAdapter.TopFilterListener() {
                @Override
                public void onStockToggled(String selected) {
                    condition.setStock(selected);
                }

                @Override
                public void onPromotionToggled(String selected) {
                    condition.setPromotion(selected);
                }
            });
        } else if (position == 1) {// price range
            PriceRangeHolder range = (PriceRangeHolder) holder;
            // A null or empty price shows as empty text.
            if (!TextUtils.isEmpty(condition.getStartPrice())) {
                range.minPrice.setText(condition.getStartPrice());
            } else {
                range.minPrice.setText("");
            }
            if (!TextUtils.isEmpty(condition.getEndPrice())) {
                range.maxPrice.setText(condition.getEndPrice());
            } else {
                range.maxPrice.setText("");
            }
            // The setText calls above fire the previous watcher, which writes back the value just
            // read, or "" when it was null. Removing that watcher first keeps a reused holder from
            // stacking one more watcher on every bind.
            range.minPrice.removeTextChangedListener(range.minWatcher);
            range.minPrice.addTextChangedListener(range.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Text is trimmed, so typing " 50 " stores "50".
                    condition.setStartPrice(editable.toString().trim());
                }
            });
            range.maxPrice.removeTextChangedListener(range.maxWatcher);
            range.maxPrice.addTextChangedListener(range.maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    condition.setEndPrice(editable.toString().trim());
                }
            });
        } else if (position == 2) {// price area
            // Without products this row is collapsed.
            if (products != null) {
                // A null or empty price list collapses the row.
                final String[] prices = products.getCatePrices();
                FlexTitleHolder flexTitleHolder = (FlexTitleHolder) holder;
                if (products != null && prices != null && prices.length > 0) {
                    flexTitleHolder.setExpanded(true);
                    flexTitleHolder.title.setText("价格区间");
                    PriceAreaAdapter adapter = new PriceAreaAdapter(context, prices, new PriceAreaAdapter.PriceAreaListener() {
                        @Override
                        public void onPriceSelected(String selectedPrice, int currentPosition) {

                            // The last chip's whole raw string becomes the start price and the end
                            // is cleared: "300" gives start "300" and no upper bound.
                            if (currentPosition == prices.length - 1) {// last range has no upper bound
                                condition.setStartPrice(selectedPrice.substring(0, selectedPrice.length()));
                                condition.setEndPrice("");
                            } else {
                                // "100-300" gives start "100" and end "300". A raw value without
                                // "-", such as the first chip's "100", sets only the start and
                                // leaves the end as it was.
                                String[] strings = selectedPrice.split("-");
                                condition.setStartPrice(strings[0]);
                                if (strings.length >= 2) {
                                    condition.setEndPrice(strings[1]);
                                }
                            }
                            condition.setPriceArea(selectedPrice);
                            // A full rebind refreshes the price inputs in row 1 and rebuilds this
                            // row with the new chip highlighted. Brand and attribute rows are
                            // rebuilt from the condition strings, while brandSelections and
                            // attrSelections keep the flags from earlier clicks.
                            notifyDataSetChanged();
                        }
                    });
                    // Set before attaching so that the first bind highlights the stored area.
                    adapter.setSelectedPrice(condition.getPriceArea());
                    flexTitleHolder.list.setAdapter(adapter);
                } else {
                    flexTitleHolder.setExpanded(false);
                }
            } else {
                ((FlexTitleHolder) holder).setExpanded(false);
            }
        } else if (position == 3) {// brands
            GridTitleHolder gridTitleHolder = (GridTitleHolder) holder;
            // Without brands the row is collapsed to zero size.
            if (products != null && products.getBrands() != null && products.getBrands().length > 0) {
                gridTitleHolder.setExpanded(true);
                gridTitleHolder.title.setText("品牌");
                String brandSelected = condition.getBrand();
                // A brand string "attributeBrand=A&attributeBrand=C" splits into two items, and
                // OptionListAdapter marks every brand whose name is contained in one of them.
                OptionListAdapter adapter = new OptionListAdapter(context, products.getBrands(), TextUtils.isEmpty(brandSelected) ? null : brandSelected.split("&"));
                adapter.setListener(new SelectionListener() {
                    @Override
                    public void onSelectionChanged(ArrayList<Boolean> selections) {
                        // Only the live flag list is kept; nothing is redrawn and the condition
                        // does not change until collectCondition.
                        brandSelections = selections;
                    }
                });
                gridTitleHolder.list.setAdapter(adapter);
            } else {
                gridTitleHolder.setExpanded(false);
            }
        } else if (position >= 4) {// attributes begin from here
            GridTitleHolder gridTitleHolder = (GridTitleHolder) holder;

            // Position 4 maps to jsonList[0]. These rows exist only when products and jsonList are
            // non-null, per getItemCount.
            final AttrValueModel model = products.getJsonList()[position - 4];

            if (model.getSelectValue() != null && model.getSelectValue().length > 0) {
                gridTitleHolder.setExpanded(true);
                gridTitleHolder.title.setText(model.getAttributeName());
                final String attrValues = condition.getAttrValue();
                // An attribute string like "Color=Red&Size=L" is split on "&", and each value is
                // marked when it is contained in a part.
                OptionListAdapter adapter = new OptionListAdapter(context, model, attrValues != null ? attrValues.split("&") : null);
                gridTitleHolder.list.setAdapter(adapter);
                adapter.setListener(new SelectionListener() {
                    @Override
                    public void onSelectionChanged(final ArrayList<Boolean> selections) {
                        // Later clicks on the same attribute replace its entry with the same live
                        // list.
                        attrSelections.put(model.getAttributeName(), selections);
                    }
                });
            } else {
                gridTitleHolder.setExpanded(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus one per attribute: 3 attributes give 7 rows, and no products give
        // 4.
        return products != null ? (products.getJsonList() != null ? products.getJsonList().length : 0) + 4 : 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 to 3 use their position as the type; every later row is an attribute row.
        return position > 3 ? typeAttr : position;
    }

    /**
     * The stored flags index the previous brands and values, so they are dropped together with
     * those products.
     */
    public void setProducts(ProductsResponse products) {
        this.products = products;
        brandSelections = null;
        attrSelections.clear();

        notifyDataSetChanged();
    }

    /**
     * Calls getBrands without a check, so products must be set first. Brand and attribute strings
     * are rewritten only for the parts that were clicked since setProducts.
     */
    public SearchCondition collectCondition() {

        // Step 1， collect brands
        BrandModel[] brands = products.getBrands();
        // The brand flags follow the order of brands, and with A and C selected the result is
        // "attributeBrand=A&attributeBrand=C". If nothing is selected, the buffer stays empty and
        // the brand string becomes "".
        if (brandSelections != null && brandSelections.size() > 0) {// initialized
            // brandSelections holds one flag per brand of the current products, since setProducts
            // resets it.
            if (brands != null && brands.length > 0) {
                StringBuffer brandStringBuffer = new StringBuffer();
                for (int i = 0; i < brands.length; i++) {
                    // Index i of the flags matches index i of brands because both come from the
                    // same products.
                    if (brandSelections.get(i)) {// selected
                        brandStringBuffer.append("attributeBrand=").append(brands[i].getBrandName()).append("&");
                    }
                }
                if (brandStringBuffer.length() > 0) {
                    // Drops the trailing "&" left by the last appended brand.
                    condition.setBrand(brandStringBuffer.substring(0, brandStringBuffer.length() - 1));
                } else {
                    condition.setBrand("");
                }
            } else {
                // With no brands left, the brand filter is cleared.
                condition.setBrand("");
            }
        }

        // Step 2， collect attributes
        AttrValueModel[] models = products.getJsonList();
        // When no attribute was clicked, attrValue keeps its earlier value.
        if (attrSelections.size() > 0) {// at least one attribute was touched
            if (models != null && models.length > 0) {
                StringBuffer attrStringBuffer = new StringBuffer();
                for (AttrValueModel model : models) {
                    String attrName = model.getAttributeName();
                    if (model.getSelectValue() != null) {
                        // An attribute not clicked since setProducts has no entry and adds
                        // nothing, so its earlier choices drop out of attrValue once any other
                        // attribute was clicked.
                        ArrayList<Boolean> selections = attrSelections.get(attrName);
                        if (selections != null) {
                            int len = model.getSelectValue().length;
                            for (int i = 0; i < len; i++) {
                                if (selections.get(i)) {
                                    // Example: Color flags [true, false] for [Red, Blue] and Size
                                    // flags [false, true] for [S, L] give "Color=Red&Size=L&"
                                    // before trimming.
                                    attrStringBuffer.append(attrName).append("=").append(model.getSelectValue()[i]).append("&");
                                }
                            }
                        }
                    }
                }
                // Trims the trailing "&"; with nothing selected the result is "".
                condition.setAttrValue(attrStringBuffer.length() > 0 ? attrStringBuffer.substring(0, attrStringBuffer.length() - 1) : "");
            } else {
                condition.setAttrValue("");
            }
        }

        // The same object the caller passed in is returned and changed in place.
        return condition;
    }

    /**
     * Receives the option adapter's own flag list, in row order.
     */
    public interface SelectionListener {
        void onSelectionChanged(ArrayList<Boolean> selections);
    }

    /**
     * Row with a title and a wrapping chip list, used for the price area; its show-all container
     * is always hidden.
     */
    private class FlexTitleHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView list;
        private LinearLayout container;


        public FlexTitleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_take_out_home_condition_title);
            container = (LinearLayout) itemView.findViewById(R.id.ll_store_condition_show_all);
            container.setVisibility(View.GONE);
            list = (RecyclerView) itemView.findViewById(R.id.rv_take_out_home_condition);
            list.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
            list.setNestedScrollingEnabled(false);
        }

        /**
         * GONE alone does not free the slot here, so the size is also set to 0; expanding restores
         * wrap-content height and full width, and setLayoutParams applies the change.
         */
        public void setExpanded(boolean expand) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (expand) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                lp.height = 0;
                lp.width = 0;
            }
            this.itemView.setLayoutParams(lp);
        }
    }

    /**
     * Row with a title and a three-column grid, used for brands and attributes.
     */
    private class GridTitleHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView list;
        private LinearLayout container;


        GridTitleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_take_out_home_condition_title);
            container = (LinearLayout) itemView.findViewById(R.id.ll_store_condition_show_all);
            container.setVisibility(View.GONE);
            list = (RecyclerView) itemView.findViewById(R.id.rv_take_out_home_condition);

            // Adds 10dp of right and bottom padding around the grid.
            list.setPadding(0, 0, DensityUtils.dpToPx(10, context), DensityUtils.dpToPx(10, context));
            list.setLayoutManager(new GridLayoutManager(context, 3));
            list.setNestedScrollingEnabled(false);
        }

        public void setExpanded(boolean expand) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (expand) {
                lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                lp.height = 0;
                lp.width = 0;
            }
            this.itemView.setLayoutParams(lp);
        }
    }

    /**
     * The watcher fields keep the currently attached watchers so the next bind can remove them.
     */
    private class PriceRangeHolder extends RecyclerView.ViewHolder {

        private final EditText minPrice;
        private final EditText maxPrice;
        private TextWatcher minWatcher;
        private TextWatcher maxWatcher;

        PriceRangeHolder(View itemView) {
            super(itemView);

            // The row is at least the screen width minus 40dp wide.
            itemView.setMinimumWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(40, context));
            minPrice = (EditText) itemView.findViewById(R.id.et_store_all_condition_min);
            maxPrice = (EditText) itemView.findViewById(R.id.et_store_all_condition_max);
        }
    }

    /**
     * Holds the wrapping list that shows the stock and promotion toggles.
     */
    private class FlexListHolder extends RecyclerView.ViewHolder {

        private RecyclerView list;

        FlexListHolder(View itemView) {
            super(itemView);
            list = (RecyclerView) itemView.findViewById(R.id.rv_recyclerView);
            list.setPadding(0, 0, DensityUtils.dpToPx(10, context), 0);
            list.setNestedScrollingEnabled(false);
            list.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP));
        }
    }
}
