package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The My page's calls: the customer's index info (profile, balances, order counts by state, cart
 * count, wallet staff fields, guess-you-like; points, red packets and small change are those the
 * other areas keep) and the unread message count by type.
 */
public class MineCalls {
    private static final String[] ORDER_COUNTS = {"waitPayOrderCount", "waitShipOrderCount",
            "waitReceiveOrderCount", "waitAppraiseOrderCount", "afterserviceOrderCount", "waitO2OPayOrderCount",
            "waitUseOrder", "waitO2OAppraiseOrderCount", "returnMoneyOrderCount"};
    /** The list each count's shortcut opens: the mall orders' tabs, the after-sales, the store orders' tabs. */
    private static final String[] TABS = {"1", "4", "6", "7", "", "1", "2", "3", "4"};

    static void register(StandInServer server) {
        server.on("getCustomerIndexInfo", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                JsonObject index = find(request, "customerIndex", session.customerUuid);
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                if (user == null) {
                    return Request.reply("1", "用户不存在");
                } else if (index == null) {
                    // A customer who registered: the nick name set in the profile, else the name given
                    // then; nothing counted yet, no staff fields.
                    index = new JsonObject();
                    for (String key : new String[]{"image", "staffNumber", "staffMobile", "qbPath", "couponCount",
                            "storeFavoriteCount", "productFavoriteCount", "appraiseCount"}) {
                        index.addProperty(key, key.endsWith("Count") ? "0" : "");
                    }
                    String nickName = SettingCalls.profile(request, session.customerUuid, request.state.of(SettingState.class)).get("nickName");
                    index.addProperty("nickName", nickName.isEmpty() ? user.get("customerName").getAsString() : nickName);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uuid", session.customerUuid);
                info.put("customerName", user.get("customerName").getAsString());
                for (String key : new String[]{"nickName", "image", "couponCount",
                        "storeFavoriteCount", "productFavoriteCount", "appraiseCount"}) {
                    info.put(key, index.get(key).getAsString());
                }
                info.put("jf", String.valueOf(MakeMoneyState.of(request).points(session.customerUuid)));
                info.put("redMoney", RedBagState.of(request).redMoney(session.customerUuid).toPlainString());
                info.put("virtualMoney", CheckoutState.of(request).wallet(session.customerUuid).cash.toPlainString());
                info.put("level", index.get("level"));
                int[] counts = new int[ORDER_COUNTS.length];
                for (OrderState.Order order : request.state.of(OrderState.class).of(session.customerUuid)) {
                    for (int i = 0; i < 4; i++) {
                        counts[i] += OrderCalls.inTab(TABS[i], order) ? 1 : 0;
                    }
                }
                for (AfterSaleState.Application application : request.state.of(AfterSaleState.class).applications) {
                    counts[4] += application.customerUuid.equals(session.customerUuid) ? 1 : 0;
                }
                for (Map<String, Object> order : request.state.of(StorePageState.class).orders) {
                    for (int i = 5; i < ORDER_COUNTS.length; i++) {
                        counts[i] += session.customerUuid.equals(order.get("customerUuid")) && "o2o".equals(order.get("orderType"))
                                && order.get("deleted") == null && StoreOrderCalls.inTab(TABS[i], order) ? 1 : 0;
                    }
                }
                for (int i = 0; i < ORDER_COUNTS.length; i++) {
                    info.put(ORDER_COUNTS[i], String.valueOf(counts[i]));
                }
                info.put("cartCount", String.valueOf(request.state.of(CartState.class).count(session.customerUuid)));

                Map<String, Object> answer = Request.ok();
                answer.put("customerIndexInfo", info);
                answer.put("staffNumber", index.get("staffNumber").getAsString());
                answer.put("staffMobile", index.get("staffMobile").getAsString());
                String qbPath = index.get("qbPath").getAsString();
                answer.put("qbUrl", qbPath.isEmpty() ? "" : request.link(qbPath));
                Map<String, Object> hotProduct = new LinkedHashMap<>();
                hotProduct.put("skuList", guessLike(request));
                answer.put("hotProduct", hotProduct);
                return answer;
            }
        });
        server.on("getMessageNum", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Object> answer = Request.ok();
                answer.put("mapCount", MessageState.of(request, session.customerUuid).unread(session.customerUuid));
                return answer;
            }
        });
    }

    /**
     * The guess-you-like SKUs, each with its product's name, picture and sales.
     */
    private static List<Map<String, Object>> guessLike(Request request) {
        List<Map<String, Object>> skuList = new ArrayList<>();
        for (JsonElement element : request.seedList("mineGuessLike")) {
            JsonObject like = element.getAsJsonObject();
            for (JsonElement productElement : request.seedList("products")) {
                JsonObject product = productElement.getAsJsonObject();
                for (JsonElement skuElement : product.getAsJsonArray("skus")) {
                    JsonObject sku = skuElement.getAsJsonObject();
                    if (sku.get("skuNo").getAsString().equals(like.get("skuNo").getAsString())) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("uuid", sku.get("skuNo").getAsString());
                        model.put("productName", product.get("productName").getAsString());
                        model.put("pic", product.get("imageKey").getAsString());
                        model.put("price", sku.get("price").getAsDouble());
                        model.put("sales", product.get("saleCount").getAsInt());
                        model.put("desc", like.get("praiseRate").getAsString());
                        skuList.add(model);
                    }
                }
            }
        }
        return skuList;
    }

    /**
     * The entry of that seed list whose customerUuid (or, for users, uuid) is the customer's.
     */
    private static JsonObject find(Request request, String list, String customerUuid) {
        for (JsonElement element : request.seedList(list)) {
            JsonObject entry = element.getAsJsonObject();
            JsonElement owner = entry.has("customerUuid") ? entry.get("customerUuid") : entry.get("uuid");
            if (owner != null && owner.getAsString().equals(customerUuid)) {
                return entry;
            }
        }
        return null;
    }
}
