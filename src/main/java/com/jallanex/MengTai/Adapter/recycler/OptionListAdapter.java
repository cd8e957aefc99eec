/*
 * Shows a list of selectable labels, either brand names or the values of one attribute, and keeps
 * one Boolean flag per row. Each constructor fills the flags by matching every row against the
 * pre-selected strings it is given. onBindViewHolder draws each label from its flag, and a click
 * flips the label, writes the new state back into the flags and hands the whole flag list to the
 * listener. Only one constructor sets brands and only the other sets attribute, so every instance
 * shows one kind of row.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.SearchPage.AttrValueModel;
import com.jallanex.MengTai.Model.SearchPage.BrandModel;
import com.jallanex.MengTai.R;

import java.util.ArrayList;

public class OptionListAdapter extends RecyclerView.Adapter {

    private Context context;
    private BrandModel[] brands;
    /**
     * Pre-selected strings; null means no row starts selected.
     */
    private String[] selectedValues = null;
    private SearchFilterAdapter.SelectionListener listener;
    /**
     * One flag per row, in the same order as brands or the attribute's select values;
     * onBindViewHolder reads it by position, so its length must match getItemCount.
     */
    private ArrayList<Boolean> selections = new ArrayList<>();
    private AttrValueModel attribute;

    public OptionListAdapter(Context context, AttrValueModel attribute, String[] values) {
        this.context = context;
        this.selectedValues = values;
        this.attribute = attribute;

        selections.clear();
        // With no select values the flag list stays empty, and getItemCount also returns 0, so
        // nothing is bound.
        String[] attrSelections = this.attribute.getSelectValue();
        if (attrSelections != null && attrSelections.length > 0) {

            for (String attr : attrSelections) {

                boolean isSelected = false;
                if (selectedValues != null) {
                    for (String selected : selectedValues
                            ) {
                        // Matching is by substring, so a selected string "Color=Red" marks the
                        // value "Red"; a value is also marked when it only appears inside a longer
                        // selected string.
                        if (selected.contains(attr)) {
                            selections.add(true);
                            isSelected = true;
                            break;
                        }
                    }
                    // Exactly one flag is added per value, matched or not, which keeps flag
                    // positions aligned with the values.
                    if (!isSelected) {// not contained
                        selections.add(false);
                    }
                } else {
                    selections.add(false);
                }
            }
        }
    }

    public OptionListAdapter(Context context, BrandModel[] brands, String[] values) {
        this.context = context;
        this.selectedValues = values;
        this.brands = brands;

        // Null brands leave the flags empty; attribute is null in this constructor, so
        // getItemCount returns 0.
        if (brands != null) {
            selections.clear();
            for (BrandModel brand : brands
                    ) {
                boolean isSelected = false;
                if (selectedValues != null) {
                    for (String selected : selectedValues
                            ) {
                        // Brand strings built by SearchFilterAdapter look like "attributeBrand=A",
                        // which contains the brand name "A".
                        if (selected.contains(brand.getBrandName())) {
                            selections.add(true);
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {// not contained
                        selections.add(false);
                    }
                } else {
                    selections.add(false);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_all_condition_condition, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final OptionHolder vh = (OptionHolder) holder;

        // Brands are checked first; in each instance only one of the two sources is set.
        if (brands != null) {
            final BrandModel model = brands[position];
            vh.label.setSelected(selections.get(position));
            vh.label.setText(model.getBrandName());
            vh.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener a click changes neither the label nor the flag.
                    if (listener != null) {
                        vh.label.setSelected(!vh.label.isSelected());
                        // The holder's current position is read at click time rather than the
                        // captured one, since the holder can be rebound to another row.
                        selections.set(vh.getAdapterPosition(), vh.label.isSelected());
                        // The adapter's own list is passed, so a receiver that keeps it sees every
                        // later click.
                        listener.onSelectionChanged(selections);
                    }
                }
            });
        } else if (attribute != null) {
            final String value = this.attribute.getSelectValue()[position];
            vh.label.setSelected(selections.get(position));
            vh.label.setText(value);
            vh.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        vh.label.setSelected(!vh.label.isSelected());
                        selections.set(vh.getAdapterPosition(), vh.label.isSelected());
                        listener.onSelectionChanged(selections);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts brands when present, otherwise the attribute's select values, and 0 when neither
        // exists.
        return brands != null ? brands.length : (attribute != null && attribute.getSelectValue() != null ? attribute.getSelectValue().length : 0);
    }

    public void setListener(SearchFilterAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the single label view of one option row.
     */
    private class OptionHolder extends RecyclerView.ViewHolder {

        private TextView label;

        OptionHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_store_all_condition_condition);
        }
    }
}
