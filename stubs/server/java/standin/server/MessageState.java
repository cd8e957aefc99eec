package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each customer's messages by type ("0" system, "2" promotion, "5" delivery, "6" money), newest
 * first: the seed's "messages", then those left by what happens elsewhere. An order shipped leaves
 * a delivery message; an order paid with small change and a coupon claimed leave money messages
 * (found when the customer's messages are next read); red packets and withdrawals leave theirs
 * through leave(). Opening a type reads all its messages.
 */
public class MessageState {
    public static final String[] TYPES = {"0", "2", "5", "6"};

    static class Message {
        final String customerUuid;
        final String type;
        final JsonObject fields;
        boolean read;

        Message(String customerUuid, String type, JsonObject fields) {
            this.customerUuid = customerUuid;
            this.type = type;
            this.fields = fields;
        }
    }

    private final List<Message> messages = new ArrayList<>();
    /** What already left its message: "ship:", "pay:" order uuids, "coupon:" claims. */
    private final Set<String> noted = new HashSet<>();
    private boolean seeded;

    /**
     * The state, with the customer's messages brought up to date.
     */
    static MessageState of(Request request, String customerUuid) {
        MessageState state = request.state.of(MessageState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("messages")) {
                JsonObject seed = element.getAsJsonObject().deepCopy();
                Message message = new Message(seed.remove("customerUuid").getAsString(), seed.remove("messageType").getAsString(), seed);
                message.read = seed.remove("read").getAsBoolean();
                state.messages.add(message);
            }
        }
        state.noteOrders(request, customerUuid);
        return state;
    }

    /**
     * Leaves a message of the type; its time is now.
     */
    public JsonObject leave(String customerUuid, String type, String title, String content) {
        JsonObject fields = new JsonObject();
        String now = OrderState.time(System.currentTimeMillis());
        fields.addProperty("uuid", "ms-" + (messages.size() + 1));
        fields.addProperty("title", title);
        fields.addProperty("content", content);
        fields.addProperty("sendTime", now);
        fields.addProperty("createTime", now);
        fields.addProperty("opeTime", now);
        messages.add(0, new Message(customerUuid, type, fields));
        return fields;
    }

    /**
     * A money message also carries its amount, inOrOut ("1" in, "0" out) and the kind of change
     * as its row's "type".
     */
    public void leaveMoney(String customerUuid, String title, String content, BigDecimal amount, boolean in, String kind) {
        JsonObject fields = leave(customerUuid, "6", title, content);
        fields.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        fields.addProperty("inOrOut", in ? "1" : "0");
        fields.addProperty("type", kind);
    }

    /**
     * The customer's messages of the type, newest first.
     */
    public List<JsonObject> list(String customerUuid, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (Message message : messages) {
            if (message.customerUuid.equals(customerUuid) && message.type.equals(type)) {
                list.add(message.fields);
            }
        }
        return list;
    }

    public void read(String customerUuid, String type) {
        for (Message message : messages) {
            if (message.customerUuid.equals(customerUuid) && message.type.equals(type)) {
                message.read = true;
            }
        }
    }

    /**
     * The unread count of each type.
     */
    public Map<String, Object> unread(String customerUuid) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String type : TYPES) {
            int count = 0;
            for (Message message : messages) {
                if (message.customerUuid.equals(customerUuid) && message.type.equals(type) && !message.read) {
                    count++;
                }
            }
            counts.put(type, count);
        }
        return counts;
    }

    private void noteOrders(Request request, String customerUuid) {
        List<OrderState.Order> orders = new ArrayList<>(request.state.of(OrderState.class).of(customerUuid));
        for (int i = orders.size() - 1; i >= 0; i--) {
            OrderState.Order order = orders.get(i);
            if (!order.logicNo.isEmpty() && noted.add("ship:" + order.uuid)) {
                JsonObject fields = leave(customerUuid, "5", "订单已发货",
                        "您的订单" + order.orderId + "已发货，" + order.logisCompanyName + " " + order.logicNo);
                fields.addProperty("orderId", order.orderId);
            }
            if (order.payTime > 0 && order.smallChange.signum() > 0 && noted.add("pay:" + order.uuid)) {
                leaveMoney(customerUuid, "零钱支付", "订单" + order.orderId + "使用零钱支付", order.smallChange, false, "零钱支付");
            }
        }
        Map<String, Integer> claims = request.state.of(CartState.class).claims.get(customerUuid);
        if (claims != null) {
            for (Map.Entry<String, Integer> claim : claims.entrySet()) {
                for (JsonElement element : request.seedList("coupons")) {
                    JsonObject coupon = element.getAsJsonObject();
                    for (int n = 1; coupon.get("uuid").getAsString().equals(claim.getKey()) && n <= claim.getValue(); n++) {
                        if (noted.add("coupon:" + claim.getKey() + ":" + n)) {
                            leaveMoney(customerUuid, "领取优惠券", "您领取了优惠券" + coupon.get("couponName").getAsString(),
                                    coupon.get("amount").getAsBigDecimal(), true, "优惠券");
                        }
                    }
                }
            }
        }
    }
}
