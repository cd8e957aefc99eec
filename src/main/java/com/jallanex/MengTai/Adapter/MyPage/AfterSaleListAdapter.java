/*
 * Shows a user's after-sale orders, or their complaints, in a RecyclerView. The mode passed to the
 * constructor fixes which of the two lists is read: 4033 selects the complaint list and any other
 * value the after-sale list. An empty list still yields one row of the empty type, which is
 * inflated but given no data. Each filled row builds its own nested product adapter, sets its
 * texts, sets button visibility from the record's state, and then routes button clicks to the
 * AfterSaleActionCallback set through setListener.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.ComplaintsModel;
import com.jallanex.MengTai.Model.Mine.OrderAfterSaleServiceMainModel;
import com.jallanex.MengTai.Model.Mine.OrderMainModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.AfterSaleViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class AfterSaleListAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned copy of the after-sale records. It is filled only by setAfterSaleList and read
     * only when mode is not 4033.
     */
    private ArrayList<OrderAfterSaleServiceMainModel> afterSaleList = new ArrayList<>();
    /**
     * Adapter-owned copy of the complaint records. It is filled only by setComplaintList and read
     * only when mode is 4033.
     */
    private ArrayList<ComplaintsModel> complaintList = new ArrayList<>();
    private Context context;
    /**
     * Fixed at construction. It selects the list (4033 means complaints) and also changes some
     * per-state rules: mode 3 hides the header extra view and clears state-11 buttons, and mode 2
     * hides the state-8 button layout.
     */
    private int mode;
    /**
     * Null until setListener is called. While it is null, the bind methods attach no click
     * listeners.
     */
    private AfterSaleActionCallback listener;

    /**
     * The view type is the same for every position, because it depends only on whether the active
     * list is empty.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * No list is filled here. Until setAfterSaleList or setComplaintList is called, the adapter
     * reports one empty row.
     */
    public AfterSaleListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;

    }

    /**
     * Inflates the shared empty layout for TYPE_EMPTY and the after-sale item layout for anything
     * else. Both modes use the same item holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_EMPTY) {
            viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_after_sale, parent, false);
            viewHolder = new AfterSaleViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {

        // Mode 4033 lists complaints; every other mode lists after-sale orders
        if (mode == 4033) {
            // For example, 0 complaints gives a count of 1 (the empty row) and 3 complaints gives
            // 3.
            return complaintList.size() > 0 ? complaintList.size() : 1;
        } else {
            return afterSaleList.size() > 0 ? afterSaleList.size() : 1;
        }
    }

    /**
     * Binds only item holders; the empty holder falls through untouched. Position indexes into the
     * list picked by mode, which is non-empty whenever an item holder exists, because
     * getItemViewType returns TYPE_ITEM only then.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof AfterSaleViewHolder) {
            final AfterSaleViewHolder afterSaleViewHolder = (AfterSaleViewHolder) viewHolder;
            if (mode == 4033) {
                // The complaint's order model supplies the order type and the paid amount below,
                // so it must be non-null.
                final ComplaintsModel complaint = complaintList.get(position);
                final OrderMainModel orderMainModel = complaint.getOmm();
                complaint.getOdm();
                complaint.getPim();

                // With no store name, the row still shows the bare ">" marker rather than keeping
                // a recycled holder's old name.
                if (!TextUtils.isEmpty(complaint.getStoreName())) {
                    afterSaleViewHolder.getStoreNameView().setText(complaint.getStoreName() + ">");
                } else {
                    afterSaleViewHolder.getStoreNameView().setText(">");
                }

                if (!TextUtils.isEmpty(complaint.getComplainStateName())) {
                    afterSaleViewHolder.getStateNameView().setText(complaint.getComplainStateName());
                } else {
                    afterSaleViewHolder.getStateNameView().setText("");
                }


                // A fresh LinearLayoutManager and product adapter are created on every bind, so a
                // recycled holder never keeps another row's products. Nested scrolling is turned
                // off so the inner list does not scroll on its own.
                afterSaleViewHolder.getProductRecyclerView().setLayoutManager(new LinearLayoutManager(context));
                AfterSaleProductAdapter productAdapter = new AfterSaleProductAdapter(context, orderMainModel.getOrderType());
                productAdapter.showComplaint(complaint);
                afterSaleViewHolder.getProductRecyclerView().setAdapter(productAdapter);
                afterSaleViewHolder.getProductRecyclerView().setNestedScrollingEnabled(false);


                // In complaint mode the header extra view is always hidden.
                afterSaleViewHolder.getHeaderExtraView().setVisibility(View.GONE);
                // The paid money string is parsed as a double and shown with two decimals, for
                // example "12.5" becomes "12.50". A value that is not numeric makes Double.valueOf
                // throw.
                afterSaleViewHolder.getMoneyView().setText("" + String.format("%.2f", Double.valueOf(orderMainModel.getPayMoney())));

                // Passes the context, StoreHomeActivity and the complaint's store uuid under the
                // key "store_id" to NavigationUtil.
                afterSaleViewHolder.getStoreNameView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", complaint.getStoreUuid());
                    }
                });

                // Visibility is set before the listeners are bound. The two steps are independent,
                // so their order does not change the result.
                updateComplaintButtons(afterSaleViewHolder, complaint);
                bindComplaintListeners(afterSaleViewHolder, complaint);

            } else {
                final OrderAfterSaleServiceMainModel afterSale = afterSaleList.get(position);
                afterSaleViewHolder.getProductRecyclerView().setLayoutManager(new LinearLayoutManager(context));
                // The order type decides how the nested product adapter renders, and the
                // reverse-detail array fills its rows.
                AfterSaleProductAdapter productAdapter = new AfterSaleProductAdapter(context, afterSale.getOrderType());
                productAdapter.replaceAfterServiceItems(afterSale.getOrderReverseDetailModels());
                afterSaleViewHolder.getProductRecyclerView().setAdapter(productAdapter);
                afterSaleViewHolder.getProductRecyclerView().setNestedScrollingEnabled(false);

                // Header, store name, state, money and the store click are set only when the order
                // has detail items; otherwise the texts are cleared and the store click removed.
                if (afterSale.getOrderReverseDetailModels() != null && afterSale.getOrderReverseDetailModels().length > 0) {
                    // Only mode 3 hides the header extra view. In other modes it keeps whatever
                    // visibility the layout or a recycled holder gave it.
                    if (mode == 3) {
                        afterSaleViewHolder.getHeaderExtraView().setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(afterSale.getStoreName())) {
                        afterSaleViewHolder.getStoreNameView().setText(afterSale.getStoreName() + " >");
                    } else {
                        afterSaleViewHolder.getStoreNameView().setText(" >");
                    }

                    // The state name is set directly here, unlike the complaint branch, so a null
                    // name is passed straight to setText.
                    afterSaleViewHolder.getStateNameView().setText(afterSale.getAfterServiceStateName());

                    // The refund amount gets a "¥" prefix and two decimals, for example "30"
                    // becomes "¥30.00".
                    afterSaleViewHolder.getMoneyView().setText("¥" + String.format("%.2f", Double.valueOf(afterSale.getRefundMoney())));

                    afterSaleViewHolder.getStoreNameView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class, "store_id", afterSale.getStoreUuid());
                        }
                    });

                } else {
                    // Clearing every text and the store click keeps a recycled holder from showing
                    // or opening another order's store.
                    afterSaleViewHolder.getStoreNameView().setText("");
                    afterSaleViewHolder.getStateNameView().setText("");
                    afterSaleViewHolder.getMoneyView().setText("");
                    afterSaleViewHolder.getStoreNameView().setOnClickListener(null);
                }

                // The buttons are updated even when the order has no detail items, because their
                // visibility depends only on the after-service state.
                updateAfterSaleButtons(afterSaleViewHolder, afterSale);
                bindAfterSaleListeners(afterSaleViewHolder, afterSale);
            }
        }
    }

    /**
     * Attaches the two complaint buttons to the listener. Each click passes the complaint captured
     * at bind time. If no listener is set, nothing is attached, so a recycled holder keeps the
     * listeners from its previous bind.
     */
    private void bindComplaintListeners(AfterSaleViewHolder afterSaleViewHolder, final ComplaintsModel complaint) {
        if (listener != null) {
            afterSaleViewHolder.getComplaintSecondaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComplaintSecondaryAction(complaint);
                }
            });

            afterSaleViewHolder.getComplaintTertiaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onComplaintTertiaryAction(complaint);
                }
            });
        }
    }

    /**
     * Hides the five order-style buttons first, so the complaint row shows only complaint buttons.
     * The quaternary button is not touched here.
     */
    private void updateComplaintButtons(AfterSaleViewHolder userOrderViewHolder, ComplaintsModel complaint) {

        userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
        userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
        userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
        userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
        userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);

        // The state must be a numeric string; Integer.parseInt throws NumberFormatException on
        // null, empty or non-numeric text. States 0 and 2 show only the tertiary complaint button,
        // and state 1 shows only the secondary one.
        switch (Integer.parseInt(complaint.getState())) {
            case 0:
                userOrderViewHolder.getComplaintTertiaryButton().setVisibility(View.VISIBLE);
                userOrderViewHolder.getComplaintSecondaryButton().setVisibility(View.GONE);
                break;
            case 1:
                userOrderViewHolder.getComplaintTertiaryButton().setVisibility(View.GONE);
                userOrderViewHolder.getComplaintSecondaryButton().setVisibility(View.VISIBLE);
                break;
            case 2:
                userOrderViewHolder.getComplaintTertiaryButton().setVisibility(View.VISIBLE);
                userOrderViewHolder.getComplaintSecondaryButton().setVisibility(View.GONE);
                break;
            // For any other state, both complaint buttons keep the visibility the recycled holder
            // already had.
            default:
                break;
        }
    }

    /**
     * Must be called before rows are bound for the click listeners to be attached. Rows bound
     * earlier gain them only on their next bind.
     */
    public void setListener(AfterSaleActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Maps each order button, and the whole row, to a callback. Most callbacks pass the after-sale
     * record or its uuid; the service-number button passes the after-service number instead.
     */
    private void bindAfterSaleListeners(AfterSaleViewHolder afterSaleViewHolder, final OrderAfterSaleServiceMainModel afterSale) {
        if (listener != null) {
            afterSaleViewHolder.getOrderActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderUuidAction(afterSale.getUuid());
                }
            });

            // A tap anywhere on the row that no inner button consumes reports the order uuid
            // through the secondary uuid callback.
            afterSaleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderUuidSecondaryAction(afterSale.getUuid());
                }
            });

            afterSaleViewHolder.getAfterSaleActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAfterSaleOrderAction(afterSale);
                }
            });

            afterSaleViewHolder.getSecondaryActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAfterSaleSecondaryAction(afterSale);
                }
            });

            afterSaleViewHolder.getTertiaryActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAfterSaleTertiaryAction(afterSale);
                }
            });

            afterSaleViewHolder.getQuaternaryActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAfterSaleQuaternaryAction(afterSale);
                }
            });

            // This is the only callback fed getAfterServiceNo rather than the uuid.
            afterSaleViewHolder.getServiceNoActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderUuidTertiaryAction(afterSale.getAfterServiceNo());
                }
            });
        }
    }

    /**
     * Sets button visibility per after-service state; an empty state hides the whole button
     * layout. States 6 and 10 set only the layout, so the buttons keep the visibility the
     * holder already had.
     */
    private void updateAfterSaleButtons(AfterSaleViewHolder userOrderViewHolder, OrderAfterSaleServiceMainModel afterSale) {


        if (!TextUtils.isEmpty(afterSale.getAfterServiceState())) {
            // A non-numeric state string makes parseInt throw. Any state outside 1 to 11 falls to
            // default and leaves every view as the holder had it.
            switch (Integer.parseInt(afterSale.getAfterServiceState())) {
                case 1:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 2:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 3:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 4:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 5:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 6:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                    break;
                case 7:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 8:
                    // Mode 2 hides the whole layout. Other modes show it with the tertiary button
                    // hidden, and the shared lines below hide the remaining buttons in both cases.
                    if (mode == 2) {
                        userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                    } else {
                        userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                        userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    }

                    userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                    break;
                case 9:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getServiceNoActionButton().setVisibility(View.VISIBLE);
                    userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                    userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                    break;
                case 10:
                    userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                    break;
                case 11:

                    // Mode 3 hides the layout and every button. Other modes hide only the layout,
                    // which hides its buttons without changing their own visibility.
                    if (mode == 3) {
                        userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                        userOrderViewHolder.getOrderActionButton().setVisibility(View.GONE);
                        userOrderViewHolder.getAfterSaleActionButton().setVisibility(View.GONE);
                        userOrderViewHolder.getSecondaryActionButton().setVisibility(View.GONE);
                        userOrderViewHolder.getQuaternaryActionButton().setVisibility(View.GONE);
                        userOrderViewHolder.getServiceNoActionButton().setVisibility(View.GONE);
                        userOrderViewHolder.getTertiaryActionButton().setVisibility(View.GONE);
                    } else {
                        userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null or empty state hides the entire button row.
            userOrderViewHolder.getButtonLayout().setVisibility(View.GONE);
        }

    }

    /**
     * Copies the given records into the adapter's own list and rebinds everything. A null argument
     * makes addAll throw NullPointerException. The records are shown only when mode is not 4033.
     */
    public void setAfterSaleList(ArrayList<OrderAfterSaleServiceMainModel> orderAfterSaleList) {
        this.afterSaleList.clear();
        this.afterSaleList.addAll(orderAfterSaleList);
        notifyDataSetChanged();
    }

    /**
     * Copies the given complaints into the adapter's own list and rebinds everything. They are
     * shown only in mode 4033.
     */
    public void setComplaintList(ArrayList<ComplaintsModel> complaintList) {
        this.complaintList.clear();
        this.complaintList.addAll(complaintList);
        notifyDataSetChanged();
    }

    /**
     * Returns TYPE_EMPTY for every position when the active list is empty, matching the single row
     * counted by getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (mode == 4033) {
            return complaintList.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
        } else {
            return afterSaleList.size() == 0 ? TYPE_EMPTY : TYPE_ITEM;
        }
    }
}
