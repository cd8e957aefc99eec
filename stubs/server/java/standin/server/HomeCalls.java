package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab's calls: the home page of a station and the latest red packets for its marquee.
 */
public class HomeCalls {

    static void register(StandInServer server) {
        server.on("getShopPageMsg", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                // A blank station (the app's first load) is the first station of the seed.
                String stationUuid = request.param("stationUuid");
                JsonObject station = null;
                for (JsonElement element : request.seedList("stations")) {
                    if (station == null && (stationUuid.isEmpty()
                            || element.getAsJsonObject().get("uuid").getAsString().equals(stationUuid))) {
                        station = element.getAsJsonObject();
                    }
                }
                if (station == null) {
                    return Request.reply("1", "站点不存在");
                }
                String cityCode = station.get("cityCode").getAsString();
                JsonObject page = new JsonObject();
                for (JsonElement element : request.seedList("homePages")) {
                    if (element.getAsJsonObject().get("stationUuid").getAsString().equals(station.get("uuid").getAsString())) {
                        page = element.getAsJsonObject();
                    }
                }

                List<Map<String, Object>> stations = new ArrayList<>();
                List<String> cityStations = new ArrayList<>();
                for (JsonElement element : request.seedList("stations")) {
                    JsonObject other = element.getAsJsonObject();
                    if (other.get("cityCode").getAsString().equals(cityCode)) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("uuid", other.get("uuid").getAsString());
                        model.put("stationName", other.get("stationName").getAsString());
                        stations.add(model);
                        cityStations.add(other.get("uuid").getAsString());
                    }
                }

                // Best sellers: the products of the city's stores, most sold first. Recommended
                // shops: the city's online stores with up to three of their products.
                List<JsonObject> bestSellers = new ArrayList<>();
                List<Map<String, Object>> shops = new ArrayList<>();
                for (JsonElement element : request.seedList("stores")) {
                    JsonObject store = element.getAsJsonObject();
                    if (!cityStations.contains(store.get("stationUuid").getAsString())) {
                        continue;
                    }
                    List<Map<String, Object>> storeProducts = new ArrayList<>();
                    int saleCount = 0;
                    for (JsonElement productElement : request.seedList("products")) {
                        JsonObject product = productElement.getAsJsonObject();
                        if (product.get("storeUuid").getAsString().equals(store.get("uuid").getAsString())) {
                            bestSellers.add(product);
                            saleCount += product.get("saleCount").getAsInt();
                            if (storeProducts.size() < 3) {
                                storeProducts.add(product(product));
                            }
                        }
                    }
                    if ("online".equals(store.get("type").getAsString())) {
                        Map<String, Object> shop = new LinkedHashMap<>();
                        shop.put("storeUuid", store.get("uuid").getAsString());
                        shop.put("storeName", store.get("storeName").getAsString());
                        shop.put("logoPath", store.get("storeLogo").getAsString());
                        shop.put("saleCount", saleCount);
                        shop.put("productList", storeProducts);
                        shops.add(shop);
                    }
                }
                Collections.sort(bestSellers, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("saleCount").getAsInt() - a.get("saleCount").getAsInt();
                    }
                });
                List<Map<String, Object>> firstItemWindow = new ArrayList<>();
                for (JsonObject product : bestSellers) {
                    firstItemWindow.add(product(product));
                }

                List<Map<String, Object>> secondItemWindow = new ArrayList<>();
                if (page.has("guessLike")) {
                    for (JsonElement uuid : page.getAsJsonArray("guessLike")) {
                        for (JsonElement productElement : request.seedList("products")) {
                            if (productElement.getAsJsonObject().get("uuid").getAsString().equals(uuid.getAsString())) {
                                secondItemWindow.add(product(productElement.getAsJsonObject()));
                            }
                        }
                    }
                }

                Map<String, Object> answer = Request.ok();
                answer.put("banner", actions(page, "banner", "imageUrl"));
                answer.put("navigation", actions(page, "navigation", "imgUrl"));
                answer.put("adWindow", actions(page, "adWindow", "imageUrl"));
                answer.put("firstItemWindow", firstItemWindow);
                answer.put("recommendedStore", shops);
                answer.put("secondItemWindow", secondItemWindow);
                answer.put("stationModelList", stations);
                return answer;
            }
        });
        server.on("getRedPacketList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                int nowPage;
                int pageShow;
                try {
                    nowPage = Integer.parseInt(request.param("nowPage"));
                    pageShow = Integer.parseInt(request.param("pageShow"));
                } catch (NumberFormatException e) {
                    return Request.reply("1", "分页参数有误");
                }
                List<JsonObject> packets = new ArrayList<>();
                for (JsonElement element : request.seedList("homeRedPackets")) {
                    packets.add(element.getAsJsonObject());
                }
                // Newest first.
                Collections.sort(packets, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("time").getAsString().compareTo(a.get("time").getAsString());
                    }
                });
                List<Map<String, Object>> results = new ArrayList<>();
                for (int i = Math.max(0, (nowPage - 1) * pageShow); i < packets.size() && i < nowPage * pageShow; i++) {
                    JsonObject packet = packets.get(i);
                    String name = "";
                    for (JsonElement user : request.seedList("users")) {
                        if (user.getAsJsonObject().get("uuid").getAsString().equals(packet.get("customerUuid").getAsString())) {
                            name = user.getAsJsonObject().get("customerName").getAsString();
                        }
                    }
                    // The name is masked after its first character.
                    String masked = name.isEmpty() ? "" : name.charAt(0) + "**";
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("note", "<font color='#F4333C'>" + masked + "</font> 领到了 <font color='#F4333C'>"
                            + String.format("%.2f", packet.get("amount").getAsDouble()) + "元</font> 红包");
                    results.add(model);
                }
                Map<String, Object> pager = new LinkedHashMap<>();
                pager.put("results", results);
                Map<String, Object> answer = Request.ok();
                answer.put("pager", pager);
                return answer;
            }
        });
    }

    /**
     * A product as the product windows list it: its lowest SKU price stands for it.
     */
    static Map<String, Object> product(JsonObject product) {
        double price = Double.MAX_VALUE;
        for (JsonElement sku : product.getAsJsonArray("skus")) {
            price = Math.min(price, sku.getAsJsonObject().get("price").getAsDouble());
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", product.get("uuid").getAsString());
        model.put("name", product.get("productName").getAsString());
        model.put("imageUrl", product.get("imageKey").getAsString());
        model.put("price", price);
        model.put("saleCount", product.get("saleCount").getAsInt());
        return model;
    }

    /**
     * The page's images or entries of one kind, each with its action as the JSON text the app
     * reads.
     */
    static List<Map<String, Object>> actions(JsonObject page, String kind, String imageKey) {
        List<Map<String, Object>> models = new ArrayList<>();
        if (page.has(kind)) {
            for (JsonElement element : page.getAsJsonArray(kind)) {
                JsonObject entry = element.getAsJsonObject();
                Map<String, Object> model = new LinkedHashMap<>();
                if (entry.has("navName")) {
                    model.put("navName", entry.get("navName").getAsString());
                }
                model.put(imageKey, entry.get(imageKey).getAsString());
                model.put("actionType", entry.get("action").toString());
                models.add(model);
            }
        }
        return models;
    }
}
