package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The featured channels, today's picks and the "more" lists: the channels, a channel's page,
 * today's picks, the products of a company code and the recommended online shops, both paged.
 */
public class FeatureCalls {

    static void register(StandInServer server) {
        server.on("getChannelNav", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject channels = new JsonObject();
                channels.add("channels", request.seedList("featureChannels"));
                Map<String, Object> answer = Request.ok();
                answer.put("adList", HomeCalls.actions(channels, "channels", "navNo"));
                return answer;
            }
        });
        server.on("getChannelPage", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                for (JsonElement element : request.seedList("featurePages")) {
                    JsonObject page = element.getAsJsonObject();
                    if (page.get("navNo").getAsString().equals(request.param("navNo"))) {
                        Map<String, Object> answer = pickPage(request, page);
                        answer.put("hotGoodsType", page.get("hotGoodsType").getAsString());
                        answer.put("importedExplosionWindow", products(request, page.get("hotGoodsType").getAsString()));
                        answer.put("storeType", page.get("storeType").getAsString());
                        answer.put("onlineStoreWindow", stores(request, page.get("storeType").getAsString(), ""));
                        return answer;
                    }
                }
                return Request.reply("1", "频道不存在");
            }
        });
        server.on("getTodayPick", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return pickPage(request, request.seed.getAsJsonObject("todayPick"));
            }
        });
        server.on("getMoreProducts", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return page(request, products(request, request.param("compCode")));
            }
        });
        server.on("getRecommendStores", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return page(request, stores(request, request.param("mobCompNo"), request.param("stationUuid")));
            }
        });
    }

    /**
     * The banner, category grid and goods groups of today's picks or a channel page.
     */
    private static Map<String, Object> pickPage(Request request, JsonObject page) {
        List<Map<String, Object>> goodsModels = new ArrayList<>();
        for (JsonElement element : page.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("currentTypeName", group.get("code").getAsString());
            model.put("productModels", products(request, group.get("code").getAsString()));
            model.put("adModels", HomeCalls.actions(group, "adModels", "imageUrl"));
            goodsModels.add(model);
        }
        Map<String, Object> answer = Request.ok();
        answer.put("chainAd", HomeCalls.actions(page, "chainAd", "imageUrl"));
        answer.put("chainNavigation", HomeCalls.actions(page, "chainNavigation", "imgUrl"));
        answer.put("goodsModels", goodsModels);
        return answer;
    }

    /**
     * The products of a company code, in its order; none for an unknown code.
     */
    private static List<Map<String, Object>> products(Request request, String code) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonElement element : request.seedList("productGroups")) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("code").getAsString().equals(code)) {
                for (JsonElement uuid : group.getAsJsonArray("products")) {
                    for (JsonElement product : request.seedList("products")) {
                        if (product.getAsJsonObject().get("uuid").getAsString().equals(uuid.getAsString())) {
                            products.add(HomeCalls.product(product.getAsJsonObject()));
                        }
                    }
                }
            }
        }
        return products;
    }

    /**
     * The shops of a list code; "recommendedStore" is the online shops of the station's city (all
     * online shops when no station is given). Each with its score, sales and up to three products.
     */
    private static List<Map<String, Object>> stores(Request request, String code, String stationUuid) {
        List<String> uuids = new ArrayList<>();
        if ("recommendedStore".equals(code)) {
            String cityCode = null;
            for (JsonElement station : request.seedList("stations")) {
                if (station.getAsJsonObject().get("uuid").getAsString().equals(stationUuid)) {
                    cityCode = station.getAsJsonObject().get("cityCode").getAsString();
                }
            }
            for (JsonElement element : request.seedList("stores")) {
                JsonObject store = element.getAsJsonObject();
                if ("online".equals(store.get("type").getAsString())
                        && (cityCode == null || cityCode.equals(cityOf(request, store.get("stationUuid").getAsString())))) {
                    uuids.add(store.get("uuid").getAsString());
                }
            }
        } else {
            for (JsonElement element : request.seedList("storeLists")) {
                if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                    for (JsonElement uuid : element.getAsJsonObject().getAsJsonArray("stores")) {
                        uuids.add(uuid.getAsString());
                    }
                }
            }
        }
        List<Map<String, Object>> shops = new ArrayList<>();
        for (String uuid : uuids) {
            for (JsonElement element : request.seedList("stores")) {
                JsonObject store = element.getAsJsonObject();
                if (!store.get("uuid").getAsString().equals(uuid)) {
                    continue;
                }
                List<Map<String, Object>> storeProducts = new ArrayList<>();
                int saleCount = 0;
                for (JsonElement product : request.seedList("products")) {
                    if (product.getAsJsonObject().get("storeUuid").getAsString().equals(uuid)) {
                        saleCount += product.getAsJsonObject().get("saleCount").getAsInt();
                        if (storeProducts.size() < 3) {
                            storeProducts.add(HomeCalls.product(product.getAsJsonObject()));
                        }
                    }
                }
                JsonObject scores = request.seed.getAsJsonObject("storeScores");
                Map<String, Object> shop = new LinkedHashMap<>();
                shop.put("storeUuid", uuid);
                shop.put("storeName", store.get("storeName").getAsString());
                shop.put("logoPath", store.get("storeLogo").getAsString());
                shop.put("saleCount", saleCount);
                shop.put("storeScore", scores.has(uuid) ? scores.get(uuid).getAsDouble() : 0);
                shop.put("productList", storeProducts);
                shops.add(shop);
            }
        }
        return shops;
    }

    private static String cityOf(Request request, String stationUuid) {
        for (JsonElement station : request.seedList("stations")) {
            if (station.getAsJsonObject().get("uuid").getAsString().equals(stationUuid)) {
                return station.getAsJsonObject().get("cityCode").getAsString();
            }
        }
        return null;
    }

    /**
     * Page nowPage (from 1) of pageShow entries, as "data"; blank paging takes the first 20.
     */
    private static Map<String, Object> page(Request request, List<Map<String, Object>> all) {
        int nowPage;
        try {
            nowPage = request.param("nowPage").isEmpty() ? 1 : Integer.parseInt(request.param("nowPage"));
        } catch (NumberFormatException e) {
            nowPage = 0;
        }
        int pageShow = pageShow(request);
        if (nowPage < 1 || pageShow < 1) {
            return Request.reply("1", "分页参数有误");
        }
        Map<String, Object> answer = Request.ok();
        answer.put("data", all.subList(Math.min(all.size(), (nowPage - 1) * pageShow), Math.min(all.size(), nowPage * pageShow)));
        return answer;
    }

    private static int pageShow(Request request) {
        try {
            return request.param("pageShow").isEmpty() ? 20 : Integer.parseInt(request.param("pageShow"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
