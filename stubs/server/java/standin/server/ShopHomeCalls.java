package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An online shop's calls: its header and home page (seed storeHomes), its products one row a SKU
 * with search, filters, sort and pages, its categories, its coupons (seed coupons; taking them
 * counts in CartState's claims as receiveCoupon does) and its timed promotions (storePromotions).
 */
public class ShopHomeCalls {

    static void register(StandInServer server) {
        server.on("getStoreHomeInfo", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                String storeUuid = request.param("storeUuid");
                JsonObject store = CartCalls.store(request, storeUuid);
                if (store == null) {
                    return Request.reply("1", "店铺不存在");
                }
                FavouriteState favourites = FavouriteState.of(request);
                boolean followed = false;
                State.Session session = request.session();
                if (session != null) {
                    for (FavouriteState.Favourite favourite : favourites.of(FavouriteState.STORE, session.customerUuid)) {
                        followed |= favourite.target.equals(storeUuid);
                    }
                }
                List<Map<String, Object>> ads = new ArrayList<>();
                List<Map<String, Object>> window = new ArrayList<>();
                JsonObject home = ProductCalls.find(request, "storeHomes", "storeUuid", storeUuid);
                if (home != null) {
                    for (JsonElement ad : home.getAsJsonArray("ads")) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("imageUrl", ad.getAsString());
                        model.put("actionType", "");
                        ads.add(model);
                    }
                    for (JsonElement uuid : home.getAsJsonArray("window")) {
                        JsonObject product = ProductCalls.find(request, "products", "uuid", uuid.getAsString());
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("uuid", product.get("uuid").getAsString());
                        model.put("name", product.get("productName").getAsString());
                        model.put("imageUrl", product.get("imageKey").getAsString());
                        model.put("price", product.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsDouble());
                        model.put("saleCount", product.get("saleCount").getAsInt());
                        window.add(model);
                    }
                }
                Map<String, Object> storeHome = new LinkedHashMap<>();
                storeHome.put("store_ad", ads);
                storeHome.put("store_productWindow", window);
                Map<String, Object> answer = Request.ok();
                answer.put("storeUuid", storeUuid);
                answer.put("storeName", store.get("storeName").getAsString());
                answer.put("storeLogo", store.get("storeLogo").getAsString());
                answer.put("favoriteCount", String.valueOf(favourites.count(FavouriteState.STORE, storeUuid)));
                answer.put("favorite", followed);
                answer.put("storeHome", storeHome);
                return answer;
            }
        });
        server.on("storeSearch", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                String key;
                try {
                    key = URLDecoder.decode(request.param("searchKey"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                final List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement element : ProductCalls.goods(request)) {
                    JsonObject product = element.getAsJsonObject();
                    if (!product.get("storeUuid").getAsString().equals(request.param("storeUuid"))
                            || !product.get("productName").getAsString().contains(key)
                            || !request.param("categoryUuid").isEmpty()
                            && !ProductCalls.inCategory(request, product.get("categoryUuid").getAsString(), request.param("categoryUuid"))) {
                        continue;
                    }
                    for (JsonElement each : product.getAsJsonArray("skus")) {
                        JsonObject sku = each.getAsJsonObject();
                        BigDecimal price = sku.get("price").getAsBigDecimal();
                        if ("1".equals(request.param("stock")) && sku.get("stock").getAsInt() <= 0
                                || !request.param("startPrice").isEmpty() && price.compareTo(new BigDecimal(request.param("startPrice"))) < 0
                                || !request.param("endPrice").isEmpty() && price.compareTo(new BigDecimal(request.param("endPrice"))) > 0
                                || !request.param("attrValue").isEmpty() && !sku.get("spec").getAsString().equals(request.param("attrValue"))
                                || "1".equals(request.param("promotion"))
                                && ProductCalls.find(request, "storePromotions", "skuNo", sku.get("skuNo").getAsString()) == null) {
                            continue;
                        }
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("uuid", product.get("uuid").getAsString());
                        row.put("skuNo", sku.get("skuNo").getAsString());
                        row.put("name", product.get("productName").getAsString() + " " + sku.get("spec").getAsString());
                        row.put("pic", product.get("imageKey").getAsString());
                        row.put("score", "5");
                        row.put("price", CartCalls.money(price));
                        row.put("mount", product.get("saleCount").getAsString());
                        row.put("desc", "");
                        rows.add(row);
                    }
                }
                final String sortBy = request.param("sortBy");
                final boolean ascending = "1".equals(request.param("sortType"));
                if ("price".equals(sortBy) || "mount".equals(sortBy)) {
                    Collections.sort(rows, new Comparator<Map<String, Object>>() {
                        @Override
                        public int compare(Map<String, Object> a, Map<String, Object> b) {
                            int order = new BigDecimal((String) a.get(sortBy)).compareTo(new BigDecimal((String) b.get(sortBy)));
                            return ascending ? order : -order;
                        }
                    });
                }
                Map<String, Object> pager = new LinkedHashMap<>();
                ProductCalls.page(request, rows, pager, "products");
                Map<String, Object> answer = Request.ok();
                answer.put("products", pager.remove("products"));
                Map<String, Object> wm = new LinkedHashMap<>();
                wm.put("pager", pager);
                answer.put("wm", wm);
                return answer;
            }
        });
        server.on("getStoreCategory", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
                for (JsonElement element : ProductCalls.goods(request)) {
                    JsonObject product = element.getAsJsonObject();
                    String uuid = product.get("categoryUuid").getAsString();
                    JsonObject category = ProductCalls.find(request, "categories", "uuid", uuid);
                    if (product.get("storeUuid").getAsString().equals(request.param("storeUuid")) && category != null) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("uuid", uuid);
                        model.put("categoryName", category.get("categoryName").getAsString());
                        model.put("categoryIconPath", "");
                        categories.put(uuid, model);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("categorys", categories.values());
                return answer;
            }
        });
        server.on("getStoreCoupons", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> coupons = new ArrayList<>();
                for (JsonObject coupon : coupons(request)) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("uuid", coupon.get("uuid").getAsString());
                    model.put("couponTypeName", coupon.get("couponName").getAsString());
                    model.put("denomination", CartCalls.money(coupon.get("amount").getAsBigDecimal()));
                    model.put("limitNum", coupon.get("limitNum").getAsString());
                    model.put("startTime", coupon.has("startTime") ? coupon.get("startTime").getAsString() : "");
                    model.put("endTime", coupon.has("endTime") ? coupon.get("endTime").getAsString() : "");
                    coupons.add(model);
                }
                Map<String, Object> answer = Request.ok();
                ProductCalls.page(request, coupons, answer, "couponList");
                return answer;
            }
        });
        server.on("receiveStoreCoupons", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Integer> claimed = request.state.of(CartState.class).claims.get(session.customerUuid);
                if (claimed == null) {
                    claimed = new LinkedHashMap<>();
                    request.state.of(CartState.class).claims.put(session.customerUuid, claimed);
                }
                boolean any = false;
                for (JsonObject coupon : coupons(request)) {
                    String uuid = coupon.get("uuid").getAsString();
                    Integer count = claimed.get(uuid);
                    if (count == null || count < coupon.get("limitNum").getAsInt()) {
                        claimed.put(uuid, count == null ? 1 : count + 1);
                        any = true;
                    }
                }
                return any ? Request.ok() : Request.reply("1", "已达到领取上限");
            }
        });
        server.on("getStorePromotions", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> promotions = new ArrayList<>();
                for (JsonElement element : request.seedList("storePromotions")) {
                    JsonObject promotion = element.getAsJsonObject();
                    if (!promotion.get("storeUuid").getAsString().equals(request.param("storeUuid"))) {
                        continue;
                    }
                    JsonObject product = CartCalls.product(request, promotion.get("skuNo").getAsString());
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("promotionName", promotion.get("promotionName").getAsString());
                    model.put("productName", product.get("productName").getAsString());
                    model.put("imageKey", product.get("imageKey").getAsString());
                    model.put("price", promotion.get("price").getAsString());
                    model.put("startTime", promotion.get("startTime").getAsString());
                    model.put("endTime", promotion.get("endTime").getAsString());
                    promotions.add(model);
                }
                Map<String, Object> wm = new LinkedHashMap<>();
                ProductCalls.page(request, promotions, wm, "timed_hot");
                Map<String, Object> answer = Request.ok();
                answer.put("timed_hot", wm.remove("timed_hot"));
                wm.put("nowPage", Math.max(1, ProductCalls.number(request.param("nowPage"), 1)));
                answer.put("wm", wm);
                return answer;
            }
        });
    }

    private static List<JsonObject> coupons(Request request) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement element : request.seedList("coupons")) {
            if (element.getAsJsonObject().get("storeUuid").getAsString().equals(request.param("storeUuid"))) {
                coupons.add(element.getAsJsonObject());
            }
        }
        return coupons;
    }
}
