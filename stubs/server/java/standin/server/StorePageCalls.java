package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The store tab's calls: physical stores (seed o2oStores) near a point and by category, trading
 * area, distance and filter, a store's page, packages and comments, and the orders a bill paid
 * with the store's discount or a package bought make (kept in StorePageState).
 */
public class StorePageCalls {

    static void register(StandInServer server) {
        server.on("getO2OStoreNav", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.put("relist", request.seedList("o2oNavs"));
                return answer;
            }
        });
        server.on("getO2OAdList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonArray ads = new JsonArray();
                for (JsonElement ad : request.seedList("o2oAds")) {
                    if (ad.getAsJsonObject().get("adPosition").getAsString().equals(request.param("adPosition"))) {
                        ads.add(ad);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("adList", ads);
                return answer;
            }
        });
        server.on("getNearbyStores", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> data = page(request, stores(request));
                Map<String, Object> answer = Request.ok();
                answer.put("data", data);
                return answer;
            }
        });
        server.on("searchO2OStores", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.putAll(page(request, stores(request)));
                return answer;
            }
        });
        server.on("getO2OStoreConditions", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> categories = new ArrayList<>();
                for (JsonElement element : request.seedList("o2oCategories")) {
                    JsonObject category = element.getAsJsonObject();
                    if (category.get("parentUuid").getAsString().equals(request.param("categoryUuid"))) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("categoryUuid", category.get("categoryUuid").getAsString());
                        model.put("categoryName", category.get("categoryName").getAsString());
                        model.put("enable", false);
                        categories.add(model);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("list", categories);
                answer.put("areaList", request.seedList("o2oAreas"));
                answer.put("attachList", request.seedList("o2oDistances"));
                answer.put("screenList", request.seedList("o2oScreens"));
                return answer;
            }
        });
        server.on("getO2OStoreDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject store = store(request, request.param("storeUuid"));
                if (store == null) {
                    return Request.reply("1", "门店不存在");
                }
                Map<String, Object> answer = Request.ok();
                answer.put("store", model(request, store));
                answer.put("address", store.get("address").getAsString());
                answer.put("mobile", store.get("mobile").getAsString());
                answer.put("preferentialName", store.has("discount") ? store.get("preferentialName").getAsString() : "");
                return answer;
            }
        });
        server.on("getO2OStorePackages", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonArray packages = new JsonArray();
                for (JsonElement element : request.seedList("o2oPackages")) {
                    JsonObject groupPackage = element.getAsJsonObject();
                    if (groupPackage.get("storeUuid").getAsString().equals(request.param("storeUuid"))
                            || groupPackage.get("uuid").getAsString().equals(request.param("groupUuid"))) {
                        packages.add(groupPackage);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("results", packages);
                return answer;
            }
        });
        server.on("getO2OStoreComments", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                // Tabs: 0 all, 1 good (4 and up), 2 middle (2 to under 4), 3 bad (under 2), 4 with pictures.
                int[] counts = new int[5];
                List<Map<String, Object>> comments = new ArrayList<>();
                for (JsonElement element : request.seedList("o2oComments")) {
                    JsonObject comment = element.getAsJsonObject();
                    if (!comment.get("storeUuid").getAsString().equals(request.param("storeUuid"))) {
                        continue;
                    }
                    float score = comment.get("appScore").getAsFloat();
                    boolean[] in = {true, score >= 4, score >= 2 && score < 4, score < 2,
                            comment.getAsJsonArray("pics").size() > 0};
                    for (int i = 0; i < in.length; i++) {
                        counts[i] += in[i] ? 1 : 0;
                    }
                    int type = number(request.param("appraiseType"), 0);
                    if (type >= 0 && type < in.length && in[type]) {
                        comments.add(comment(comment));
                    }
                }
                Map<String, Object> samModel = new LinkedHashMap<>();
                samModel.put("totalStoreAppraiseNum", counts[0]);
                samModel.put("goodStoreAppraiseNum", counts[1]);
                samModel.put("middleStoreAppraiseNum", counts[2]);
                samModel.put("badStoreAppraiseNum", counts[3]);
                samModel.put("hasPicCount", counts[4]);
                Map<String, Object> answer = Request.ok();
                answer.put("reList", page(request, comments));
                answer.put("samModel", samModel);
                return answer;
            }
        });
        server.on("submitPreferentialPay", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                JsonObject store = store(request, request.param("storeUuid"));
                if (store == null || !store.has("discount")) {
                    return Request.reply("1", "该门店暂不支持优惠买单");
                }
                BigDecimal total = money(request.param("totalMoney"));
                if (total == null) {
                    return Request.reply("1", "请输入正确的消费金额");
                }
                BigDecimal pay = total.multiply(store.get("discount").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
                Map<String, Object> order = order(request, session, store, "preferential", total, pay);
                order.put("discount", store.get("discount").getAsBigDecimal());
                order.put("distributorUuid", request.param("distributorUuid"));
                order.put("employeeUuid", request.param("employeeUuid"));
                order.put("counterUuid", request.param("counterUuid"));
                return orderAnswer(order);
            }
        });
        server.on("submitO2OOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                JsonObject groupPackage = null;
                for (JsonElement element : request.seedList("o2oPackages")) {
                    if (element.getAsJsonObject().get("uuid").getAsString().equals(request.param("groupUuid"))) {
                        groupPackage = element.getAsJsonObject();
                    }
                }
                if (groupPackage == null) {
                    return Request.reply("1", "套餐不存在");
                }
                int num = number(request.param("num"), 0);
                if (num < 1) {
                    return Request.reply("1", "购买数量有误");
                }
                BigDecimal total = groupPackage.get("groupPrice").getAsBigDecimal().multiply(new BigDecimal(num));
                Map<String, Object> order = order(request, session, store(request, groupPackage.get("storeUuid").getAsString()),
                        "o2o", total, total);
                order.put("groupUuid", groupPackage.get("uuid").getAsString());
                order.put("groupName", groupPackage.get("groupName").getAsString());
                order.put("num", num);
                return orderAnswer(order);
            }
        });
    }

    /**
     * The physical stores that match the call's conditions, as lists show them: category (top or
     * second level), trading area, area, distance in km, filter value and keyword; ordered by
     * sortType: 2 best score, 3 lowest spending per person, else nearest.
     */
    static List<Map<String, Object>> stores(Request request) {
        List<Map<String, Object>> stores = new ArrayList<>();
        final Map<Map<String, Object>, Double> distances = new IdentityHashMap<>();
        for (JsonElement element : request.seedList("o2oStores")) {
            JsonObject store = element.getAsJsonObject();
            String categoryUuid = store.get("categoryUuid").getAsString();
            String tradingAreaUuid = store.get("tradingAreaUuid").getAsString();
            double distance = distance(request, store);
            if (!matches(request.param("categoryLevel2"), categoryUuid)
                    || !(matches(request.param("categoryLevel1"), categoryUuid)
                    || matches(request.param("categoryLevel1"), parent(request, categoryUuid)))
                    || !matches(request.param("tradingAreaUuid"), tradingAreaUuid)
                    || !matches(request.param("areaUuid"), area(request, tradingAreaUuid, "areaUuid"))
                    || !request.param("distance").isEmpty() && !(distance <= Double.parseDouble(request.param("distance")))
                    || !request.param("attrValue").isEmpty() && !store.getAsJsonArray("attrs").contains(new JsonPrimitive(request.param("attrValue")))
                    || !store.get("storeName").getAsString().contains(request.param("keyWord"))) {
                continue;
            }
            Map<String, Object> model = model(request, store);
            distances.put(model, distance);
            stores.add(model);
        }
        final String sortType = request.param("sortType");
        Collections.sort(stores, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                if ("2".equals(sortType)) {
                    return Integer.compare(number((String) b.get("score"), 0), number((String) a.get("score"), 0));
                } else if ("3".equals(sortType)) {
                    return Integer.compare(number((String) a.get("consumption"), 0), number((String) b.get("consumption"), 0));
                }
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        return stores;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    /**
     * A store as the lists show it; the distance from the call's lat and len, blank without them.
     */
    static Map<String, Object> model(Request request, JsonObject store) {
        List<String> groupNames = new ArrayList<>();
        for (JsonElement element : request.seedList("o2oPackages")) {
            if (element.getAsJsonObject().get("storeUuid").getAsString().equals(store.get("storeUuid").getAsString())) {
                groupNames.add(element.getAsJsonObject().get("groupName").getAsString());
            }
        }
        String categoryName = "";
        for (JsonElement element : request.seedList("o2oCategories")) {
            if (element.getAsJsonObject().get("categoryUuid").getAsString().equals(store.get("categoryUuid").getAsString())) {
                categoryName = element.getAsJsonObject().get("categoryName").getAsString();
            }
        }
        double distance = distance(request, store);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("storeUuid", store.get("storeUuid").getAsString());
        model.put("storeName", store.get("storeName").getAsString());
        model.put("shopLogo", store.get("shopLogo").getAsString());
        model.put("score", store.get("score").getAsString());
        model.put("consumption", store.get("consumption").getAsString());
        model.put("categoryName", categoryName);
        model.put("tradingAreaName", area(request, store.get("tradingAreaUuid").getAsString(), "tradingAreaName"));
        model.put("distance", Double.isNaN(distance) ? "" : String.format(Locale.ROOT, "%.1fkm", distance));
        model.put("salePay", store.has("discount") ? "1" : "0");
        model.put("groupName", String.join(";", groupNames));
        return model;
    }

    /**
     * Kilometres between the store and the call's lat, len; NaN when the call has none.
     */
    private static double distance(Request request, JsonObject store) {
        double lat;
        double len;
        try {
            lat = Double.parseDouble(request.param("lat"));
            len = Double.parseDouble(request.param("len"));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
        double dLat = Math.toRadians(store.get("latitude").getAsDouble() - lat);
        double dLen = Math.toRadians(store.get("longitude").getAsDouble() - len);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(store.get("latitude").getAsDouble())) * Math.sin(dLen / 2) * Math.sin(dLen / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A field of the trading area (tradingAreaName) or of its district (areaUuid).
     */
    private static String area(Request request, String tradingAreaUuid, String field) {
        for (JsonElement element : request.seedList("o2oAreas")) {
            for (JsonElement tradingArea : element.getAsJsonObject().getAsJsonArray("tradingAreaList")) {
                if (tradingArea.getAsJsonObject().get("tradingAreaUuid").getAsString().equals(tradingAreaUuid)) {
                    JsonObject owner = "areaUuid".equals(field) ? element.getAsJsonObject() : tradingArea.getAsJsonObject();
                    return owner.get(field).getAsString();
                }
            }
        }
        return "";
    }

    private static String parent(Request request, String categoryUuid) {
        for (JsonElement element : request.seedList("o2oCategories")) {
            if (element.getAsJsonObject().get("categoryUuid").getAsString().equals(categoryUuid)) {
                return element.getAsJsonObject().get("parentUuid").getAsString();
            }
        }
        return "";
    }

    static JsonObject store(Request request, String storeUuid) {
        for (JsonElement element : request.seedList("o2oStores")) {
            if (element.getAsJsonObject().get("storeUuid").getAsString().equals(storeUuid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> comment(JsonObject comment) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (JsonElement pic : comment.getAsJsonArray("pics")) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("picKey", pic.getAsString());
            pictures.add(picture);
        }
        Map<String, Object> orderShowM = new LinkedHashMap<>();
        orderShowM.put("ospList", pictures);
        String reply = comment.get("replyNote").getAsString();
        Map<String, Object> model = new LinkedHashMap<>();
        for (String field : new String[]{"storeUuid", "customerName", "customerImg", "createOpeTime", "appContent"}) {
            model.put(field, comment.get(field).getAsString());
        }
        model.put("appScore", comment.get("appScore").getAsFloat());
        model.put("orderShowM", orderShowM);
        model.put("replyStateName", reply.isEmpty() ? "未回复" : "已回复");
        model.put("replyNote", reply);
        return model;
    }

    /**
     * The page nowPage (from 1) of pageShow items, with the number of pages.
     */
    private static Map<String, Object> page(Request request, List<Map<String, Object>> items) {
        int pageShow = Math.max(1, number(request.param("pageShow"), 10));
        int nowPage = Math.max(1, number(request.param("nowPage"), 1));
        int from = Math.min(items.size(), (nowPage - 1) * pageShow);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalPage", (items.size() + pageShow - 1) / pageShow);
        page.put("results", items.subList(from, Math.min(items.size(), from + pageShow)));
        return page;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * A positive amount of at most two decimals, or null.
     */
    private static BigDecimal money(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> order(Request request, State.Session session, JsonObject store, String type,
                                             BigDecimal total, BigDecimal pay) {
        StorePageState state = request.state.of(StorePageState.class);
        int number = state.orders.size() + 1;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderUuid", String.format(Locale.ROOT, "so-order-%04d", number));
        order.put("payMainNo", String.format(Locale.ROOT, "PM%08d", number));
        order.put("orderType", type);
        order.put("customerUuid", session.customerUuid);
        order.put("storeUuid", store.get("storeUuid").getAsString());
        order.put("storeName", store.get("storeName").getAsString());
        order.put("totalMoney", total);
        order.put("payMoney", pay);
        order.put("orderState", "1");
        state.orders.add(order);
        return order;
    }

    private static Map<String, Object> orderAnswer(Map<String, Object> order) {
        Map<String, Object> answer = Request.ok();
        answer.put("orderUuid", order.get("orderUuid"));
        answer.put("payMainNo", order.get("payMainNo"));
        answer.put("overageMoney", order.get("payMoney"));
        return answer;
    }
}
