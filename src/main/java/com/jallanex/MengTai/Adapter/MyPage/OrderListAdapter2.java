/*
 * RecyclerView adapter for the customer's order list. It shows a single empty-state row when there
 * are no orders. Each order row shows its store name, status, a nested list of order items, the
 * total item count, the paid price and a set of buttons chosen in bindStateButtons from the order
 * state. Selection checkboxes appear only on unpaid orders of type "1", and checkedList tracks
 * them at the same indices as orders. getSelectedOrderIds joins the ids of the checked orders.
 * Cancel, pay, logistics, confirm, delete and selection changes go to OrderListListener. Order
 * detail, store home and the review screen are opened directly.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.OrderListDetailListModel;
import com.jallanex.MengTai.Model.Mine.OrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderCommentActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.OrderDetailActivity;
import com.jallanex.MengTai.UI.ShopPage.Activity.StoreHomeActivity;
import com.jallanex.MengTai.Utils.NavigationUtil;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.OrderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */

@SuppressLint("WrongConstant")
public class OrderListAdapter2 extends RecyclerView.Adapter {

    /**
     * View types returned by getItemViewType: the empty placeholder when orders is empty,
     * otherwise an order row for every position.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ORDER = 1;
    private Context context;
    private List<OrderListResultModel> orders = new ArrayList<>();
    /**
     * Parallel to orders: index i holds whether order i is checked. setOrders grows it to match
     * the order count.
     */
    private ArrayList<Boolean> checkedList = new ArrayList<>(); // item是否选中
    private int listType; // 列表类型
    /**
     * Checked and reset around opening the review screen from the "去评价" button.
     */
    private boolean canClick = true; // 去评价
    private OrderListListener listener;

    public OrderListAdapter2(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    /**
     * 填充订单列表数据
     */
    public void setOrders(ArrayList<OrderListResultModel> orderList, int type) {
        // Type 1 means a fresh list, so both the orders and the selections are cleared. Any other
        // type treats orderList as the full list, including orders already shown, and adds false
        // entries only for the extra orders, keeping earlier checks. For example, with 10 loaded
        // and a new list of 20, 10 false entries are added. A shorter list adds none.
        if (type == 1)
        {
            checkedList.clear();
            orders.clear();
        }
        int size = orderList.size() - orders.size();
        for (int i = 0; i < size; i++) {
            checkedList.add(false);
        }
        orders.clear();
        orders.addAll(orderList);
        notifyDataSetChanged();
    }

    public void setListener(OrderListListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two view types from getItemViewType reach this switch; any other value would
        // return null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
                break;
            case TYPE_ORDER:
                holder = new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof OrderViewHolder){
            final OrderViewHolder orderHolder = (OrderViewHolder) holder;
            final OrderListResultModel order = orders.get(position);
            // Opens the order detail only when a listener has been set, even though the listener
            // itself is not called.
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        NavigationUtil.startActivityWithExtra(context, OrderDetailActivity.class,
                                "orderId", order.getUuid());
                    }
                }
            });

            // 根据订单状态绑定相应的按钮
            bindStateButtons(orderHolder, order, position);

            // The shop name is shown when present, otherwise the store name.
            if (!TextUtils.isEmpty(order.getStoreShopName())) {
                orderHolder.getTvStoreName().setText(order.getStoreShopName());
            } else {
                orderHolder.getTvStoreName().setText(order.getStoreName());
            }
            orderHolder.getTvStoreName().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startActivityWithExtra(context, StoreHomeActivity.class,
                            "store_id", order.getStoreUuid());
                }
            });

            // 订单状态
            orderHolder.getTvOrderStatus().setText(order.getOrderStatusName());

            // 订单列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // A new item adapter is built on every bind from this order's detail list and order
            // type.
            layoutManager.setAutoMeasureEnabled(true);
            orderHolder.getRvOrderItems().setLayoutManager(layoutManager);
            OrderListItemAdapter itemAdapter = new OrderListItemAdapter(context, order.getOrderDetailList(), order.getOrderType());
            itemAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtil.startActivityWithExtra(context, OrderDetailActivity.class,
                            "orderId", order.getUuid());
                }
            });
            orderHolder.getRvOrderItems().setAdapter(itemAdapter);
            // Turns off nested scrolling for the inner list, so scrolling gestures go to the outer
            // order list.
            orderHolder.getRvOrderItems().setNestedScrollingEnabled(false);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.bg_item_decoration));
            // Holders are recycled, so a divider is added only when none exists yet; adding on
            // every bind would stack duplicate dividers.
            if (orderHolder.getRvOrderItems().getItemDecorationCount() == 0) {
                orderHolder.getRvOrderItems().addItemDecoration(itemDecoration);
            }

            // Reset to a zero count on every bind so a recycled row never keeps the previous
            // order's total.
            orderHolder.getTvTotalCount().setText("共0件");
            // payPrice is parsed and formatted to two decimals, so "12.5" becomes "¥12.50". A
            // non-numeric value makes Double.valueOf throw.
            orderHolder.getTvPayPrice().setText("¥" + String.format("%.2f", Double.valueOf(order.getPayPrice()))); // 实付

            if (order.getOrderDetailList() != null && order.getOrderDetailList().length > 0) {
                // The total is only summed when the first detail has a main image key. The logistics
                // button reads its own order's key.
                if (order.getOrderDetailList()[0].getProductMainImageKey() != null) {
                    OrderListDetailListModel[] details = order.getOrderDetailList();
                    int count = 0;
                    // Sums the buy numbers of all details; buy numbers 2 and 3 give "共5件".
                    for (int i = 0; i < details.length; i++) {
                        count += details[i].getBuyNum();
                    }
                    orderHolder.getTvTotalCount().setText("共" + count + "件");
                }
            }

            final OrderViewHolder finalOrderHolder = orderHolder;
            // Restores this row's checked state from checkedList, since the CheckBox may come from
            // a recycled holder.
            finalOrderHolder.getCbSelect().setChecked(checkedList.get(position));
            finalOrderHolder.getCbSelect().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the entry for the holder's current adapter position, then reports
                    // whether at least one order is still checked. For example, unchecking the
                    // only checked order reports false.
                    boolean checked = checkedList.get(finalOrderHolder.getAdapterPosition());
                    finalOrderHolder.getCbSelect().setChecked(!checked);
                    checkedList.set(finalOrderHolder.getAdapterPosition(), !checked);
                    boolean isUnflodExist = false;
                    for (boolean isUnflod : checkedList) {
                        if (isUnflod) {
                            isUnflodExist = true;
                            break;
                        }
                    }
                    listener.onSelectionChanged(isUnflodExist);
                }
            });
        }
    }

    /**
     * The checkbox is hidden first and only the unpaid case can show it again. Each case sets the
     * comment view and button visibilities itself, so a recycled holder never keeps another
     * state's buttons.
     */
    private void bindStateButtons(final OrderViewHolder orderHolder, final OrderListResultModel order, int position) {
        orderHolder.getCbSelect().setVisibility(View.GONE);
        switch (order.getOrderState()) {
            // Unpaid orders get cancel, which passes the uuid, and pay, which passes the order id.
            // Orders of type "1" also show the selection checkbox.
            case "1":
                if ("1".equals(order.getOrderType())) {
                    orderHolder.getCbSelect().setVisibility(View.VISIBLE);
                }
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.VISIBLE);
                orderHolder.getExtraButton().setVisibility(View.GONE);
                orderHolder.getLeftButton().setVisibility(View.VISIBLE);
                orderHolder.getLeftButton().setText("取消订单");
                orderHolder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCancelOrder(order.getUuid());
                        }
                    }
                });
                orderHolder.getRightButton().setVisibility(View.VISIBLE);
                orderHolder.getRightButton().setText("立即付款");
                orderHolder.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPayOrder(order.getOrderId());
                        }
                    }
                });
                break;
            // States "2" and "3" show no buttons and no review prompt.
            case "2":
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.GONE);
                break;
            case "3":
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.GONE);
                break;
            // State "4" offers logistics and receipt confirmation.
            case "4":
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.VISIBLE);
                orderHolder.getExtraButton().setVisibility(View.GONE);
                orderHolder.getLeftButton().setVisibility(View.VISIBLE);
                orderHolder.getLeftButton().setText("查看物流");
                orderHolder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            OrderListDetailListModel[] details = order.getOrderDetailList();
                            // The logistics key is the order id plus the first detail's main image
                            // key. Order "A1" with key "k" gives "A1-k"; with no details, it gives
                            // "A1-null".
                            String imageKey = details != null && details.length > 0 ? details[0].getProductMainImageKey() : null;
                            listener.onViewLogistics(order.getOrderId() + "-" + imageKey);
                        }
                    }
                });
                orderHolder.getRightButton().setVisibility(View.VISIBLE);
                orderHolder.getRightButton().setText("确认收货");
                orderHolder.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both the uuid and the whole order model to the listener.
                        listener.onConfirmReceipt(order.getUuid(), order);
                    }
                });
                break;
            // State "5" starts with everything hidden. An order whose appraise state is not "1"
            // gets the review prompt, delete and "去评价". An order already appraised gets only
            // delete.
            case "5":
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.GONE);
                // For service type "2", the comment view and buttons are hidden and no buttons are set up.
                if (!"2".equals(order.getServiceType())) {
                    if (!"1".equals(order.getAppraiseState())) {
                        orderHolder.getToCommentView().setVisibility(View.VISIBLE);
                        orderHolder.getButtonLayout().setVisibility(View.VISIBLE);
                        orderHolder.getExtraButton().setVisibility(View.GONE);
                        orderHolder.getLeftButton().setVisibility(View.VISIBLE);
                        orderHolder.getLeftButton().setText("删除订单");
                        orderHolder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onDeleteOrder(order.getUuid());
                            }
                        });
                        orderHolder.getRightButton().setVisibility(View.VISIBLE);
                        orderHolder.getRightButton().setText("去评价");
                        orderHolder.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // canClick is set back to true as soon as startActivity returns,
                                // so the guard only blocks a re-entrant click during this handler.
                                if (!canClick) return;
                                canClick = false;
                                Intent intent = new Intent(context, OrderCommentActivity.class);
                                intent.putExtra("OrderMainModel", order);
                                context.startActivity(intent);
                                canClick = true;
                            }
                        });
                    } else {
                        orderHolder.getButtonLayout().setVisibility(View.VISIBLE);
                        orderHolder.getExtraButton().setVisibility(View.GONE);
                        orderHolder.getLeftButton().setVisibility(View.VISIBLE);
                        orderHolder.getLeftButton().setText("删除订单");
                        orderHolder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onDeleteOrder(order.getUuid());
                            }
                        });
                        orderHolder.getRightButton().setVisibility(View.GONE);
                    }
                }
                break;
            default:
                orderHolder.getToCommentView().setVisibility(View.GONE);
                orderHolder.getButtonLayout().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // At least one item is reported so that the empty placeholder row appears when there are
        // no orders.
        return orders.size() > 0 ? orders.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether orders is empty, never on the position.
        return orders.size() == 0 ? TYPE_EMPTY : TYPE_ORDER;
    }

    /**
     * 获取选中的订单id集合
     */
    public String getSelectedOrderIds() {
        // Joins the order ids of the checked rows with commas and drops the trailing comma;
        // checked rows with ids "a" and "c" give "a,c". Returns null when checkedList is empty or
        // nothing is checked.
        StringBuilder stringBuilder = new StringBuilder();
        String orders;
        if (checkedList.size() == 0) {
            orders = null;
        } else {
            // 所有选中数据
            for (int i = 0; i < checkedList.size(); i++) {
                if (checkedList.get(i)) {
                    stringBuilder.append(this.orders.get(i).getOrderId() + ",");
                }
            }
            // 没有选中项时返回null
            orders = stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.length() - 1) : null;
        }
        return orders;
    }
}
