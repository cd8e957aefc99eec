package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The search page's calls: hot words (seed hotSearchWords), suggestions for what is typed (product
 * and shop names), online shops by name, and physical stores by key word, district, category and
 * sort (those of StorePageCalls) with what they can be narrowed by.
 */
public class SearchCalls {

    static void register(StandInServer server) {
        server.on("getHotSearchWords", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.put("words", request.seedList("hotSearchWords"));
                return answer;
            }
        });
        server.on("getSearchSuggestions", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Set<String> words = new LinkedHashSet<>();
                String key = request.param("searchKey");
                for (JsonElement element : request.seedList("products")) {
                    String name = element.getAsJsonObject().get("productName").getAsString();
                    if (!key.isEmpty() && name.contains(key)) {
                        words.add(name);
                    }
                }
                for (JsonElement element : request.seedList("stores")) {
                    String name = element.getAsJsonObject().get("storeName").getAsString();
                    if (!key.isEmpty() && name.contains(key)) {
                        words.add(name);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("words", words);
                return answer;
            }
        });
        server.on("searchStore", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> stores = new ArrayList<>();
                for (JsonElement element : request.seedList("stores")) {
                    JsonObject store = element.getAsJsonObject();
                    if (!"online".equals(store.get("type").getAsString())
                            || !store.get("storeName").getAsString().contains(request.param("searchKey"))) {
                        continue;
                    }
                    String uuid = store.get("uuid").getAsString();
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("uuid", uuid);
                    model.put("storeName", store.get("storeName").getAsString());
                    model.put("storeLogo", store.get("storeLogo").getAsString());
                    model.put("favoriteCount", String.valueOf(FavouriteState.of(request).count(FavouriteState.STORE, uuid)));
                    model.put("applauseRate", applauseRate(request, uuid));
                    stores.add(model);
                }
                Map<String, Object> wm = new LinkedHashMap<>();
                Map<String, Object> answer = Request.ok();
                ProductCalls.page(request, stores, wm, "storeList");
                answer.put("storeList", wm.remove("storeList"));
                answer.put("wm", wm);
                return answer;
            }
        });
        server.on("searchO2OStoreList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                ProductCalls.page(request, StorePageCalls.stores(request), data, "results");
                Map<String, Object> answer = Request.ok();
                answer.put("data", data);
                return answer;
            }
        });
        server.on("getSearchStoreConditions", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> sortTypes = new ArrayList<>();
                String[][] sorts = {{"1", "离我最近"}, {"2", "评分最高"}, {"3", "人均最低"}};
                for (String[] sort : sorts) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("sortType", sort[0]);
                    model.put("sortName", sort[1]);
                    sortTypes.add(model);
                }
                List<Map<String, Object>> categories = new ArrayList<>();
                for (JsonElement element : request.seedList("o2oCategories")) {
                    JsonObject category = element.getAsJsonObject();
                    if (!category.get("parentUuid").getAsString().isEmpty()) {
                        continue;
                    }
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (JsonElement other : request.seedList("o2oCategories")) {
                        JsonObject child = other.getAsJsonObject();
                        if (child.get("parentUuid").getAsString().equals(category.get("categoryUuid").getAsString())) {
                            Map<String, Object> model = new LinkedHashMap<>();
                            model.put("categoryUuid", child.get("categoryUuid").getAsString());
                            model.put("categoryName", child.get("categoryName").getAsString());
                            model.put("enable", false);
                            children.add(model);
                        }
                    }
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("categoryUuid", category.get("categoryUuid").getAsString());
                    model.put("categoryName", category.get("categoryName").getAsString());
                    model.put("list", children);
                    categories.add(model);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sortTypeList", sortTypes);
                data.put("areaList", request.seedList("o2oAreas"));
                data.put("categoryList", categories);
                Map<String, Object> answer = Request.ok();
                answer.put("data", data);
                return answer;
            }
        });
    }

    /**
     * The share of good comments (score 4 or more) on the shop's products, as a percentage; "0"
     * when there are none.
     */
    private static String applauseRate(Request request, String storeUuid) {
        int all = 0;
        int good = 0;
        for (JsonElement element : request.seedList("productComments")) {
            JsonObject comment = element.getAsJsonObject();
            JsonObject product = comment.has("productUuid")
                    ? ProductCalls.find(request, "products", "uuid", comment.get("productUuid").getAsString()) : null;
            if (product != null && product.get("storeUuid").getAsString().equals(storeUuid)) {
                all++;
                good += comment.get("appScore").getAsFloat() >= 4 ? 1 : 0;
            }
        }
        return all == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", good * 100.0 / all);
    }
}
