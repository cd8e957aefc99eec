/*
 * Caches the views of one order row: the store and status texts, a select CheckBox, a nested goods
 * list, and the count and pay texts. It also holds an extra block (a red-packet tip, a countdown
 * and a tip) and the button bar. Each view is found by id once in the constructor and returned
 * unchanged by its getter. Several views are held twice under two names, so either getter reaches
 * the same widget, and a change made through one shows through the other.
 */
package com.jallanex.MengTai.ViewHolder.MyPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.jallanex.MengTai.R;
import com.jallanex.SDK.UIKit.SnapUpCountDownTimerView;

/**
 * An order row of the mall and store order lists: store, state, goods lines, total and the action buttons.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * tvStoreName and storeNameView both read tv_item_order_store, and tvOrderStatus and
     * statusView both read tv_item_order_status. Setting text through one member of a pair
     * replaces whatever the other set.
     */
    private TextView tvStoreName;
    private TextView storeNameView;
    private TextView tvOrderStatus;
    private TextView statusView;
    private CheckBox cbSelect;
    /**
     * rvOrderItems and itemList are the same nested RecyclerView, so if each name is given its own
     * adapter, only the last one set takes effect.
     */
    private RecyclerView rvOrderItems;
    private RecyclerView itemList;
    private TextView tvTotalCount;
    private TextView tvPayPrice;
    private View extraLayout;
    private TextView redPacketTipView;
    /**
     * The cast to SnapUpCountDownTimerView throws ClassCastException if tv_item_order_countdown is
     * another view type.
     */
    private SnapUpCountDownTimerView countdownView;
    private View extraTipView;
    private View toCommentView;
    /**
     * buttonLayout and bottomBar are both ll_item_order_buttons, so hiding one hides the other.
     */
    private View buttonLayout;
    private View bottomBar;
    private View extraButton;
    private View serviceButton;
    /**
     * leftButton and rightButton are cast to TextView so their labels can be set. extraButton and
     * serviceButton stay plain View.
     */
    private TextView leftButton;
    private TextView rightButton;

    public OrderViewHolder(View itemView) {
        super(itemView);
        tvStoreName = (TextView) itemView.findViewById(R.id.tv_item_order_store);
        storeNameView = (TextView) itemView.findViewById(R.id.tv_item_order_store);
        tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_item_order_status);
        statusView = (TextView) itemView.findViewById(R.id.tv_item_order_status);
        cbSelect = (CheckBox) itemView.findViewById(R.id.cb_item_order_select);
        rvOrderItems = (RecyclerView) itemView.findViewById(R.id.rv_item_order);
        itemList = (RecyclerView) itemView.findViewById(R.id.rv_item_order);
        tvTotalCount = (TextView) itemView.findViewById(R.id.tv_item_order_total_count);
        tvPayPrice = (TextView) itemView.findViewById(R.id.tv_item_order_pay_price);
        extraLayout = itemView.findViewById(R.id.ll_item_order_extra);
        redPacketTipView = (TextView) itemView.findViewById(R.id.tv_item_order_red_packet_tip);
        countdownView = (SnapUpCountDownTimerView) itemView.findViewById(R.id.tv_item_order_countdown);
        extraTipView = itemView.findViewById(R.id.tv_item_order_extra_tip);
        toCommentView = itemView.findViewById(R.id.tv_item_order_to_comment);
        buttonLayout = itemView.findViewById(R.id.ll_item_order_buttons);
        bottomBar = itemView.findViewById(R.id.ll_item_order_buttons);
        extraButton = itemView.findViewById(R.id.btn_item_order_extra);
        serviceButton = itemView.findViewById(R.id.btn_item_order_service);
        leftButton = (TextView) itemView.findViewById(R.id.btn_item_order_left);
        rightButton = (TextView) itemView.findViewById(R.id.btn_item_order_right);
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getTvOrderStatus() {
        return tvOrderStatus;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public CheckBox getCbSelect() {
        return cbSelect;
    }

    public RecyclerView getRvOrderItems() {
        return rvOrderItems;
    }

    public RecyclerView getItemList() {
        return itemList;
    }

    public TextView getTvTotalCount() {
        return tvTotalCount;
    }

    public TextView getTvPayPrice() {
        return tvPayPrice;
    }

    public View getExtraLayout() {
        return extraLayout;
    }

    public TextView getRedPacketTipView() {
        return redPacketTipView;
    }

    public SnapUpCountDownTimerView getCountdownView() {
        return countdownView;
    }

    public View getExtraTipView() {
        return extraTipView;
    }

    public View getToCommentView() {
        return toCommentView;
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    public View getBottomBar() {
        return bottomBar;
    }

    public View getExtraButton() {
        return extraButton;
    }

    public View getServiceButton() {
        return serviceButton;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
