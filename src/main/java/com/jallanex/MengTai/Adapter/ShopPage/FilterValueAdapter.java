/*
 * Shows one list of filter values as selectable labels, taken from whichever brand, price-range or
 * attribute-value array has been set, and reports taps through OnValueClickListener. Each setter
 * swaps its array and refreshes the whole list. A tap stores the tapped row in selectedPosition
 * and refreshes everything. Each bind then compares its row with that stored position, so at most
 * one price or attribute row is highlighted at a time. Brand rows take their highlight from the
 * brand model's own enabled flag instead.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.AttrValueModel;
import com.jallanex.MengTai.Model.SearchPage.BrandModel;
import com.jallanex.MengTai.R;

public class FilterValueAdapter extends RecyclerView.Adapter {

    private Context context;
    private BrandModel[] brands;
    private AttrValueModel[] attrValues;
    private boolean selected = false;
    private FilterValueAdapter.OnValueClickListener listener;
    private String[] priceRanges;
    /**
     * Adapter position of the last tapped row. -1 means none, so no price or attribute row matches
     * it. Brand taps set it too, but brand highlighting never reads it.
     */
    private int selectedPosition = -1;
    /**
     * These flags are set to false on every attribute or brand bind before they are read, so the
     * checks in onBindViewHolder always see false.
     */
    private boolean attrSelectable = true;
    private boolean brandSelectable = true;
    private boolean priceSelectable = true;

    public FilterValueAdapter(Context context, boolean selected) {
        this.context = context;
        this.selected = selected;
    }

    public void setAttrValues(AttrValueModel[] attrValues) {
        this.attrValues = attrValues;
        notifyDataSetChanged();
    }

    public void setPriceRanges(String[] priceRanges) {
        this.priceRanges = priceRanges;
        notifyDataSetChanged();
    }

    public void setBrands(BrandModel[] brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_store_all_condition_condition, parent, false);
        return new ValueViewHolder(itemView);
    }

    /**
     * Resets the tap highlight of price and attribute rows. Brand rows are unaffected, because
     * their highlight comes from the model rather than selectedPosition.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ValueViewHolder valueHolder = (ValueViewHolder) holder;

        // The first non-null array wins, in the order brands, price ranges, attribute values.
        // getItemCount checks attribute values before price ranges, so the two orders agree only
        // when one array is set. ShopFilterAdapter gives each instance just one array.
        if (brands != null) {

            brandSelectable = false;

            final BrandModel brand = brands[position];

            // brandSelectable was just set to false, so this reduces to brand.isEnable(). An
            // enabled brand shows as selected whichever row was tapped.
            if (brand.isEnable() && !brandSelectable) {
                valueHolder.label.setSelected(true);
            } else {
                valueHolder.label.setSelected(false);
            }

            valueHolder.label.setText(brand.getBrandName());

            valueHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedPosition uses the holder's position at tap time, while the listener
                    // receives the position captured when the row was bound.
                    selectedPosition = holder.getAdapterPosition();

                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onBrandClick(view, position, brand);
                    }
                }
            });

        } else if (priceRanges != null) {
            final String value = priceRanges[position];

            if (selectedPosition == position) {
                valueHolder.label.setSelected(true);
            } else {
                valueHolder.label.setSelected(false);
            }

            // Example with {"100","200","500"}: row 0 shows 0-100, row 1 shows 200 and row 2 shows
            // 500以上. A single-entry array matches position 0 first, so it shows only the 0- form.
            if (position == 0) {
                valueHolder.label.setText("0-" + value);
            }else if (position == priceRanges.length - 1){
                valueHolder.label.setText(value + "以上");
            }else {
                valueHolder.label.setText(value);
            }

            valueHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = holder.getAdapterPosition();

                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onPriceRangeClick(view, position, value);
                    }
                }
            });

        } else if (attrValues != null) {


            attrSelectable = false;

            final AttrValueModel attrValue = attrValues[position];

            // attrSelectable was just set to false, so the highlight depends only on
            // selectedPosition matching this row.
            if (selectedPosition == position && !attrSelectable) {
                valueHolder.label.setSelected(true);
            } else {
                valueHolder.label.setSelected(false);
            }

            valueHolder.label.setText(attrValue.getAttributeName());

            valueHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onAttrValueClick(view, position, attrValue);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Brands win, then attribute values, then price ranges. With nothing set the list has no
        // rows.
        return brands != null ? brands.length : (attrValues != null ? attrValues.length : (priceRanges != null ? priceRanges.length : 0));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setListener(FilterValueAdapter.OnValueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each row is a single label TextView, and the tap listener goes on the label rather than on
     * the row view.
     */
    private class ValueViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        ValueViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_store_all_condition_condition);
        }
    }

    /**
     * Each callback fires only for its own kind of value. position is the row inside this value
     * list.
     */
    public interface OnValueClickListener {

        void onBrandClick(View view, int position, BrandModel brand);

        void onAttrValueClick(View view, int position, AttrValueModel attrValue);

        void onPriceRangeClick(View view, int position, String range);
    }
}
