package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The comment calls, on the comments ReviewState keeps: commenting on the goods lines of a
 * received order (once a line, a score of 1 to 5; the order leaves "to review" once every line
 * has one), a follow-up, the customer's comments by kind, and the service comment on a used store
 * order with the tags (the seed's "serviceTags") it can carry.
 */
public class ReviewCalls {

    static void register(StandInServer server) {
        server.on("saveProductAppraise", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = request.state.of(OrderState.class).find(session.customerUuid, request.param("orderMainUuid"));
                if (order == null || !OrderState.RECEIVED.equals(order.orderState)) {
                    return Request.reply("1", "订单未确认收货，不能评价");
                }
                JsonArray appraises = JsonParser.parseString(request.param("appraiseList")).getAsJsonArray();
                List<OrderState.Line> lines = new ArrayList<>();
                for (JsonElement element : appraises) {
                    JsonObject appraise = element.getAsJsonObject();
                    OrderState.Line line = null;
                    for (OrderState.Line candidate : order.lines) {
                        line = candidate.uuid.equals(string(appraise, "orderDetailUuid")) ? candidate : line;
                    }
                    if (line == null || line.appraised || lines.contains(line)) {
                        return Request.reply("1", "该商品已评价");
                    }
                    int score = OrderCalls.number(string(appraise, "appScore"), 0);
                    if (score < 1 || score > 5) {
                        return Request.reply("1", "请为商品评分");
                    }
                    lines.add(line);
                }
                ReviewState reviews = request.state.of(ReviewState.class);
                boolean all = true;
                for (int i = 0; i < lines.size(); i++) {
                    OrderState.Line line = lines.get(i);
                    JsonObject appraise = appraises.get(i).getAsJsonObject();
                    ReviewState.Review review = reviews.add("1", session.customerUuid);
                    review.customerName = order.customerName;
                    review.orderUuid = order.uuid;
                    review.lineUuid = line.uuid;
                    review.productUuid = line.productUuid;
                    review.skuNo = line.skuNo;
                    review.productName = line.productName;
                    review.imageKey = line.imageKey;
                    review.spec = line.spec;
                    review.score = OrderCalls.number(string(appraise, "appScore"), 0);
                    review.content = string(appraise, "content");
                    line.appraised = true;
                }
                for (OrderState.Line line : order.lines) {
                    all &= line.appraised;
                }
                if (all) {
                    order.appraiseState = "1";
                }
                return Request.ok();
            }
        });
        server.on("appendProductAppraise", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                ReviewState.Review review = request.state.of(ReviewState.class).find(session.customerUuid, request.param("appUuid"));
                if (review == null || !"1".equals(review.kind) || review.followUpContent != null) {
                    return Request.reply("1", "该评价不能追加");
                }
                if (request.param("content").isEmpty()) {
                    return Request.reply("1", "请填写追评内容");
                }
                review.followUpContent = request.param("content");
                review.followUpTime = OrderState.time(System.currentTimeMillis());
                return Request.ok();
            }
        });
        server.on("getMyAppraiseList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (ReviewState.Review review : request.state.of(ReviewState.class).reviews) {
                    if (review.customerUuid.equals(session.customerUuid) && review.kind.equals(request.param("appraiseType"))) {
                        items.add(0, model(review));
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.putAll(OrderCalls.page(request, items));
                return answer;
            }
        });
        server.on("getServiceAppraiseTags", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> tags = new ArrayList<>();
                for (JsonElement element : request.seedList("serviceTags")) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("uuid", element.getAsJsonObject().get("uuid").getAsString());
                    tag.put("tagName", element.getAsJsonObject().get("tagName").getAsString());
                    tag.put("isSelect", false);
                    tags.add(tag);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("tags", tags);
                return answer;
            }
        });
        server.on("saveServiceAppraise", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Object> order = StoreOrderCalls.order(request, "orderUuid", request.param("orderUuid"));
                if (order == null || !"3".equals(order.get("orderState")) || order.get("appraiseState") != null) {
                    return Request.reply("1", "该订单不能评价");
                }
                int score = OrderCalls.number(request.param("appScore"), 0);
                if (score < 1 || score > 5) {
                    return Request.reply("1", "请为服务评分");
                }
                ReviewState.Review review = request.state.of(ReviewState.class).add("2", session.customerUuid);
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                review.customerName = user == null ? "" : user.get("customerName").getAsString();
                review.orderUuid = (String) order.get("orderUuid");
                review.storeName = (String) order.get("storeName");
                review.productName = String.valueOf(order.get("groupName"));
                review.num = order.get("num") == null ? 1 : ((Number) order.get("num")).intValue();
                review.payPrice = String.valueOf(order.get("payMoney"));
                for (JsonElement element : request.seedList("o2oPackages")) {
                    if (element.getAsJsonObject().get("uuid").getAsString().equals(order.get("groupUuid"))) {
                        review.imageKey = element.getAsJsonObject().get("imageKey").getAsString();
                    }
                }
                review.score = score;
                review.content = request.param("content");
                for (String tag : request.param("tagUuids").split(",")) {
                    if (!tag.isEmpty()) {
                        review.tagUuids.add(tag);
                    }
                }
                order.put("appraiseState", "1");
                return serviceComment(review);
            }
        });
        server.on("getServiceAppraiseDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                ReviewState.Review review = request.state.of(ReviewState.class).find(session.customerUuid, request.param("appUuid"));
                if (review == null || !"2".equals(review.kind)) {
                    return Request.reply("1", "评价不存在");
                }
                return serviceComment(review);
            }
        });
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /**
     * A goods comment as the seed's productComments hold one, for the product page's comments tab.
     */
    static JsonObject productComment(ReviewState.Review review) {
        JsonObject comment = new JsonObject();
        comment.addProperty("customerName", review.customerName);
        comment.addProperty("customerImg", "");
        comment.addProperty("appTime", review.time);
        comment.addProperty("appContent", review.content);
        comment.addProperty("replyNote", review.replyNote);
        comment.addProperty("appScore", review.score);
        comment.addProperty("spec", review.spec);
        JsonArray pics = new JsonArray();
        for (String picture : review.pictures) {
            pics.add(picture);
        }
        comment.add("pics", pics);
        return comment;
    }

    private static Map<String, Object> pictures(List<String> keys) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : keys) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("picKey", key);
            list.add(picture);
        }
        Map<String, Object> show = new LinkedHashMap<>();
        show.put("ospList", list);
        return show;
    }

    /**
     * A comment as the customer's comment lists show it.
     */
    private static Map<String, Object> model(ReviewState.Review review) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", review.uuid);
        model.put("customerName", review.customerName);
        model.put("appScore", review.score);
        model.put("appTime", review.time);
        model.put("appContent", review.content);
        model.put("replyNote", review.replyNote);
        if ("1".equals(review.kind)) {
            model.put("orderShowM", pictures(review.pictures));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("productName", review.productName);
            line.put("productMainImageKey", review.imageKey);
            model.put("orderDetailM", line);
            model.put("appendState", review.followUpContent == null ? "0" : "1");
            if (review.followUpContent != null) {
                Map<String, Object> followUp = new LinkedHashMap<>();
                followUp.put("appContent", review.followUpContent);
                followUp.put("appTime", review.followUpTime);
                followUp.put("orderShowM", pictures(new ArrayList<String>()));
                List<Map<String, Object>> followUps = new ArrayList<>();
                followUps.add(followUp);
                model.put("productAppraiseList", followUps);
            }
        } else {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("productName", review.productName);
            order.put("productCount", String.valueOf(review.num));
            order.put("payPrice", review.payPrice);
            model.put("o2omainM", order);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("imageKey", review.imageKey);
            model.put("productO2O", product);
        }
        return model;
    }

    private static Map<String, Object> serviceComment(ReviewState.Review review) {
        Map<String, Object> answer = Request.ok();
        answer.put("storeName", review.storeName);
        answer.put("appScore", review.score);
        answer.put("appContent", review.content);
        answer.put("appTime", review.time);
        answer.put("tagUuids", review.tagUuids);
        return answer;
    }
}
