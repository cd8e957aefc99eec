package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourites (products, shops, services, stores with services), a page at a time, favouring
 * and cancelling them (several uuids joined by commas), and the browsing history. All need a
 * logged-in customer.
 */
public class FavouriteCalls {

    interface Kind {
        /** The list entry the app reads; null drops a favourite whose target is gone. */
        Map<String, Object> model(Request request, FavouriteState.Favourite favourite);
    }

    static void register(StandInServer server) {
        list(server, "getProductFavorites", FavouriteState.PRODUCT, "products", new Kind() {
            @Override
            public Map<String, Object> model(Request request, FavouriteState.Favourite favourite) {
                Map<String, Object> model = product(request, favourite.target);
                if (model != null) {
                    BigDecimal drop = favourite.price.subtract(CartCalls.sku(request, favourite.target).get("price").getAsBigDecimal());
                    model.put("name", model.remove("productName"));
                    model.put("imageUrl", model.remove("imageKey"));
                    model.put("productSku", favourite.target);
                    model.put("priceComparison", drop.signum() > 0 ? CartCalls.money(drop) : null);
                }
                return model;
            }
        });
        list(server, "getStoreFavorites", FavouriteState.STORE, "store", new Kind() {
            @Override
            public Map<String, Object> model(Request request, FavouriteState.Favourite favourite) {
                JsonObject store = CartCalls.store(request, favourite.target);
                if (store == null) {
                    return null;
                }
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("storeUuid", favourite.target);
                model.put("storeName", store.get("storeName").getAsString());
                model.put("storeLogo", store.get("storeLogo").getAsString());
                model.put("collectCount", String.valueOf(FavouriteState.of(request).count(FavouriteState.STORE, favourite.target)));
                return model;
            }
        });
        list(server, "getServiceFavorites", FavouriteState.SERVICE, "collections", new Kind() {
            @Override
            public Map<String, Object> model(Request request, FavouriteState.Favourite favourite) {
                JsonObject service = find(request, "o2oPackages", "uuid", favourite.target);
                if (service == null) {
                    return null;
                }
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("productName", service.get("groupName").getAsString());
                product.put("imgKey", service.get("imageKey").getAsString());
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("productSku", favourite.target);
                model.put("favoritePrice", service.get("groupMinPrice").getAsDouble());
                model.put("productO2OCollectModel", product);
                return model;
            }
        });
        list(server, "getO2OStoreFavorites", FavouriteState.O2O_STORE, "stores", new Kind() {
            @Override
            public Map<String, Object> model(Request request, FavouriteState.Favourite favourite) {
                JsonObject store = find(request, "o2oStores", "storeUuid", favourite.target);
                if (store == null) {
                    return null;
                }
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("storeUuid", favourite.target);
                model.put("storeName", store.get("storeName").getAsString());
                model.put("storeLogo", store.get("shopLogo").getAsString());
                model.put("consumption", store.get("consumption").getAsString());
                model.put("shopScore", store.get("score").getAsDouble());
                return model;
            }
        });
        list(server, "getBrowsingHistory", FavouriteState.HISTORY, "results", new Kind() {
            @Override
            public Map<String, Object> model(Request request, FavouriteState.Favourite favourite) {
                Map<String, Object> model = product(request, favourite.target);
                if (model != null) {
                    model.put("skuNo", favourite.target);
                    model.put("bigImageUrl", model.remove("imageKey"));
                    model.put("salePrice", model.remove("price"));
                }
                return model;
            }
        });

        add(server, "addProductFavorite", FavouriteState.PRODUCT, "skuNo");
        add(server, "addStoreFavorite", FavouriteState.STORE, "storeUuid");
        add(server, "addServiceFavorite", FavouriteState.SERVICE, "productSku");
        add(server, "addO2OStoreFavorite", FavouriteState.O2O_STORE, "storeUuid");
        cancel(server, "cancelProductFavorite", FavouriteState.PRODUCT, "uuids");
        cancel(server, "cancelStoreFavorite", FavouriteState.STORE, "uuids");
        cancel(server, "cancelServiceFavorite", FavouriteState.SERVICE, "productSkus");
        cancel(server, "cancelO2OStoreFavorite", FavouriteState.O2O_STORE, "uuids");
        cancel(server, "deleteBrowsingHistory", FavouriteState.HISTORY, "uuids");
    }

    /**
     * A page (page, pageSize) of the customer's entries of that kind under the key given, with
     * totalPage and totalNum.
     */
    private static void list(StandInServer server, String method, final String kind, final String key, final Kind models) {
        CheckoutCalls.on(server, method, new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> all = new ArrayList<>();
                for (FavouriteState.Favourite favourite : FavouriteState.of(request).of(kind, session.customerUuid)) {
                    Map<String, Object> model = models.model(request, favourite);
                    if (model != null) {
                        model.put("uuid", favourite.uuid);
                        all.add(model);
                    }
                }
                int page = Math.max(1, number(request.param("page"), 1));
                int pageSize = Math.max(1, number(request.param("pageSize"), 10));
                Map<String, Object> answer = Request.ok();
                answer.put("totalPage", (all.size() + pageSize - 1) / pageSize);
                answer.put("totalNum", all.size());
                answer.put(key, all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize)));
                return answer;
            }
        });
    }

    /**
     * Favours the target named by that parameter, at its price now for a product or service.
     */
    private static void add(StandInServer server, String method, final String kind, final String param) {
        CheckoutCalls.on(server, method, new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String target = request.param(param);
                BigDecimal price = null;
                if (FavouriteState.PRODUCT.equals(kind)) {
                    JsonObject sku = CartCalls.sku(request, target);
                    if (sku == null) {
                        throw new CheckoutCalls.Refused("商品不存在");
                    }
                    target = sku.get("skuNo").getAsString();
                    price = sku.get("price").getAsBigDecimal();
                } else if (FavouriteState.SERVICE.equals(kind)) {
                    JsonObject service = find(request, "o2oPackages", "uuid", target);
                    if (service == null) {
                        throw new CheckoutCalls.Refused("服务不存在");
                    }
                    price = service.get("groupMinPrice").getAsBigDecimal();
                } else if ((FavouriteState.STORE.equals(kind) ? CartCalls.store(request, target)
                        : find(request, "o2oStores", "storeUuid", target)) == null) {
                    throw new CheckoutCalls.Refused("店铺不存在");
                }
                FavouriteState.of(request).add(kind, session.customerUuid, target, price);
                return Request.reply("0", "关注成功");
            }
        });
    }

    /**
     * Removes the customer's entries named in that parameter (uuids or targets, joined by commas;
     * empty parts are skipped).
     */
    private static void cancel(StandInServer server, String method, final String kind, final String param) {
        CheckoutCalls.on(server, method, new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                boolean removed = false;
                for (String id : request.param(param).split(",")) {
                    if (!id.trim().isEmpty()) {
                        removed |= FavouriteState.of(request).remove(kind, session.customerUuid, id.trim());
                    }
                }
                if (!removed) {
                    throw new CheckoutCalls.Refused("请选择要删除的内容");
                }
                return Request.ok();
            }
        });
    }

    /**
     * The product of a SKU as the lists show it: name, picture, price and sales; null for none.
     */
    private static Map<String, Object> product(Request request, String skuNo) {
        JsonObject product = CartCalls.product(request, skuNo);
        if (product == null) {
            return null;
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("productName", product.get("productName").getAsString());
        model.put("imageKey", product.get("imageKey").getAsString());
        model.put("price", CartCalls.money(CartCalls.sku(request, skuNo).get("price").getAsBigDecimal()));
        model.put("saleCount", String.valueOf(product.get("saleCount").getAsInt()));
        return model;
    }

    static JsonObject find(Request request, String list, String key, String value) {
        for (JsonElement element : request.seedList(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
