package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart's calls, on the carts that CartState keeps: adding, the cart by store with its totals,
 * choosing lines for settling, counts, removing, store promotions and store coupons.
 */
public class CartCalls {

    static void register(StandInServer server) {
        server.on("addCart", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                // Some screens send the SKU under a blank name; the quick adds send a product's uuid.
                JsonObject sku = sku(request, request.param("skuNo").isEmpty() ? request.param("") : request.param("skuNo"));
                if (sku == null) {
                    return Request.reply("1", "商品不存在");
                }
                int buyNum;
                try {
                    buyNum = Integer.parseInt(request.param("buyNum"));
                } catch (NumberFormatException e) {
                    buyNum = 0;
                }
                if (buyNum < 1) {
                    return Request.reply("1", "购买数量有误");
                }
                CartState cart = request.state.of(CartState.class);
                String skuNo = sku.get("skuNo").getAsString();
                CartState.Line line = cart.line(session.customerUuid, skuNo);
                if ((line == null ? 0 : line.quantity) + buyNum > sku.get("stock").getAsInt()) {
                    return Request.reply("1", "库存不足");
                }
                cart.add(session.customerUuid, skuNo, buyNum);
                return Request.ok();
            }
        });
        server.on("getCartList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                return cartList(request, session.customerUuid);
            }
        });
        server.on("changeCartChoose", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                // allcheck: every line; storeCheck: the store's lines; goodsCheck: the product's
                // lines in the store.
                String checkType = request.param("checkType");
                boolean chosen = "1".equals(request.param("checked"));
                for (CartState.Line line : request.state.of(CartState.class).lines(session.customerUuid)) {
                    JsonObject product = product(request, line.skuNo);
                    String storeUuid = product.get("storeUuid").getAsString();
                    if ("allcheck".equals(checkType)
                            || ("storeCheck".equals(checkType) && storeUuid.equals(request.param("storeUuid")))
                            || ("goodsCheck".equals(checkType) && storeUuid.equals(request.param("storeUuid"))
                            && product.get("uuid").getAsString().equals(request.param("productId")))) {
                        line.chosen = chosen;
                    }
                }
                return Request.ok();
            }
        });
        server.on("changeCartNum", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                CartState.Line line = request.state.of(CartState.class).line(session.customerUuid, request.param("attrIds"));
                if (line == null) {
                    return Request.reply("1", "购物车中没有该商品");
                }
                int buyNum;
                try {
                    buyNum = Integer.parseInt(request.param("buyNum"));
                } catch (NumberFormatException e) {
                    buyNum = 0;
                }
                if (buyNum < 1) {
                    return Request.reply("1", "购买数量有误");
                }
                if (buyNum > sku(request, line.skuNo).get("stock").getAsInt()) {
                    return Request.reply("1", "库存不足");
                }
                line.quantity = buyNum;
                return cartList(request, session.customerUuid);
            }
        });
        server.on("removeCart", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                // "remove_<store or product>_<sku>_<sku>;remove_...": every SKU named goes.
                List<String> names = new ArrayList<>();
                for (String key : request.param("cartIds").split(";")) {
                    for (String part : key.split("_")) {
                        names.add(part);
                    }
                }
                Iterator<CartState.Line> lines = request.state.of(CartState.class).lines(session.customerUuid).iterator();
                while (lines.hasNext()) {
                    if (names.contains(lines.next().skuNo)) {
                        lines.remove();
                    }
                }
                return Request.ok();
            }
        });
        server.on("usePromotion", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                JsonObject promotion = null;
                for (JsonObject candidate : promotions(request, request.param("storeUuid"))) {
                    if (candidate.get("uuid").getAsString().equals(request.param("promotionUuid"))) {
                        promotion = candidate;
                    }
                }
                if (promotion == null) {
                    return Request.reply("1", "促销活动不存在");
                }
                Map<String, String> used = request.state.of(CartState.class).promotions.get(session.customerUuid);
                if (used == null) {
                    used = new LinkedHashMap<>();
                    request.state.of(CartState.class).promotions.put(session.customerUuid, used);
                }
                used.put(request.param("storeUuid"), promotion.get("uuid").getAsString());
                return Request.ok();
            }
        });
        server.on("receiveCoupon", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                JsonObject coupon = null;
                for (JsonElement element : request.seedList("coupons")) {
                    if (element.getAsJsonObject().get("uuid").getAsString().equals(request.param("couponDetailUuid"))) {
                        coupon = element.getAsJsonObject();
                    }
                }
                if (coupon == null) {
                    return Request.reply("1", "优惠券不存在");
                }
                Map<String, Integer> claimed = request.state.of(CartState.class).claims.get(session.customerUuid);
                if (claimed == null) {
                    claimed = new LinkedHashMap<>();
                    request.state.of(CartState.class).claims.put(session.customerUuid, claimed);
                }
                Integer count = claimed.get(coupon.get("uuid").getAsString());
                if (count != null && count >= coupon.get("limitNum").getAsInt()) {
                    return Request.reply("1", "已达到领取上限");
                }
                claimed.put(coupon.get("uuid").getAsString(), count == null ? 1 : count + 1);
                return Request.ok();
            }
        });
    }

    /**
     * The SKU of that number, or the first SKU of the product of that uuid; null for neither.
     */
    static JsonObject sku(Request request, String skuNoOrProductUuid) {
        for (JsonElement element : ProductCalls.goods(request)) {
            JsonObject product = element.getAsJsonObject();
            for (JsonElement sku : product.getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("skuNo").getAsString().equals(skuNoOrProductUuid)) {
                    return sku.getAsJsonObject();
                }
            }
            if (product.get("uuid").getAsString().equals(skuNoOrProductUuid)) {
                return product.getAsJsonArray("skus").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The product one of whose SKUs has that number.
     */
    static JsonObject product(Request request, String skuNo) {
        for (JsonElement element : ProductCalls.goods(request)) {
            for (JsonElement sku : element.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("skuNo").getAsString().equals(skuNo)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject store(Request request, String storeUuid) {
        for (JsonElement element : request.seedList("stores")) {
            if (element.getAsJsonObject().get("uuid").getAsString().equals(storeUuid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> promotions(Request request, String storeUuid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : request.seedList("cartPromotions")) {
            if (element.getAsJsonObject().get("storeUuid").getAsString().equals(storeUuid)) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * The customer's promotion in use in the store; null for none.
     */
    static JsonObject usedPromotion(Request request, String customerUuid, String storeUuid) {
        Map<String, String> used = request.state.of(CartState.class).promotions.get(customerUuid);
        String uuid = used == null ? null : used.get(storeUuid);
        for (JsonObject promotion : promotions(request, storeUuid)) {
            if (promotion.get("uuid").getAsString().equals(uuid)) {
                return promotion;
            }
        }
        return null;
    }

    /**
     * What a promotion takes off a subtotal above its threshold (useDefineP1): type "1" takes
     * useDefineP2 off, type "2" charges useDefineP2 tenths.
     */
    static BigDecimal offer(JsonObject promotion, BigDecimal subtotal) {
        if (promotion == null || subtotal.compareTo(promotion.get("useDefineP1").getAsBigDecimal()) <= 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal p2 = promotion.get("useDefineP2").getAsBigDecimal();
        if ("1".equals(promotion.get("promotionPrivilegeType").getAsString())) {
            return p2.min(subtotal);
        }
        return subtotal.subtract(subtotal.multiply(p2).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The customer's cart by store, in the order the stores were first added to, with what is to
     * settle: the chosen lines less the promotions in use.
     */
    static Map<String, Object> cartList(Request request, String customerUuid) {
        Map<String, List<CartState.Line>> byStore = new LinkedHashMap<>();
        for (CartState.Line line : request.state.of(CartState.class).lines(customerUuid)) {
            String storeUuid = product(request, line.skuNo).get("storeUuid").getAsString();
            if (!byStore.containsKey(storeUuid)) {
                byStore.put(storeUuid, new ArrayList<CartState.Line>());
            }
            byStore.get(storeUuid).add(line);
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal favorable = BigDecimal.ZERO;
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Map.Entry<String, List<CartState.Line>> entry : byStore.entrySet()) {
            BigDecimal chosen = BigDecimal.ZERO;
            boolean all = true;
            List<Map<String, Object>> goods = new ArrayList<>();
            for (CartState.Line line : entry.getValue()) {
                JsonObject product = product(request, line.skuNo);
                JsonObject sku = sku(request, line.skuNo);
                BigDecimal lineTotal = sku.get("price").getAsBigDecimal().multiply(new BigDecimal(line.quantity));
                if (line.chosen) {
                    chosen = chosen.add(lineTotal);
                }
                all &= line.chosen;
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("productId", product.get("uuid").getAsString());
                model.put("attrIds", line.skuNo);
                model.put("storeUuid", entry.getKey());
                model.put("productName", product.get("productName").getAsString());
                model.put("productImg", product.get("imageKey").getAsString());
                model.put("attrNames", sku.get("spec").getAsString());
                model.put("price", money(sku.get("price").getAsBigDecimal()));
                model.put("buyNum", String.valueOf(line.quantity));
                model.put("stock", sku.get("stock").getAsString());
                model.put("totalPrice", money(lineTotal));
                model.put("reduceMoney", "0.00");
                model.put("checked", line.chosen);
                goods.add(model);
            }
            JsonObject promotion = usedPromotion(request, customerUuid, entry.getKey());
            BigDecimal offer = offer(promotion, chosen);
            total = total.add(chosen).subtract(offer);
            favorable = favorable.add(offer);
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (JsonElement element : request.seedList("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (coupon.get("storeUuid").getAsString().equals(entry.getKey())) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("uuid", coupon.get("uuid").getAsString());
                    model.put("couponTypeName", coupon.get("couponName").getAsString());
                    model.put("denomination", money(coupon.get("amount").getAsBigDecimal()));
                    model.put("limitNum", coupon.get("limitNum").getAsString());
                    model.put("startTime", request.seed.getAsJsonObject("couponTerm").get("startTime").getAsString());
                    model.put("endTime", request.seed.getAsJsonObject("couponTerm").get("endTime").getAsString());
                    coupons.add(model);
                }
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("storeUuid", entry.getKey());
            store.put("storeName", store(request, entry.getKey()).get("storeName").getAsString());
            store.put("checked", all);
            store.put("costPayMoney", money(chosen));
            store.put("nowPromotionUuid", promotion == null ? "" : promotion.get("uuid").getAsString());
            store.put("promotionOfferMoney", money(offer));
            store.put("promotions", promotions(request, entry.getKey()));
            store.put("couponList", coupons);
            store.put("goodsList", goods);
            stores.add(store);
        }
        List<Map<String, Object>> likes = new ArrayList<>();
        for (JsonElement uuid : request.seedList("cartGuessLike")) {
            for (JsonElement element : request.seedList("products")) {
                JsonObject product = element.getAsJsonObject();
                if (product.get("uuid").getAsString().equals(uuid.getAsString())) {
                    Map<String, Object> model = HomeCalls.product(product);
                    Map<String, Object> like = new LinkedHashMap<>();
                    like.put("uuid", product.get("uuid").getAsString());
                    like.put("productName", model.get("name"));
                    like.put("pic", model.get("imageUrl"));
                    like.put("price", model.get("price"));
                    like.put("sales", model.get("saleCount"));
                    likes.add(like);
                }
            }
        }
        Map<String, Object> answer = Request.ok();
        answer.put("cartList", stores);
        answer.put("likeList", likes);
        answer.put("totalPrice", money(total));
        answer.put("favorable", money(favorable));
        return answer;
    }
}
