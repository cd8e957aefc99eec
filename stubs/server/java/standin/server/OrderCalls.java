package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall orders' calls, on the orders OrderState keeps: the list by state, an order's detail
 * with its shipment, cancel (the stock goes back), pay what is left, confirm receipt, delete, and
 * whether a complaint can be made. An order is named by its uuid or its number (orderId).
 */
public class OrderCalls {

    static void register(StandInServer server) {
        server.on("getOrderList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                String status = request.param("orderStatus");
                List<Map<String, Object>> items = new ArrayList<>();
                for (OrderState.Order order : request.state.of(OrderState.class).of(session.customerUuid)) {
                    if (inTab(status, order)) {
                        items.add(listModel(request, order));
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.putAll(page(request, items));
                return answer;
            }
        });
        server.on("getOrderDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = find(request, session);
                if (order == null) {
                    return Request.reply("1", "订单不存在");
                }
                Map<String, Object> answer = Request.ok();
                answer.putAll(detail(request, order));
                return answer;
            }
        });
        server.on("cancelOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = find(request, session);
                if (order == null || !OrderState.TO_PAY.equals(order.orderState)) {
                    return Request.reply("1", "该订单不能取消");
                }
                for (OrderState.Line line : order.lines) {
                    JsonObject sku = CartCalls.sku(request, line.skuNo);
                    if (sku != null) {
                        sku.addProperty("stock", sku.get("stock").getAsInt() + line.buyNum);
                    }
                }
                String reason = request.param("cancelReason");
                request.state.of(OrderState.class).move(order, OrderState.CLOSED, reason.isEmpty() ? "订单已取消" : "订单已取消：" + reason);
                return Request.ok();
            }
        });
        server.on("payOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                // One order, or several numbers joined by commas paid together under one pay number.
                OrderState state = request.state.of(OrderState.class);
                List<OrderState.Order> orders = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (String id : request.param("orderId").split(",")) {
                    OrderState.Order order = state.find(session.customerUuid, id.trim());
                    if (order == null || !OrderState.TO_PAY.equals(order.orderState)) {
                        return Request.reply("1", "订单状态已改变，请刷新");
                    }
                    orders.add(order);
                    total = total.add(order.payPrice().subtract(order.smallChange));
                }
                // Orders made together but not paid now keep their pay number; those paid now get one of their own.
                String payMainNo = orders.get(0).payMainNo;
                for (OrderState.Order other : state.byPayMainNo(session.customerUuid, payMainNo)) {
                    if (!orders.contains(other)) {
                        payMainNo = state.newPayMainNo();
                        break;
                    }
                }
                for (OrderState.Order order : orders) {
                    order.payMainNo = payMainNo;
                    if (total.signum() == 0) {
                        state.pay(order, "", BigDecimal.ZERO);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("orderUuid", orders.get(0).uuid);
                answer.put("payMainNo", orders.get(0).payMainNo);
                answer.put("overageMoney", total);
                return answer;
            }
        });
        server.on("confirmReceipt", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = find(request, session);
                if (order == null || !OrderState.SHIPPED.equals(order.orderState)) {
                    return Request.reply("1", "该订单不能确认收货");
                }
                request.state.of(OrderState.class).move(order, OrderState.RECEIVED, "买家已确认收货");
                order.express.add(new OrderState.Step(OrderState.time(System.currentTimeMillis()), "快件已签收"));
                return Request.ok();
            }
        });
        server.on("deleteOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = find(request, session);
                if (order == null || !(OrderState.RECEIVED.equals(order.orderState) || OrderState.CLOSED.equals(order.orderState))) {
                    return Request.reply("1", "只能删除已完成或已取消的订单");
                }
                order.deleted = true;
                return Request.ok();
            }
        });
        server.on("checkComplaint", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = find(request, session);
                if (order == null || OrderState.TO_PAY.equals(order.orderState) || OrderState.CLOSED.equals(order.orderState)) {
                    return Request.reply("1", "该订单不能投诉");
                }
                if (request.state.of(AfterSaleState.class).openComplaint(order.uuid) != null) {
                    return Request.reply("1", "该订单已在投诉处理中");
                }
                return Request.ok();
            }
        });
    }

    static OrderState.Order find(Request request, State.Session session) {
        return request.state.of(OrderState.class).find(session.customerUuid, request.param("orderId"));
    }

    /**
     * Whether the order belongs under the list's tab: 0 all, 1 to pay, 4 to ship, 6 to receive,
     * 7 to review.
     */
    static boolean inTab(String status, OrderState.Order order) {
        switch (status) {
            case "0":
                return true;
            case "1":
                return OrderState.TO_PAY.equals(order.orderState);
            case "4":
                return "2".equals(order.orderState) || "3".equals(order.orderState);
            case "6":
                return OrderState.SHIPPED.equals(order.orderState);
            case "7":
                return OrderState.RECEIVED.equals(order.orderState) && !"1".equals(order.appraiseState);
            default:
                return false;
        }
    }

    static String statusName(OrderState.Order order) {
        switch (order.orderState) {
            case "1":
                return "待付款";
            case "2":
            case "3":
                return "待发货";
            case "4":
                return "待收货";
            case "5":
                return "1".equals(order.appraiseState) ? "交易完成" : "待评价";
            default:
                return "已取消";
        }
    }

    static String storeName(Request request, OrderState.Order order) {
        if (!order.storeName.isEmpty()) {
            return order.storeName;
        }
        for (JsonElement element : request.seedList("stores")) {
            if (element.getAsJsonObject().get("uuid").getAsString().equals(order.storeUuid)) {
                return element.getAsJsonObject().get("storeName").getAsString();
            }
        }
        return "";
    }

    private static Map<String, Object> listModel(Request request, OrderState.Order order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (OrderState.Line line : order.lines) {
            lines.add(lineModel(line));
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", order.uuid);
        model.put("orderId", order.orderId);
        model.put("storeUuid", order.storeUuid);
        model.put("storeName", storeName(request, order));
        model.put("storeShopName", storeName(request, order));
        model.put("orderState", order.orderState);
        model.put("orderStatusName", statusName(order));
        model.put("orderType", order.orderType);
        model.put("serviceType", "1");
        model.put("appraiseState", order.appraiseState);
        model.put("payPrice", order.payPrice().toPlainString());
        model.put("orderDetailList", lines);
        return model;
    }

    /**
     * A goods line as the lists and details show it.
     */
    static Map<String, Object> lineModel(OrderState.Line line) {
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("name", "规格");
        spec.put("value", line.spec);
        List<Map<String, Object>> specList = new ArrayList<>();
        specList.add(spec);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", line.uuid);
        model.put("skuNo", line.skuNo);
        model.put("productName", line.productName);
        model.put("productMainImageKey", line.imageKey);
        model.put("basePrice", line.price);
        model.put("promotionPrice", line.price);
        model.put("buyNum", line.buyNum);
        model.put("specList", specList);
        return model;
    }

    /**
     * The order's main record (OrderMainModel).
     */
    static Map<String, Object> orderMain(Request request, OrderState.Order order) {
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("uuid", order.uuid);
        main.put("orderId", order.orderId);
        main.put("storeUuid", order.storeUuid);
        main.put("storeName", storeName(request, order));
        main.put("storeShopName", storeName(request, order));
        main.put("orderState", order.orderState);
        main.put("orderStatusName", statusName(order));
        main.put("createOpeTime", OrderState.time(order.createTime));
        main.put("orderType", order.orderType);
        main.put("serviceType", "1");
        main.put("totalPrice", order.totalPrice.toPlainString());
        main.put("freight", order.freight.toPlainString());
        main.put("totalFreePrice", order.freePrice.toPlainString());
        main.put("payPrice", order.payPrice().toPlainString());
        main.put("payMoney", order.payMoney.toPlainString());
        main.put("note", order.note);
        main.put("refundState", order.refundState);
        main.put("returnState", order.returnState);
        main.put("appraiseState", order.appraiseState);
        main.put("customerName", order.customerName);
        return main;
    }

    private static Map<String, Object> detail(Request request, OrderState.Order order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (OrderState.Line line : order.lines) {
            lines.add(lineModel(line));
        }
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("receiver", order.receiver);
        address.put("mobile", order.mobile);
        address.put("address", order.address);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderMain", orderMain(request, order));
        detail.put("orderDetails", lines);
        JsonObject store = CartCalls.store(request, order.storeUuid);
        detail.put("storeServiceId", store == null ? "" : store.get("storeServiceId").getAsString());
        detail.put("storeTel", store == null ? "" : store.get("storeTel").getAsString());
        detail.put("addressModel", address);
        detail.put("payType", order.payType);
        detail.put("smallChange", order.smallChange.toPlainString());
        detail.put("payMoney", order.payMoney.toPlainString());
        if (!order.logicNo.isEmpty()) {
            Map<String, Object> delivery = new LinkedHashMap<>();
            delivery.put("logisCompanyName", order.logisCompanyName);
            delivery.put("logicNo", order.logicNo);
            delivery.put("createOpeTime", order.express.get(0).time);
            detail.put("delivery", delivery);
            detail.put("stateName", OrderState.SHIPPED.equals(order.orderState) ? "运输中" : "已签收");
            List<Map<String, Object>> steps = new ArrayList<>();
            for (OrderState.Step step : order.express) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("time", step.time);
                model.put("context", step.text);
                steps.add(0, model);
            }
            detail.put("expressResultList", steps);
        }
        return detail;
    }

    /**
     * The page nowPage (from 1) of pageShow items, with the number of pages.
     */
    static Map<String, Object> page(Request request, List<Map<String, Object>> items) {
        int pageShow = Math.max(1, number(request.param("pageShow"), 10));
        int nowPage = Math.max(1, number(request.param("nowPage"), 1));
        int from = Math.min(items.size(), (nowPage - 1) * pageShow);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalPage", (items.size() + pageShow - 1) / pageShow);
        page.put("results", items.subList(from, Math.min(items.size(), from + pageShow)));
        return page;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
