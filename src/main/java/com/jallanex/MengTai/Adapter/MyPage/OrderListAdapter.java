/*
 * Lists store orders and binds each row to an OrderViewHolder whose nested list is driven by a
 * fresh StorePageOrderListItemAdapter. When there are no orders, it shows a single empty
 * placeholder row instead. For order type 4 rows that carry a service uuid, the status text, tap
 * target and bottom buttons follow the after-sale state; all other rows follow the order state.
 * Button taps go to the OrderActionListener set by setListener, along with the bound position and
 * the order's identifiers, and are dropped while no listener is set. Every bound countdown view is
 * remembered by position so stopCountdowns can stop them all.
 */
package com.jallanex.MengTai.Adapter.MyPage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanex.MengTai.Model.Mine.StorePageOrderListResultModel;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderAfterSaleDetailActivity;
import com.jallanex.MengTai.UI.MyPage.Activity.ServiceOrderDetailActivity;
import com.jallanex.MengTai.UI.StorePage.Activity.StorePageDetailActivity;
import com.jallanex.MengTai.ViewHolder.MyPage.EmptyViewHolder;
import com.jallanex.MengTai.ViewHolder.MyPage.OrderViewHolder;
import com.jallanex.SDK.UIKit.SnapUpCountDownTimerView;
import com.jallanex.SDK.Utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 订单列表-RecyclerView适配器
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    // VIEW TYPES
    private static final int VIEW_TYPE_EMPTY = 0;
    /**
     * getItemViewType returns VIEW_TYPE_EMPTY only when orders is empty, and onCreateViewHolder
     * treats any type other than VIEW_TYPE_EMPTY as an order row.
     */
    private static final int VIEW_TYPE_ORDER = 1;

    private   Context context;                      // 上下文
    /**
     * Compared against 4 throughout binding, where only that value enables the after-sale
     * branches; it is also passed to each nested item adapter.
     */
    private   int orderType;                        // 订单类型
    private   List<StorePageOrderListResultModel>  orders = new ArrayList<>();
    /**
     * Overwritten on every bind, so it refers to the nested adapter of whichever row was bound
     * last.
     */
    private   StorePageOrderListItemAdapter        itemAdapter;
    private   OrderActionListener                  listener;
    private   String                               redPacketTip;                  // 红包奖励说明
    private   String                               countdownKey;                  // Countdown视图key
    private   long                                 countdownStartTime;            // Countdown开始时间
    private   long                                 countdownDuration;             // Countdown时长，单位：毫秒
    /**
     * Keyed by adapter position; a rebind of the same position replaces its entry, and
     * stopCountdowns walks every entry.
     */
    private   Map<Integer, SnapUpCountDownTimerView> countdownViews     = new HashMap<>(); // 所有的CountdownView集合
    private   Map<Integer, Integer>                positionStates     = new HashMap<>(); // 所有的Position集合

    // 构造函数
    public OrderListAdapter(Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_EMPTY: {
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_empty, parent, false));
            }
            default: {
                return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof OrderViewHolder) {
            final OrderViewHolder holder = (OrderViewHolder) holder1;

            // Recorded before any visibility change, so stopCountdowns can reach this view even
            // though it is hidden just below.
            countdownViews.put(position, holder.getCountdownView());

            // Holders are recycled, so every optional part is reset to GONE first. Each branch
            // below then turns on only what its state needs, and a state with no matching branch
            // keeps the bar hidden.
            holder.getExtraLayout().setVisibility(View.GONE);
            holder.getRedPacketTipView().setVisibility(View.GONE);
            holder.getCountdownView().setVisibility(View.GONE);
            holder.getExtraTipView().setVisibility(View.GONE);

            // 初始全部隐藏
            holder.getBottomBar().setVisibility(View.GONE);

            holder.getItemList().setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is built for every bind and given the order type and this row's
            // model.
            itemAdapter = new StorePageOrderListItemAdapter(context, orderType);
            holder.getItemList().setAdapter(itemAdapter);
            itemAdapter.setModel(orders.get(position));

            // 主布局单击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否是售后
                    if ((orderType == 4) && (!TextUtils.isEmpty(orders.get(position).getServiceUuid()))) {
                        Intent intent = new Intent(context, ServiceOrderAfterSaleDetailActivity.class);
                        intent.putExtra("serviceUuid", orders.get(position).getServiceUuid());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
                        intent.putExtra("orderUuid", orders.get(position).getUuid());
                        context.startActivity(intent);
                    }
                }
            });

            // 店铺名称
            DensityUtils.setText(holder.getStoreNameView(), orders.get(position).getStoreName());
            // The store name has its own click target, which opens the store page with the order's
            // storeUuid.
            holder.getStoreNameView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StorePageDetailActivity.class);
                    intent.putExtra("storeUuid", orders.get(position).getStoreUuid());
                    context.startActivity(intent);
                }
            });

            // 订单状态
            if ((orderType == 4) && (!TextUtils.isEmpty(orders.get(position).getServiceUuid()))) {
                // Uses the same after-sale test as the tap handler, so the status text and the
                // screen the tap opens always agree.
                DensityUtils.setText(holder.getStatusView(), orders.get(position).getAfterServiceStateName());
            } else {
                DensityUtils.setText(holder.getStatusView(), orders.get(position).getOrderStatusName());
            }

            // 底栏
            // 判断是否为售后服务
            if ((orderType == 4) && (!TextUtils.isEmpty(orders.get(position).getServiceUuid()))) {
                // After-sale states 10 and 11 leave the bottom bar hidden from the reset above.
                // State 2 shows only the right button as platform intervention, state 1 shows only
                // the service button, and any other state also keeps the bar hidden.
                if ("10".equals(orders.get(position).getAfterServiceState()) || "11".equals(orders.get(position).getAfterServiceState())) {
                    // 什么都不显示
                } else if ("2".equals(orders.get(position).getAfterServiceState())) {
                    holder.getBottomBar().setVisibility(View.VISIBLE);
                    holder.getLeftButton().setVisibility(View.GONE);
                    holder.getRightButton().setVisibility(View.VISIBLE);
                    holder.getRightButton().setText("平台介入");
                    holder.getServiceButton().setVisibility(View.GONE);
                    holder.getRightButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                // Listeners capture this bind's position and reread orders at tap
                                // time, so they report whichever order occupies that index when
                                // clicked.
                                listener.onPlatformIntervene(view, position, orders.get(position).getServiceUuid());
                            }
                        }
                    });
                } else if ("1".equals(orders.get(position).getAfterServiceState())) {
                    holder.getBottomBar().setVisibility(View.VISIBLE);
                    holder.getLeftButton().setVisibility(View.GONE);
                    holder.getRightButton().setVisibility(View.GONE);
                    holder.getServiceButton().setVisibility(View.VISIBLE);
                    holder.getServiceButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onServiceRequest(view, position, orders.get(position).getServiceUuid());
                            }
                        }
                    });
                }
            } else {
                // 判断状态对应的按钮是否要显示
                // 取消订单、立即支付
                if ("01".equals(orders.get(position).getOrderState())) {
                    // State 01 shows both buttons: cancel forwards the order uuid, and pay
                    // forwards the orderId and payPrice.
                    holder.getBottomBar().setVisibility(View.VISIBLE);
                    holder.getLeftButton().setVisibility(View.VISIBLE);
                    holder.getRightButton().setVisibility(View.VISIBLE);
                    holder.getServiceButton().setVisibility(View.GONE);
                    holder.getLeftButton().setText("取消订单");
                    holder.getRightButton().setText("立即支付");

                    // 取消订单按钮事件
                    holder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onCancelOrder(view, position, orders.get(position).getUuid());
                            }
                        }
                    });

                    // 立即支付按钮事件
                    holder.getRightButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onPayOrder(view, position, orders.get(position).getOrderId(), orders.get(position).getPayPrice());
                            }
                        }
                    });
                } else if ("02".equals(orders.get(position).getOrderState())) {
                    //判断是否退款
                    if (!TextUtils.isEmpty(orders.get(position).getRefundState()) && "0".equals(orders.get(position).getRefundState())) {

                    }
                    // 查看劵码
                    holder.getBottomBar().setVisibility(View.VISIBLE);
                    // State 02 shows only the right button, labelled for viewing the voucher and
                    // forwarding the order uuid.
                    holder.getLeftButton().setVisibility(View.GONE);
                    holder.getRightButton().setVisibility(View.VISIBLE);
                    holder.getServiceButton().setVisibility(View.GONE);
                    holder.getRightButton().setText("查看劵码");
                    // 查看劵码按钮事件
                    holder.getRightButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onViewVoucher(view, position, orders.get(position).getUuid());
                            }
                        }
                    });
                } else if ("03".equals(orders.get(position).getOrderState())) {
                    // 判断是否评论评价
                    if ("0".equals(orders.get(position).getAppraiseState())) {
                        // 展示底部栏
                        if (!TextUtils.isEmpty(redPacketTip)) {
                            // The red packet hint appears only for unrated orders in state 03, and
                            // only once setRedPacketTip has stored a non-empty tip.
                            holder.getRedPacketTipView().setVisibility(View.VISIBLE);
                            holder.getRedPacketTipView().setText("评价此订单可获得红包" + redPacketTip);
                        }
                        // When appraiseState is anything other than 0, a state 03 row keeps the
                        // bottom bar hidden.
                        holder.getBottomBar().setVisibility(View.VISIBLE);
                        holder.getLeftButton().setVisibility(View.GONE);
                        holder.getRightButton().setVisibility(View.VISIBLE);
                        holder.getServiceButton().setVisibility(View.GONE);
                        holder.getRightButton().setText("立即评价");

                        // 立即评价
                        holder.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onAppraiseOrder(view, position, orders.get(position));
                                }
                            }
                        });
                    }
                } else if ("04".equals(orders.get(position).getOrderState())) {
                    // 删除订单
                    holder.getBottomBar().setVisibility(View.VISIBLE);
                    // State 04 shows only the left button, relabelled for deletion, while the
                    // right button stays hidden.
                    holder.getLeftButton().setVisibility(View.VISIBLE);
                    holder.getRightButton().setVisibility(View.GONE);
                    holder.getServiceButton().setVisibility(View.GONE);
                    holder.getLeftButton().setText("删除订单");

                    // 删除订单按钮事件
                    holder.getLeftButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onDeleteOrder(view, position, orders.get(position).getUuid());
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * 方法: 获取数量
     */
    @Override
    public int getItemCount() {
        // An empty list still reports one row so the empty placeholder can be shown; for example,
        // zero orders give a count of 1 and three orders give 3.
        return orders.size() > 0 ? orders.size() : 1;
    }

    /**
     * 方法：自定义回调函数
     */
    public interface OrderActionListener {
        void onCancelOrder(View view, int position, String orderUuid); // 取消订单

        /**
         * totalMoney receives the order's payPrice from the pay button.
         */
        void onPayOrder(View view, int position, String orderId, double totalMoney); // 立即支付

        void onViewVoucher(View view, int position, String orderUuid); // 查看劵码

        void onAppraiseOrder(View view, int position, StorePageOrderListResultModel model); // 立即评价

        void onDeleteOrder(View view, int position, String orderUuid); // 删除订单

        void onPlatformIntervene(View view, int position, String serviceUuid); // 平台介入

        /**
         * Fired by the service button when the after-sale state is 1, with the order's service
         * uuid.
         */
        void onServiceRequest(View view, int position, String serviceUuid);

        void onExtraAction(View view, int position, String orderUuid);

    }

    /**
     * 方法: 设置回调
     */
    public void setListener(OrderActionListener listener) {
        // May be null; every click handler checks for null before forwarding.
        this.listener = listener;
    }

    /**
     * 方法：设置全部订单数据
     */
    public void setOrders(ArrayList<StorePageOrderListResultModel> orders) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list have no effect until the next setOrders call.
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * 方法：设置红包说明信息
     */
    public void setRedPacketTip(String tip) {
        // Does not notify the list; the tip is read only when rows are next bound.
        this.redPacketTip = tip;
    }

    /**
     * 方法：设置倒计时参数，时长单位为分钟
     */
    public void startCountdown(String key, long startTime, int lastSeconds) {
        // 赋值
        this.countdownKey = key;
        // Only stores the parameters; no timer is started here.
        this.countdownStartTime = startTime;
        // The argument is treated as minutes: 30 gives 30 × 60 × 1000 = 1,800,000 ms. The product
        // is computed in int before widening to long, so it is exact only up to 35791.
        this.countdownDuration = lastSeconds * 60 * 1000;
    }

    /**
     * 方法：字符串转时间毫秒
     */
    private long parseDateToMillis(String date) {
        long time;

        try {
            // The pattern expects year-month-day and 24-hour time separated by a space, parsed in
            // the device's default time zone.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 将时间字符串转换为Date对象
            Date tempDate = outputFormat.parse(date);
            // 将时间转换为毫秒
            time = tempDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null or malformed string, yields 0 instead of throwing.
            time = 0;
        }
        return time;
    }

    /**
     * 方法：清除定时器
     */
    public void stopCountdowns() {
        // Calls stop() on each remembered view, including views recorded for rows no longer on
        // screen.
        if ((countdownViews != null) && (countdownViews.size() > 0)) {
            for (Integer key : countdownViews.keySet()) {
                SnapUpCountDownTimerView countdownView = countdownViews.get(key);
                countdownView.stop();
            }
        }
    }

    /**
     * 方法：用于区分RecyclerView条目应该使用哪种布局
     */
    @Override
    public int getItemViewType(int position) {
        // The choice depends only on whether the list is empty, not on position, so all rows share
        // one type when orders exist.
        return orders.size() == 0 ? VIEW_TYPE_EMPTY : VIEW_TYPE_ORDER;
    }

}
