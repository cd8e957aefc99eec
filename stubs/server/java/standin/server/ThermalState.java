package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The heating orders (a bill paid, partly with small change), the heating codes whose bill is
 * paid, the referrers named, and the phone bindings under way.
 */
public class ThermalState {
    public static class Order {
        public String orderId;
        public String payMainNo;
        public String customerUuid;
        public String code;
        public BigDecimal total;
        public BigDecimal smallChange;
        public BigDecimal payMoney;
        public BigDecimal cashback;
        public String percent;
        public String createTime;
        public boolean paid;
        public String referrer;
    }

    public final List<Order> orders = new ArrayList<>();
    public final Set<String> paidCodes = new HashSet<>();
    /** Bind tokens handed out, to the mobile each was for. */
    public final Map<String, String> bindTokens = new HashMap<>();
    /** The mobile each customer has bound. */
    public final Map<String, String> boundMobiles = new HashMap<>();
    private int next = 1;

    public Order newOrder() {
        Order order = new Order();
        order.orderId = "HT" + (10000 + next);
        order.payMainNo = "PM" + (10000 + next++);
        orders.add(order);
        return order;
    }

    public Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * Marks the heating order paid, which clears its code's bill; false for no such order. For the
     * pay screen's calls (type 3) to use.
     */
    public boolean paid(String orderId) {
        Order order = order(orderId);
        if (order == null) {
            return false;
        }
        order.paid = true;
        paidCodes.add(order.code);
        return true;
    }
}
