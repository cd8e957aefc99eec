package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The coupons each customer holds (seeded from seed-coupons.json, exchanged with a code, or
 * claimed from a store, which CartState counts), when each was used, and the exchange codes
 * already spent.
 */
public class CouponState {
    public static class Held {
        public final String customerUuid;
        public final String couponUuid;
        /** Empty while unused. */
        public String useTime;

        Held(String customerUuid, String couponUuid, String useTime) {
            this.customerUuid = customerUuid;
            this.couponUuid = couponUuid;
            this.useTime = useTime;
        }
    }

    private final List<Held> held = new ArrayList<>();
    public final Set<String> spentCodes = new HashSet<>();
    private boolean seeded;

    static CouponState of(Request request) {
        CouponState state = request.state.of(CouponState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("customerCoupons")) {
                JsonObject seed = element.getAsJsonObject();
                state.held.add(new Held(seed.get("customerUuid").getAsString(), seed.get("couponUuid").getAsString(),
                        seed.get("useTime").getAsString()));
            }
        }
        return state;
    }

    /**
     * The customer's coupons, the store coupons claimed in the cart among them, newest first.
     */
    public List<Held> of(Request request, String customerUuid) {
        Map<String, Integer> claimed = request.state.of(CartState.class).claims.get(customerUuid);
        if (claimed != null) {
            for (Map.Entry<String, Integer> claim : claimed.entrySet()) {
                for (int n = count(customerUuid, claim.getKey()); n < claim.getValue(); n++) {
                    add(customerUuid, claim.getKey());
                }
            }
        }
        List<Held> mine = new ArrayList<>();
        for (Held coupon : held) {
            if (coupon.customerUuid.equals(customerUuid)) {
                mine.add(0, coupon);
            }
        }
        return mine;
    }

    public void add(String customerUuid, String couponUuid) {
        held.add(new Held(customerUuid, couponUuid, ""));
    }

    /**
     * Marks one unused coupon of that kind used at that time, for an order that used it; false
     * when the customer holds none.
     */
    public boolean use(Request request, String customerUuid, String couponUuid, String time) {
        for (Held coupon : of(request, customerUuid)) {
            if (coupon.couponUuid.equals(couponUuid) && coupon.useTime.isEmpty()) {
                coupon.useTime = time;
                return true;
            }
        }
        return false;
    }

    private int count(String customerUuid, String couponUuid) {
        int count = 0;
        for (Held coupon : held) {
            if (coupon.customerUuid.equals(customerUuid) && coupon.couponUuid.equals(couponUuid)) {
                count++;
            }
        }
        return count;
    }
}
