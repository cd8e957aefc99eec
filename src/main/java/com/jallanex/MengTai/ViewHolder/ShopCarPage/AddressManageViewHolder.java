/*
 * Caches eight child views of one address row at construction and returns them from getters
 * without any logic, so every click listener and every piece of text is set by the code that binds
 * the row.
 */
package com.jallanex.MengTai.ViewHolder.ShopCarPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallanex.MengTai.R;

/**
 * An address row: consignee, phone and address (the part that chooses it), the default mark,
 * and edit and delete.
 */
public class AddressManageViewHolder extends RecyclerView.ViewHolder {
    /**
     * All eight fields are final and set only here; the holder never swaps a view, so references
     * taken from the getters stay valid for as long as the holder lives.
     */
    private final View itemLayout;
    /**
     * A separate container from the whole-row layout returned by getItemLayout, so the two can get
     * different listeners.
     */
    private final View selectLayout;
    private final TextView consigneeView;
    private final TextView mobileView;
    private final TextView addressView;
    private final TextView defaultView;
    private final TextView editView;
    private final TextView deleteView;

    public AddressManageViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_address_manage_item);
        selectLayout = itemView.findViewById(R.id.ll_address_manage_select);
        consigneeView = (TextView) itemView.findViewById(R.id.tv_address_manage_consignee);
        mobileView = (TextView) itemView.findViewById(R.id.tv_address_manage_mobile);
        addressView = (TextView) itemView.findViewById(R.id.tv_address_manage_address);
        defaultView = (TextView) itemView.findViewById(R.id.tv_address_manage_default);
        editView = (TextView) itemView.findViewById(R.id.tv_address_manage_edit);
        // A layout that lacks any of these ids leaves that field null; casting a null result does
        // not throw.
        deleteView = (TextView) itemView.findViewById(R.id.tv_address_manage_delete);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public View getSelectLayout() {
        return selectLayout;
    }

    public TextView getConsigneeView() {
        return consigneeView;
    }

    public TextView getMobileView() {
        return mobileView;
    }

    public TextView getAddressView() {
        return addressView;
    }

    public TextView getDefaultView() {
        return defaultView;
    }

    public TextView getEditView() {
        return editView;
    }

    public TextView getDeleteView() {
        return deleteView;
    }
}
