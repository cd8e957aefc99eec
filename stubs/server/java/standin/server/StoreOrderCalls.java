package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The store orders' calls, on the orders StorePageState keeps (service packages bought at a store
 * and preferential-pay bills): the lists, a detail, the detail of an order's after-sale,
 * cancelling and deleting. Besides StorePageState's fields an order map may hold createOpeTime
 * (put when first seen here), appraiseState ("1" once its service comment is made), deleted, and
 * for an after-sale serviceUuid, afterServiceState, afterServiceStateName and refundReason.
 * orderState "1" to pay, "2" paid (unused), "3" used, "4" closed; the lists show it two-digit.
 */
public class StoreOrderCalls {

    static void register(StandInServer server) {
        server.on("getO2OOrderList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return list(request, "o2o");
            }
        });
        server.on("getPreferentialOrderList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return list(request, "preferential");
            }
        });
        server.on("getO2OOrderDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return detail(request, "orderUuid", request.param("orderUuid"));
            }
        });
        server.on("getO2OAfterServiceDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return detail(request, "serviceUuid", request.param("serviceUuid"));
            }
        });
        server.on("cancelO2OOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> order = order(request, "orderUuid", request.param("orderUuid"));
                if (order == null || !"1".equals(order.get("orderState"))) {
                    return Request.reply("1", "该订单不能取消");
                }
                order.put("orderState", "4");
                return Request.ok();
            }
        });
        server.on("deleteO2OOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> order = order(request, "orderUuid", request.param("orderUuid"));
                if (order == null || !"4".equals(order.get("orderState"))) {
                    return Request.reply("1", "只能删除已关闭的订单");
                }
                order.put("deleted", true);
                return Request.ok();
            }
        });
    }

    /**
     * The customer's order (not deleted) whose field key has that value; null for none.
     */
    static Map<String, Object> order(Request request, String key, String value) {
        State.Session session = request.session();
        if (session == null) {
            return null;
        }
        for (Map<String, Object> order : request.state.of(StorePageState.class).orders) {
            if (session.customerUuid.equals(order.get("customerUuid")) && value.equals(order.get(key))
                    && order.get("deleted") == null) {
                return order;
            }
        }
        return null;
    }

    private static Object list(Request request, String orderType) {
        State.Session session = request.session();
        if (session == null) {
            return Request.notLoggedIn();
        }
        String status = request.param("orderStatus");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> order : request.state.of(StorePageState.class).orders) {
            if (session.customerUuid.equals(order.get("customerUuid")) && orderType.equals(order.get("orderType"))
                    && order.get("deleted") == null && inTab(status, order)) {
                items.add(0, model(request, order));
            }
        }
        Map<String, Object> answer = Request.ok();
        answer.putAll(OrderCalls.page(request, items));
        return answer;
    }

    /**
     * Whether the order belongs under the tab: 0 (or none) all, 1 to pay, 2 unused, 3 to review,
     * 4 refunds.
     */
    static boolean inTab(String status, Map<String, Object> order) {
        switch (status) {
            case "1":
            case "2":
                return status.equals(order.get("orderState"));
            case "3":
                return "3".equals(order.get("orderState")) && order.get("appraiseState") == null;
            case "4":
                return order.get("serviceUuid") != null;
            default:
                return true;
        }
    }

    private static Object detail(Request request, String key, String value) {
        if (request.session() == null) {
            return Request.notLoggedIn();
        }
        Map<String, Object> order = order(request, key, value);
        if (order == null) {
            return Request.reply("1", "订单不存在");
        }
        Map<String, Object> answer = Request.ok();
        answer.put("order", model(request, order));
        answer.put("createOpeTime", order.get("createOpeTime"));
        if ("2".equals(order.get("orderState"))) {
            answer.put("voucherCode", String.format(Locale.ROOT, "8%011d", Math.abs((long) value.hashCode())));
        }
        if (order.get("discount") != null) {
            answer.put("discount", ((BigDecimal) order.get("discount")).movePointRight(1).stripTrailingZeros().toPlainString() + "折");
        }
        answer.put("reason", order.get("refundReason"));
        return answer;
    }

    /**
     * An order as the store order lists show it.
     */
    private static Map<String, Object> model(Request request, Map<String, Object> order) {
        if (order.get("createOpeTime") == null) {
            order.put("createOpeTime", OrderState.time(System.currentTimeMillis()));
        }
        String state = (String) order.get("orderState");
        JsonObject store = StorePageCalls.store(request, (String) order.get("storeUuid"));
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", order.get("orderUuid"));
        model.put("orderId", order.get("payMainNo"));
        model.put("storeUuid", order.get("storeUuid"));
        model.put("storeName", order.get("storeName"));
        model.put("storeLogo", store == null ? "" : store.get("shopLogo").getAsString());
        if (order.get("groupUuid") != null) {
            for (JsonElement element : request.seedList("o2oPackages")) {
                if (element.getAsJsonObject().get("uuid").getAsString().equals(order.get("groupUuid"))) {
                    model.put("productMainImageKey", element.getAsJsonObject().get("imageKey").getAsString());
                }
            }
        }
        model.put("productName", order.get("groupName") != null ? order.get("groupName") : "优惠买单");
        model.put("productCount", order.get("num") != null ? order.get("num") : 1);
        model.put("totalPrice", order.get("totalMoney"));
        model.put("totalMoney", order.get("payMoney"));
        model.put("payPrice", order.get("payMoney"));
        model.put("orderState", "0" + state);
        model.put("orderStatusName", statusName(state, order));
        model.put("refundState", order.get("serviceUuid") == null ? "0" : "1");
        model.put("appraiseState", order.get("appraiseState") == null ? "0" : "1");
        model.put("serviceUuid", order.get("serviceUuid"));
        model.put("afterServiceState", order.get("afterServiceState"));
        model.put("afterServiceStateName", order.get("afterServiceStateName"));
        return model;
    }

    private static String statusName(String state, Map<String, Object> order) {
        switch (state) {
            case "1":
                return "待付款";
            case "2":
                return "preferential".equals(order.get("orderType")) ? "已支付" : "未使用";
            case "3":
                return order.get("appraiseState") == null ? "待评价" : "已完成";
            default:
                return "已关闭";
        }
    }
}
