package standin.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The mall orders: made by checkout, then paid, shipped, received, reviewed, cancelled or deleted
 * by later calls, oldest first. An order's stock is taken off its SKUs' "stock" in the seed when it
 * is made and put back when it is cancelled. orderState: "1" to pay, "2" paid (to ship), "3" being
 * prepared, "4" shipped (to receive), "5" received, "6" closed (cancelled). Orders made or paid
 * together share one pay number.
 */
public class OrderState {
    public static final String TO_PAY = "1";
    public static final String PAID = "2";
    public static final String SHIPPED = "4";
    public static final String RECEIVED = "5";
    public static final String CLOSED = "6";
    /**
     * A paid order ships by itself this long after it was paid (or when a call ships it).
     */
    public static long shipAfterMillis = 10 * 60 * 1000;

    public static class Line {
        public String uuid;
        public String skuNo;
        public String productUuid;
        public String productName;
        public String imageKey;
        public String spec;
        public BigDecimal price;
        public int buyNum;
        public boolean appraised;
    }

    /**
     * One thing that happened to the order (state change, shipment step), with its time.
     */
    public static class Step {
        public final String time;
        public final String text;

        Step(String time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public static class Order {
        public String uuid;
        public String orderId;
        public String payMainNo;
        public String customerUuid;
        public String customerName = "";
        public String storeUuid;
        public String storeName = "";
        public String orderType = "1";
        public String orderState = TO_PAY;
        public final List<Line> lines = new ArrayList<>();
        public BigDecimal totalPrice = BigDecimal.ZERO;
        public BigDecimal freight = BigDecimal.ZERO;
        public BigDecimal freePrice = BigDecimal.ZERO;
        public BigDecimal smallChange = BigDecimal.ZERO;
        public BigDecimal payMoney = BigDecimal.ZERO;
        public String payType = "";
        public String receiver = "";
        public String mobile = "";
        public String address = "";
        public String note = "";
        public String refundState = "0";
        public String returnState = "0";
        public String appraiseState = "0";
        public String logisCompanyName = "";
        public String logicNo = "";
        public boolean deleted;
        public long createTime = System.currentTimeMillis();
        public long payTime;
        public final List<Step> history = new ArrayList<>();
        /**
         * The shipment's tracking steps, oldest first.
         */
        public final List<Step> express = new ArrayList<>();

        /**
         * What the order costs: goods, plus freight, less the red packet.
         */
        public BigDecimal payPrice() {
            return totalPrice.add(freight).subtract(freePrice);
        }
    }

    public final List<Order> orders = new ArrayList<>();
    private int next = 1;

    /**
     * A new order of the customer, to pay, with its uuid, number and pay number set.
     */
    public Order add(String customerUuid, String storeUuid) {
        Order order = new Order();
        int n = next++;
        order.uuid = "om-" + n;
        order.orderId = String.format(Locale.ROOT, "MO%08d", n);
        order.payMainNo = String.format(Locale.ROOT, "MP%08d", n);
        order.customerUuid = customerUuid;
        order.storeUuid = storeUuid;
        order.history.add(new Step(time(order.createTime), "订单已提交"));
        orders.add(order);
        return order;
    }

    /**
     * A pay number of its own, for orders paid apart from those they were made with.
     */
    public String newPayMainNo() {
        return String.format(Locale.ROOT, "MP%08d", next++);
    }

    public Line addLine(Order order) {
        Line line = new Line();
        line.uuid = order.uuid + "-" + (order.lines.size() + 1);
        order.lines.add(line);
        return line;
    }

    /**
     * The customer's order named by its uuid, number or pay number; null for none.
     */
    public Order find(String customerUuid, String id) {
        for (Order order : orders) {
            if (order.customerUuid.equals(customerUuid) && !order.deleted
                    && (id.equals(order.uuid) || id.equals(order.orderId) || id.equals(order.payMainNo))) {
                return order;
            }
        }
        return null;
    }

    /**
     * The order of that uuid, deleted or not; null for none.
     */
    public Order byUuid(String uuid) {
        for (Order order : orders) {
            if (order.uuid.equals(uuid)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The customer's orders not deleted, newest first; paid orders due to ship are shipped first.
     */
    public List<Order> of(String customerUuid) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.customerUuid.equals(customerUuid) && !order.deleted) {
                if (PAID.equals(order.orderState) && System.currentTimeMillis() - order.payTime >= shipAfterMillis) {
                    ship(order);
                }
                list.add(0, order);
            }
        }
        return list;
    }

    /**
     * The customer's orders that one pay number pays (several when they are paid together).
     */
    public List<Order> byPayMainNo(String customerUuid, String payMainNo) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.customerUuid.equals(customerUuid) && !order.deleted && order.payMainNo.equals(payMainNo)) {
                list.add(order);
            }
        }
        return list;
    }

    public void pay(Order order, String payType, BigDecimal smallChange) {
        order.payType = payType;
        order.smallChange = smallChange;
        order.payMoney = order.payPrice().subtract(smallChange);
        order.payTime = System.currentTimeMillis();
        move(order, PAID, "订单已付款");
    }

    /**
     * Ships a paid order with a carrier and a tracking number.
     */
    public void ship(Order order) {
        order.logisCompanyName = "顺丰速运";
        order.logicNo = "SF" + order.orderId.substring(2);
        move(order, SHIPPED, "商家已发货");
        String now = time(System.currentTimeMillis());
        order.express.add(new Step(now, "商家已发货，" + order.logisCompanyName + " " + order.logicNo));
        order.express.add(new Step(now, "快件已揽收，正在发往收货地"));
    }

    public void move(Order order, String state, String text) {
        order.orderState = state;
        order.history.add(new Step(time(System.currentTimeMillis()), text));
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
