package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's coupons by state (1 unused, 2 used, 3 expired: past its end and unused), all
 * three lists at once for the heating screens, exchanging a code for a coupon (each code works
 * once), and the points history.
 */
public class CouponCalls {
    private static final String[] STATES = {"1", "2", "3"};

    static void register(StandInServer server) {
        CheckoutCalls.on(server, "getMyCoupons", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> coupons = coupons(request, session.customerUuid, request.param("type"));
                int page = Math.max(1, FavouriteCalls.number(request.param("page"), 1));
                int pageSize = Math.max(1, FavouriteCalls.number(request.param("pageSize"), 10));
                Map<String, Object> answer = Request.ok();
                answer.put("totalPage", (coupons.size() + pageSize - 1) / pageSize);
                answer.put("coupons", coupons.subList(Math.min(coupons.size(), (page - 1) * pageSize),
                        Math.min(coupons.size(), page * pageSize)));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getCouponList", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                Map<String, Object> answer = Request.ok();
                String[] names = {"unUse", "use", "zuofei"};
                for (int i = 0; i < STATES.length; i++) {
                    List<Map<String, Object>> coupons = coupons(request, session.customerUuid, STATES[i]);
                    answer.put(names[i] + "Num", coupons.size());
                    answer.put(names[i] + "List", coupons);
                }
                return answer;
            }
        });
        CheckoutCalls.on(server, "exchangeCoupon", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String code = request.param("code").trim();
                if (code.isEmpty()) {
                    throw new CheckoutCalls.Refused("请输入兑换码");
                }
                JsonObject exchange = FavouriteCalls.find(request, "couponCodes", "code", code);
                if (exchange == null) {
                    throw new CheckoutCalls.Refused("兑换码无效");
                }
                CouponState state = CouponState.of(request);
                if (!state.spentCodes.add(code)) {
                    throw new CheckoutCalls.Refused("兑换码已被使用");
                }
                state.add(session.customerUuid, exchange.get("couponUuid").getAsString());
                return Request.reply("0", "兑换成功");
            }
        });
        CheckoutCalls.on(server, "getIntegralList", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : MakeMoneyState.of(request).pointsHistory) {
                    if (row.get("customerUuid").getAsString().equals(session.customerUuid)) {
                        rows.add(row);
                    }
                }
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
                    }
                });
                Map<String, Object> answer = Request.ok();
                answer.put("results", rows);
                return answer;
            }
        });
    }

    /**
     * The customer's coupons in that state, as the coupon lists read them.
     */
    static List<Map<String, Object>> coupons(Request request, String customerUuid, String state) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (CouponState.Held held : CouponState.of(request).of(request, customerUuid)) {
            JsonObject coupon = FavouriteCalls.find(request, "coupons", "uuid", held.couponUuid);
            JsonObject term = request.seed.getAsJsonObject("couponTerm");
            boolean store = coupon != null;
            if (!store) {
                coupon = term = FavouriteCalls.find(request, "platformCoupons", "uuid", held.couponUuid);
            }
            if (coupon == null) {
                continue;
            }
            String endTime = term.get("endTime").getAsString();
            String couponState = !held.useTime.isEmpty() ? "2" : endTime.compareTo(now) < 0 ? "3" : "1";
            if (!couponState.equals(state)) {
                continue;
            }
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("storeUuid", store ? coupon.get("storeUuid").getAsString() : null);
            model.put("couponTypeName", coupon.get("couponName").getAsString());
            // A store's coupon is for that store only.
            model.put("couponType", store ? "2" : "1");
            model.put("money", String.valueOf(coupon.get("amount").getAsDouble()));
            model.put("minConsumeMoney", String.valueOf(coupon.get("minAmount").getAsDouble()));
            model.put("beginTime", term.get("startTime").getAsString());
            model.put("endTime", endTime);
            model.put("useTime", held.useTime);
            list.add(model);
        }
        return list;
    }
}
