package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The category tab's calls: the category tree (seed categories and moreCategories, with the icons
 * of categoryIcons), and the goods list (all goods sold, ProductCalls.goods) of a category, a store,
 * a key or a brand: filtered by stock, promotion, price, brand and spec, sorted by price or sales,
 * paged. A product is listed at its cheapest SKU; its SKUs' specs are the attribute "规格".
 */
public class CategoryCalls {

    static void register(StandInServer server) {
        server.on("getCategoryList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<JsonObject> categories = new ArrayList<>();
                for (String list : new String[]{"categories", "moreCategories"}) {
                    for (JsonElement element : request.seedList(list)) {
                        categories.add(element.getAsJsonObject());
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("categoryList", children(request, categories, ""));
                return answer;
            }
        });
        server.on("searchProducts", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                BigDecimal startPrice;
                BigDecimal endPrice;
                try {
                    startPrice = request.param("startPrice").isEmpty() ? null : new BigDecimal(request.param("startPrice"));
                    endPrice = request.param("endPrice").isEmpty() ? null : new BigDecimal(request.param("endPrice"));
                } catch (NumberFormatException e) {
                    return Request.reply("1", "价格区间有误");
                }
                Set<String> brands = values(request.param("brand"), "attributeBrand");
                Set<String> specs = values(request.param("attrValue"), "规格");
                Set<String> allBrands = new LinkedHashSet<>();
                Set<String> allSpecs = new LinkedHashSet<>();
                final List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement element : ProductCalls.goods(request)) {
                    JsonObject product = element.getAsJsonObject();
                    String brand = product.has("brand") ? product.get("brand").getAsString() : "";
                    if (!product.get("productName").getAsString().contains(request.param("searchKey"))
                            || !request.param("storeUuid").isEmpty() && !product.get("storeUuid").getAsString().equals(request.param("storeUuid"))
                            || !request.param("categoryUuid").isEmpty()
                            && !ProductCalls.inCategory(request, product.get("categoryUuid").getAsString(), request.param("categoryUuid"))) {
                        continue;
                    }
                    // What the goods of the category may be narrowed by.
                    if (!brand.isEmpty()) {
                        allBrands.add(brand);
                    }
                    JsonObject cheapest = null;
                    int stock = 0;
                    boolean promoted = false;
                    boolean specFound = specs == null;
                    for (JsonElement each : product.getAsJsonArray("skus")) {
                        JsonObject sku = each.getAsJsonObject();
                        allSpecs.add(sku.get("spec").getAsString());
                        stock += sku.get("stock").getAsInt();
                        specFound |= specs != null && specs.contains(sku.get("spec").getAsString());
                        promoted |= request.seed.has("storePromotions")
                                && ProductCalls.find(request, "storePromotions", "skuNo", sku.get("skuNo").getAsString()) != null;
                        if (cheapest == null || sku.get("price").getAsBigDecimal().compareTo(cheapest.get("price").getAsBigDecimal()) < 0) {
                            cheapest = sku;
                        }
                    }
                    BigDecimal price = cheapest.get("price").getAsBigDecimal();
                    if ("1".equals(request.param("stock")) && stock <= 0
                            || "1".equals(request.param("promotion")) && !promoted
                            || startPrice != null && price.compareTo(startPrice) < 0
                            || endPrice != null && price.compareTo(endPrice) > 0
                            || brands != null && !brands.contains(brand) || !specFound) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("uuid", product.get("uuid").getAsString());
                    row.put("skuNo", cheapest.get("skuNo").getAsString());
                    row.put("name", product.get("productName").getAsString());
                    row.put("pic", product.get("imageKey").getAsString());
                    row.put("score", "5");
                    row.put("price", CartCalls.money(price));
                    row.put("mount", product.get("saleCount").getAsString());
                    row.put("desc", "");
                    rows.add(row);
                }
                // "1" is low to high, anything else high to low; no sortBy keeps the seed's order.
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
                Map<String, Object> answer = Request.ok();
                ProductCalls.page(request, rows, answer, "products");
                List<Object> catePrices = new ArrayList<>();
                for (JsonElement area : request.seedList("goodsPriceAreas")) {
                    catePrices.add(area.getAsString());
                }
                answer.put("catePrices", catePrices);
                List<Map<String, Object>> brandModels = new ArrayList<>();
                for (String brand : allBrands) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("brandName", brand);
                    model.put("enable", true);
                    brandModels.add(model);
                }
                answer.put("brands", brandModels);
                List<Map<String, Object>> attributes = new ArrayList<>();
                if (!allSpecs.isEmpty()) {
                    Map<String, Object> attribute = new LinkedHashMap<>();
                    attribute.put("attributeName", "规格");
                    attribute.put("selectValue", allSpecs);
                    attributes.add(attribute);
                }
                answer.put("jsonList", attributes);
                return answer;
            }
        });
    }

    /**
     * The categories under the one given, each with its icon and its own children.
     */
    private static List<Map<String, Object>> children(Request request, List<JsonObject> categories, String parentUuid) {
        JsonObject icons = request.seed.getAsJsonObject("categoryIcons");
        List<Map<String, Object>> models = new ArrayList<>();
        for (JsonObject category : categories) {
            if (category.get("parentUuid").getAsString().equals(parentUuid)) {
                String uuid = category.get("uuid").getAsString();
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("uuid", uuid);
                model.put("categoryName", category.get("categoryName").getAsString());
                if (icons.has(uuid)) {
                    model.put("icon", icons.get(uuid).getAsString());
                }
                List<Map<String, Object>> subCategories = children(request, categories, uuid);
                if (!subCategories.isEmpty()) {
                    model.put("subCategoryList", subCategories);
                }
                models.add(model);
            }
        }
        return models;
    }

    /**
     * The values of one name in "name=a&name=b", or null when the text names none.
     */
    private static Set<String> values(String text, String name) {
        Set<String> values = new HashSet<>();
        for (String pair : text.split("&")) {
            List<String> parts = Arrays.asList(pair.split("=", 2));
            if (parts.size() == 2 && parts.get(0).equals(name)) {
                values.add(parts.get(1));
            }
        }
        return text.isEmpty() ? null : values;
    }
}
