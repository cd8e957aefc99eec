/*
 * Shows one row per attribute group, with the group's name as a title over a wrapping row of its
 * values, and passes value clicks up to the screen that owns it. Each bind builds an
 * AttributeValueAdapter for the row's values and sets it on the row's inner RecyclerView. The
 * current choice for each group comes from the map given to setSelectedAttributes, looked up by
 * attribute name. A click does not change the highlight by itself: the caller must send an updated
 * map back through setSelectedAttributes, which rebinds every row.
 */
package com.jallanex.MengTai.Adapter.GroupBuy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallanex.MengTai.Model.ShopPage.AttributeValueModel;
import com.jallanex.MengTai.Model.ShopPage.ChoosedAttributeInValueJson;
import com.jallanex.MengTai.R;

import com.jallanex.SDK.Utils.DensityUtils;

import java.util.LinkedHashMap;

public class AttributeGroupAdapter extends RecyclerView.Adapter{

    private Context context;
    private ChoosedAttributeInValueJson[] attributes;
    private AttributeValueAdapter.OnAttributeValueClickListener listener;
    /**
     * Chosen value per group, keyed by attribute name; null until setSelectedAttributes is first
     * called.
     */
    private LinkedHashMap<String, AttributeValueModel> selectedAttributes;

    public AttributeGroupAdapter(Context context, ChoosedAttributeInValueJson[] attributes, AttributeValueAdapter.OnAttributeValueClickListener l){
        this.context = context;
        this.attributes = attributes;
        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_title, parent, false);
        return new AttributeGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttributeGroupHolder holder = (AttributeGroupHolder) viewHolder;

        final ChoosedAttributeInValueJson json = attributes[position];

        holder.titleView.setText(json.getAttributeName());

        // A fresh value adapter is built on every bind, so a recycled row never keeps another
        // group's values or selection; the wrapper forwards each click to the outer listener along
        // with this group's name.
        AttributeValueAdapter valueAdapter = new AttributeValueAdapter(context, json.getAttributeName(), json.getValues(), new AttributeValueAdapter.OnAttributeValueClickListener() {
            @Override
            public void onAttributeValueClick(String name, AttributeValueModel value) {
                listener.onAttributeValueClick(name, value);
            }
        });

        // A group missing from the map gets null here, which makes the value adapter highlight its
        // first value.
        if (selectedAttributes != null){
            valueAdapter.setSelected(selectedAttributes.get(json.getAttributeName()));
        }

        holder.recyclerView.setAdapter(valueAdapter);
    }

    @Override
    public int getItemCount() {
        return attributes != null ? attributes.length : 0;
    }

    private class AttributeGroupHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView recyclerView;

        AttributeGroupHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_take_out_home_condition_title);
            recyclerView = view.findViewById(R.id.rv_take_out_home_condition);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
            recyclerView.setLayoutManager(flexboxLayoutManager);

            // Leaves 10 dp of space to the right of and below the values, converted to pixels for
            // the device's density.
            recyclerView.setPadding(0,0,DensityUtils.dp2px(10,context),DensityUtils.dp2px(10,context));
            // Keeps the inner list from scrolling on its own inside the outer scrolling list.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }


    /**
     * Replaces the whole selection map and rebinds all groups so their highlights match it.
     */
    public void setSelectedAttributes(LinkedHashMap<String, AttributeValueModel> selectedAttributes) {
        this.selectedAttributes = selectedAttributes;
        notifyDataSetChanged();
    }
}
