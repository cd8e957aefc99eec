/*
 * Lists a product's SKU attributes, one row per attribute, each row holding a clickable chip for
 * every value of that attribute. On every bind the row's value container is emptied and rebuilt
 * from the attribute's value array, with chip background and text colour chosen by each value's
 * selected flag. Taps are only reported to OnSkuValueClickListener as the pair (attribute row,
 * value index); chip colours come solely from the model flags, so a selection change must be made
 * in the model objects and rebound through the adapter to show.
 */
package com.jallanex.MengTai.Adapter.ShopPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.Model.ShopPage.AttributeValueModel;
import com.jallanex.MengTai.Model.ShopPage.ChoosedAttributeInValueJson;
import com.jallanex.MengTai.Model.ShopPage.ItemDetailModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ViewHolder.ShopPage.SkuPropertyListItemViewHolder;

/**
 * 商品详情sku属性提示适配器
 */
public class SkuPropertyAdapter extends RecyclerView.Adapter {

    private ChoosedAttributeInValueJson[] attributes;
    private Context context;
    /**
     * 属性值选择回调接口
     */
    private OnSkuValueClickListener listener;
    private ItemDetailModel itemDetail;
    /**
     * Overwritten by every createHolder call, so it refers to the most recently created row
     * holder, not to any particular attribute.
     */
    private SkuPropertyListItemViewHolder skuHolder;
    private boolean enableSelection = false;
    private String selectedValue = "";
    /**
     * Starts at 1 and changes only through setSelectedPosition; binding does not read it.
     */
    private int selectedPosition = 1;

    /**
     * The three constructors store the same base fields and differ only in whether an item detail
     * model or the enableSelection flag is also kept; enableSelection stays false unless the
     * boolean overload is used.
     */
    public SkuPropertyAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String selectedValue) {
        this.context = context;
        this.attributes = attributes;
        this.selectedValue = selectedValue;
        this.itemDetail = null;
    }

    public SkuPropertyAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String selectedValue, ItemDetailModel itemDetail) {
        this.context = context;
        this.attributes = attributes;
        this.selectedValue = selectedValue;
        this.itemDetail = itemDetail;
    }

    public SkuPropertyAdapter(Context context, ChoosedAttributeInValueJson[] attributes, String selectedValue, boolean enableSelection) {
        this.context = context;
        this.attributes = attributes;
        this.selectedValue = selectedValue;
        this.itemDetail = null;
        this.enableSelection = enableSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SkuPropertyListItemViewHolder) holder, position);
    }

    public SkuPropertyListItemViewHolder createHolder(ViewGroup parent, int viewType) {
        skuHolder = new SkuPropertyListItemViewHolder(LayoutInflater.from(
                context).inflate(R.layout.item_sku_property_list, parent, false));
        return skuHolder;
    }

    public void bindHolder(SkuPropertyListItemViewHolder holder, final int position) {
        if (attributes == null) return;
        final ChoosedAttributeInValueJson json = attributes[position];
        holder.getAttributeNameText().setText(json.getAttributeName());
        //清空属性值视图
        holder.getValueLayout().removeAllViews();
        for (int i = 0; i < json.getValues().length; i++) {
            AttributeValueModel model = json.getValues()[i];
            // Inflated without a parent, so the layout_ attributes on the item layout's root are
            // ignored and the container supplies default layout params in addView.
            final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_property_list_item, null);
            view.setText(model.getValue());
            if (model.getIsSelected()) {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_sku_property_s));
                view.setTextColor(context.getResources().getColor(R.color.pub_color_s));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_sku_property_n));
                view.setTextColor(context.getResources().getColor(R.color.pub_item_sku_gui));
            }

            // Copy of the loop index for the anonymous listener; together with position it
            // identifies the chip, e.g. the third value of the second attribute reports (1, 2).
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps on chips already shown.
                    if (SkuPropertyAdapter.this.listener != null) {
                        listener.onValueClick(v, position, finalI);
                    }
                }
            });
            // Inserting at index i after the clear keeps chip order equal to the order of the
            // value array.
            holder.getValueLayout().addView(view, i);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty arrays both give zero rows.
        return (attributes != null && attributes.length > 0) ? attributes.length : 0;
    }

    public void setListener(OnSkuValueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the RecyclerView; rows change only after the caller triggers a rebind such
     * as notifyDataSetChanged.
     */
    public void setAttributes(ChoosedAttributeInValueJson[] attributes) {
        this.attributes = attributes;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnSkuValueClickListener {
        void onValueClick(View view, int prarentPosition, int position);
    }
}
