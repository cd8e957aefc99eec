package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product detail page's calls: its ad, a product by uuid or SKU (normal, or in a pre-sale,
 * seckill or group-buy promotion of PromoCalls), the SKU that spec values make, a store's service
 * package, and a product's comments (seed productComments). Each SKU's one spec value has the
 * value uuid "v" + its number without dashes. Also the helpers the other shop calls share.
 */
public class ProductCalls {

    static void register(StandInServer server) {
        server.on("getAds", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonArray ads = new JsonArray();
                for (JsonElement ad : request.seedList("productAds")) {
                    if (ad.getAsJsonObject().get("adPosition").getAsString().equals(request.param("adPosition"))) {
                        ads.add(ad);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("data", ads);
                return answer;
            }
        });
        server.on("getCustomerProduct", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject sku = CartCalls.sku(request, request.param("productUuid"));
                if (sku == null) {
                    return Request.reply("1", "商品不存在");
                }
                if (request.session() != null) {
                    FavouriteState.of(request).viewed(request.session().customerUuid, sku.get("skuNo").getAsString());
                }
                return product(request, sku.get("skuNo").getAsString());
            }
        });
        server.on("getProductSpec", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject product = find(request, "products", "uuid", request.param("productUuid"));
                if (product != null) {
                    for (JsonElement element : product.getAsJsonArray("skus")) {
                        JsonObject sku = element.getAsJsonObject();
                        if (request.param("valueUuids").equals(valueUuid(sku))) {
                            Map<String, Object> spec = new LinkedHashMap<>();
                            spec.put("skuNo", sku.get("skuNo").getAsString());
                            spec.put("price", CartCalls.money(sku.get("price").getAsBigDecimal()));
                            spec.put("centerPictureUrl", request.link("/files/" + product.get("imageKey").getAsString()));
                            spec.put("stock", sku.get("stock").getAsString());
                            Map<String, Object> answer = Request.ok();
                            answer.put("selecSpceData", spec);
                            return answer;
                        }
                    }
                }
                return Request.reply("1", "该规格不存在");
            }
        });
        server.on("getServiceGood", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject group = find(request, "o2oPackages", "uuid", request.param("groupUuid"));
                if (group == null) {
                    return Request.reply("1", "服务不存在");
                }
                JsonObject store = StorePageCalls.store(request, group.get("storeUuid").getAsString());
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("groupUuid", group.get("uuid").getAsString());
                model.put("groupName", group.get("groupName").getAsString());
                model.put("imageKey", group.get("imageKey").getAsString());
                model.put("salePrice", group.get("groupMinPrice").getAsString());
                model.put("storeName", store == null ? "" : store.get("storeName").getAsString());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productName", group.get("groupName").getAsString());
                item.put("number", "1");
                item.put("unit", "份");
                item.put("salePrice", group.get("groupPrice").getAsString());
                item.put("imageKey", group.get("imageKey").getAsString());
                item.put("productDesc", "");
                List<Map<String, Object>> items = new ArrayList<>();
                items.add(item);
                Map<String, Object> answer = Request.ok();
                answer.put("groupBuyModel", model);
                answer.put("productList", items);
                return answer;
            }
        });
        server.on("getProductComments", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> comments = new ArrayList<>();
                for (ReviewState.Review review : request.state.of(ReviewState.class).ofProduct(request.param("productUuid"))) {
                    comments.add(comment(ReviewCalls.productComment(review)));
                }
                for (JsonElement element : request.seedList("productComments")) {
                    JsonObject comment = element.getAsJsonObject();
                    String productUuid = comment.has("productUuid") ? comment.get("productUuid").getAsString() : "";
                    String groupUuid = comment.has("groupUuid") ? comment.get("groupUuid").getAsString() : "";
                    if (request.param("productUuid").isEmpty() ? groupUuid.equals(request.param("groupUuid"))
                            : productUuid.equals(request.param("productUuid"))) {
                        comments.add(comment(comment));
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("totalCount", comments.size());
                page(request, comments, answer, "comments");
                return answer;
            }
        });
    }

    /**
     * The detail of a product with that SKU as its chosen one.
     */
    static Map<String, Object> product(Request request, String skuNo) {
        JsonObject product = CartCalls.product(request, skuNo);
        JsonObject sku = CartCalls.sku(request, skuNo);
        State.Session session = request.session();
        if (session != null) {
            FavouriteState.of(request).viewed(session.customerUuid, skuNo);
        }
        BigDecimal min = null;
        BigDecimal max = null;
        List<Map<String, Object>> values = new ArrayList<>();
        for (JsonElement element : product.getAsJsonArray("skus")) {
            JsonObject each = element.getAsJsonObject();
            BigDecimal price = each.get("price").getAsBigDecimal();
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("valueUuid", valueUuid(each));
            value.put("value", each.get("spec").getAsString());
            value.put("isSelected", each == sku);
            values.add(value);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("productUuid", product.get("uuid").getAsString());
        info.put("productName", product.get("productName").getAsString());
        info.put("skuNo", skuNo);
        info.put("storeUuid", product.get("storeUuid").getAsString());
        info.put("addressUuid", "");
        info.put("bigImageUrl", product.get("imageKey").getAsString());
        info.put("shopPrice", CartCalls.money(sku.get("price").getAsBigDecimal()));
        info.put("shopMinPrice", CartCalls.money(min));
        info.put("stock", sku.get("stock").getAsString());
        info.put("delFlag", "1");
        info.put("state", "1");
        info.put("desc", product.has("desc") ? product.get("desc").getAsString() : "<p>" + product.get("productName").getAsString() + "</p>");
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("valueUuid", valueUuid(sku));
        spec.put("value", sku.get("spec").getAsString());
        List<Map<String, Object>> specModel = new ArrayList<>();
        specModel.add(spec);
        Map<String, Object> attrStock = new LinkedHashMap<>();
        attrStock.put("specModel", specModel);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("attributeName", "规格");
        group.put("values", values);
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("productUuid", product.get("uuid").getAsString());
        item.put("skuNo", skuNo);
        item.put("shopPrice", CartCalls.money(sku.get("price").getAsBigDecimal()));
        item.put("smallImageUrl", request.link("/files/" + product.get("imageKey").getAsString()));
        item.put("stock", sku.get("stock").getAsString());
        item.put("selectAttrValues", groups);
        item.put("attrStock", attrStock);
        JsonObject store = CartCalls.store(request, product.get("storeUuid").getAsString());
        Map<String, Object> storeInfo = new LinkedHashMap<>();
        storeInfo.put("storeName", store == null ? "" : store.get("storeName").getAsString());
        storeInfo.put("storeServiceId", store == null ? "" : store.get("storeServiceId").getAsString());
        storeInfo.put("storeServiceNo", store == null ? "" : store.get("storeServiceNo").getAsString());
        Map<String, Object> answer = Request.ok();
        answer.put("productDetailInfo", info);
        answer.put("storeInfo", storeInfo);
        answer.put("itemDetail", item);
        return answer;
    }

    static String valueUuid(JsonObject sku) {
        return "v" + sku.get("skuNo").getAsString().replace("-", "");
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
        List<Map<String, Object>> specs = new ArrayList<>();
        if (comment.has("spec")) {
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("name", "规格");
            spec.put("value", comment.get("spec").getAsString());
            specs.add(spec);
        }
        Map<String, Object> orderDetailM = new LinkedHashMap<>();
        orderDetailM.put("specList", specs);
        Map<String, Object> model = new LinkedHashMap<>();
        for (String field : new String[]{"customerName", "customerImg", "appTime", "appContent", "replyNote"}) {
            model.put(field, comment.get(field).getAsString());
        }
        model.put("appScore", comment.get("appScore").getAsFloat());
        model.put("orderShowM", orderShowM);
        model.put("orderDetailM", orderDetailM);
        return model;
    }

    /**
     * Puts page nowPage (from 1) of pageShow items under the key given, with totalPage.
     */
    static void page(Request request, List<?> items, Map<String, Object> answer, String key) {
        int pageShow = Math.max(1, number(request.param("pageShow"), 10));
        int nowPage = Math.max(1, number(request.param("nowPage"), 1));
        int from = Math.min(items.size(), (nowPage - 1) * pageShow);
        answer.put("totalPage", (items.size() + pageShow - 1) / pageShow);
        answer.put(key, items.subList(from, Math.min(items.size(), from + pageShow)));
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JsonObject find(Request request, String list, String field, String value) {
        for (JsonElement element : "products".equals(list) ? goods(request) : request.seedList(list)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Every product sold: the seed's products and the category tab's categoryGoods.
     */
    static JsonArray goods(Request request) {
        JsonArray goods = new JsonArray();
        goods.addAll(request.seedList("products"));
        goods.addAll(request.seedList("categoryGoods"));
        return goods;
    }

    /**
     * Whether the category is the one given or lies under it.
     */
    static boolean inCategory(Request request, String categoryUuid, String wanted) {
        while (!categoryUuid.isEmpty()) {
            if (categoryUuid.equals(wanted)) {
                return true;
            }
            JsonObject category = find(request, "categories", "uuid", categoryUuid);
            categoryUuid = category == null ? "" : category.get("parentUuid").getAsString();
        }
        return false;
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }
}
