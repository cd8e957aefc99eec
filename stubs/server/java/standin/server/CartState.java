package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart of each customer: its lines in the order they were added, each a SKU with a quantity
 * and whether it is chosen for settling; the store promotions the customer uses, and the store
 * coupons claimed.
 */
public class CartState {
    public static class Line {
        public final String skuNo;
        public int quantity;
        public boolean chosen = true;

        Line(String skuNo, int quantity) {
            this.skuNo = skuNo;
            this.quantity = quantity;
        }
    }

    private final Map<String, List<Line>> carts = new HashMap<>();
    /** The promotion each customer uses in each store: customer, then store, to promotion uuid. */
    public final Map<String, Map<String, String>> promotions = new HashMap<>();
    /** How many of each store coupon each customer has claimed: customer, then coupon uuid. */
    public final Map<String, Map<String, Integer>> claims = new HashMap<>();

    public List<Line> lines(String customerUuid) {
        List<Line> lines = carts.get(customerUuid);
        if (lines == null) {
            lines = new ArrayList<>();
            carts.put(customerUuid, lines);
        }
        return lines;
    }

    public Line line(String customerUuid, String skuNo) {
        for (Line line : lines(customerUuid)) {
            if (line.skuNo.equals(skuNo)) {
                return line;
            }
        }
        return null;
    }

    /**
     * Adds to the SKU's line, or starts one.
     */
    public void add(String customerUuid, String skuNo, int quantity) {
        Line line = line(customerUuid, skuNo);
        if (line == null) {
            lines(customerUuid).add(new Line(skuNo, quantity));
        } else {
            line.quantity += quantity;
        }
    }

    /**
     * The cart count the app shows: the quantities of all lines added up.
     */
    public int count(String customerUuid) {
        int count = 0;
        for (Line line : lines(customerUuid)) {
            count += line.quantity;
        }
        return count;
    }
}
