/*
 * Caches the views of one after-sale or complaint row: the header texts, a nested RecyclerView for
 * the goods lines, the money text and a bar of action buttons. Each view is found by id once in
 * the constructor and returned unchanged by its getter, so the adapter decides text, visibility
 * and click handling on each bind. Most buttons are held as plain View, so without a cast only
 * their visibility, background and listeners can be changed through them.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jallanex.MengTai.R;

/**
 * An after-sale application or complaint row: store, state, goods, money and the action buttons.
 */
public class AfterSaleViewHolder extends RecyclerView.ViewHolder {

    private TextView storeNameView;
    private TextView stateNameView;
    private View headerExtraView;
    /**
     * This nested list for the goods lines needs its own layout manager and adapter from the
     * binding code before it can show anything, as any RecyclerView does.
     */
    private RecyclerView productRecyclerView;
    private TextView moneyView;
    private View buttonLayout;
    private View orderActionButton;
    private View afterSaleActionButton;
    private View secondaryActionButton;
    private View tertiaryActionButton;
    private View quaternaryActionButton;
    private View serviceNoActionButton;
    private View complaintSecondaryButton;
    private View complaintTertiaryButton;

    /**
     * The field names do not follow the ids. orderActionButton is btn_after_sale_cancel,
     * afterSaleActionButton is btn_after_sale_edit, secondaryActionButton is
     * btn_after_sale_platform, tertiaryActionButton is btn_after_sale_send, quaternaryActionButton
     * is btn_after_sale_confirm and serviceNoActionButton is btn_after_sale_logistics. Check the
     * id below before wiring a click to a getter.
     */
    public AfterSaleViewHolder(View itemView) {
        super(itemView);
        storeNameView = (TextView) itemView.findViewById(R.id.tv_after_sale_store);
        stateNameView = (TextView) itemView.findViewById(R.id.tv_after_sale_state);
        headerExtraView = itemView.findViewById(R.id.tv_after_sale_header_extra);
        productRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_after_sale_product);
        moneyView = (TextView) itemView.findViewById(R.id.tv_after_sale_money);
        buttonLayout = itemView.findViewById(R.id.ll_after_sale_buttons);
        orderActionButton = itemView.findViewById(R.id.btn_after_sale_cancel);
        afterSaleActionButton = itemView.findViewById(R.id.btn_after_sale_edit);
        secondaryActionButton = itemView.findViewById(R.id.btn_after_sale_platform);
        tertiaryActionButton = itemView.findViewById(R.id.btn_after_sale_send);
        quaternaryActionButton = itemView.findViewById(R.id.btn_after_sale_confirm);
        serviceNoActionButton = itemView.findViewById(R.id.btn_after_sale_logistics);
        complaintSecondaryButton = itemView.findViewById(R.id.btn_after_sale_complaint_agree);
        complaintTertiaryButton = itemView.findViewById(R.id.btn_after_sale_complaint_disagree);
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getStateNameView() {
        return stateNameView;
    }

    public View getHeaderExtraView() {
        return headerExtraView;
    }

    public RecyclerView getProductRecyclerView() {
        return productRecyclerView;
    }

    public TextView getMoneyView() {
        return moneyView;
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    public View getOrderActionButton() {
        return orderActionButton;
    }

    public View getAfterSaleActionButton() {
        return afterSaleActionButton;
    }

    public View getSecondaryActionButton() {
        return secondaryActionButton;
    }

    public View getTertiaryActionButton() {
        return tertiaryActionButton;
    }

    public View getQuaternaryActionButton() {
        return quaternaryActionButton;
    }

    public View getServiceNoActionButton() {
        return serviceNoActionButton;
    }

    public View getComplaintSecondaryButton() {
        return complaintSecondaryButton;
    }

    public View getComplaintTertiaryButton() {
        return complaintTertiaryButton;
    }
}
