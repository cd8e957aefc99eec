package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seckill, group buy and pre-sale. Seckill slots (seed seckillSlots, begin "HH:mm" and hours) recur
 * daily, each selling the seed seckillGoods; a slot's state comes from the time now. Group buys
 * (groupBuys) have their groups in PromoState; a group order saved at checkout joins its group.
 * Pre-sales (preSales) have a deposit and a final payment date.
 */
public class PromoCalls {

    static void register(StandInServer server) {
        server.on("getSeckillList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Date now = new Date();
                List<Map<String, Object>> slots = new ArrayList<>();
                for (Date[] slot : slots(request, now)) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("uuid", uuid(slot[0]));
                    model.put("beginTime", ProductCalls.format(slot[0]));
                    model.put("endTime", ProductCalls.format(slot[1]));
                    model.put("nowTime", ProductCalls.format(now));
                    slots.add(model);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("secKillPromotiomList", slots.subList(0, Math.min(5, slots.size())));
                return answer;
            }
        });
        server.on("getSeckillGoods", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonElement element : request.seedList("seckillGoods")) {
                    JsonObject good = element.getAsJsonObject();
                    String skuNo = good.get("skuNo").getAsString();
                    JsonObject product = CartCalls.product(request, skuNo);
                    int stock = good.get("seckillStock").getAsInt();
                    int sold = good.get("sold").getAsInt();
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("skuNo", skuNo);
                    model.put("productName", product.get("productName").getAsString());
                    model.put("imgKey", product.get("imageKey").getAsString());
                    model.put("price", CartCalls.money(CartCalls.sku(request, skuNo).get("price").getAsBigDecimal()));
                    model.put("secKillPriceStr", good.get("seckillPrice").getAsString());
                    model.put("secKillSalesStr", String.valueOf(sold));
                    model.put("secKillSalesProportionStr", String.valueOf(sold * 100 / stock));
                    model.put("stock", String.valueOf(stock - sold));
                    goods.add(model);
                }
                Map<String, Object> pager = new LinkedHashMap<>();
                ProductCalls.page(request, goods, pager, "results");
                Map<String, Object> answer = Request.ok();
                answer.put("pager", pager);
                return answer;
            }
        });
        server.on("getSeckillProduct", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject good = ProductCalls.find(request, "seckillGoods", "skuNo", request.param("productUuid"));
                Date[] slot = slot(request, request.param("nowPromotionUuid"));
                if (good == null || slot == null) {
                    return Request.reply("1", "秒杀商品不存在");
                }
                Date now = new Date();
                Map<String, Object> answer = ProductCalls.product(request, good.get("skuNo").getAsString());
                answer.put("isStart", now.before(slot[0]) ? "2" : now.before(slot[1]) ? "1" : "3");
                answer.put("secKillPrice", good.get("seckillPrice").getAsString());
                answer.put("saleStock", String.valueOf(good.get("seckillStock").getAsInt() - good.get("sold").getAsInt()));
                answer.put("useRed", "0");
                answer.put("endTime", ProductCalls.format(slot[1]));
                answer.put("nowTime", ProductCalls.format(now));
                return answer;
            }
        });
        server.on("checkSeckillSku", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject good = ProductCalls.find(request, "seckillGoods", "skuNo", request.param("skuNo"));
                Date[] slot = slot(request, request.param("nowPromotionUuid"));
                Date now = new Date();
                if (good == null || slot == null || now.before(slot[0])) {
                    return Request.reply("1", "活动未开始");
                }
                if (good.get("seckillStock").getAsInt() <= good.get("sold").getAsInt()) {
                    return Request.reply("1", "商品已售罄");
                }
                return Request.ok();
            }
        });
        server.on("getGroupBuyCategories", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> categories = new ArrayList<>();
                for (JsonElement element : request.seedList("categories")) {
                    JsonObject category = element.getAsJsonObject();
                    if (category.get("parentUuid").getAsString().isEmpty()) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("categoryUuid", category.get("uuid").getAsString());
                        model.put("categoryName", category.get("categoryName").getAsString());
                        model.put("icon", "");
                        categories.add(model);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("data", categories);
                return answer;
            }
        });
        server.on("getGroupBuyGoods", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonElement element : request.seedList("groupBuys")) {
                    JsonObject groupBuy = element.getAsJsonObject();
                    String skuNo = groupBuy.get("skuNo").getAsString();
                    JsonObject product = CartCalls.product(request, skuNo);
                    if (!request.param("categoryUuid").isEmpty()
                            && !ProductCalls.inCategory(request, product.get("categoryUuid").getAsString(), request.param("categoryUuid"))
                            || !product.get("productName").getAsString().contains(request.param("keyword"))) {
                        continue;
                    }
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("uuid", product.get("uuid").getAsString());
                    model.put("promotionUuid", groupBuy.get("promotionUuid").getAsString());
                    model.put("productName", product.get("productName").getAsString());
                    model.put("pic", product.get("imageKey").getAsString());
                    model.put("price", CartCalls.money(CartCalls.sku(request, skuNo).get("price").getAsBigDecimal()));
                    model.put("promotionPrice", groupBuy.get("grouponPrice").getAsString());
                    model.put("sales", product.get("saleCount").getAsString());
                    goods.add(model);
                }
                Map<String, Object> pager = new LinkedHashMap<>();
                ProductCalls.page(request, goods, pager, "results");
                Map<String, Object> answer = Request.ok();
                answer.put("pager", pager);
                return answer;
            }
        });
        server.on("getGroupBuyProduct", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject groupBuy = ProductCalls.find(request, "groupBuys", "promotionUuid", request.param("nowPromotionUuid"));
                if (groupBuy == null) {
                    return Request.reply("1", "拼团活动不存在");
                }
                Date now = new Date();
                List<Map<String, Object>> open = new ArrayList<>();
                for (PromoState.Group group : PromoState.of(request).groups) {
                    if (group.promotionUuid.equals(groupBuy.get("promotionUuid").getAsString())
                            && group.members.size() < groupBuy.get("grouponNumber").getAsInt()) {
                        JsonObject opener = LoginState.of(request).userByUuid(group.members.get(0));
                        String mobile = opener == null ? "" : opener.get("mobile").getAsString();
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("groupCode", group.code);
                        model.put("imageKey", "avatar/" + group.members.get(0) + ".png");
                        model.put("tel", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
                        model.put("grouponNumber", groupBuy.get("grouponNumber").getAsInt());
                        model.put("grouponCount", group.members.size());
                        model.put("endTime", group.endTime);
                        model.put("nowTime", ProductCalls.format(now));
                        open.add(model);
                    }
                }
                Map<String, Object> answer = ProductCalls.product(request, groupBuy.get("skuNo").getAsString());
                answer.put("isStart", now.before(ProductCalls.parse(groupBuy.get("endTime").getAsString())) ? "1" : "3");
                answer.put("grouponPrice", groupBuy.get("grouponPrice").getAsString());
                answer.put("saleStock", groupBuy.get("stock").getAsString());
                answer.put("useRed", "0");
                answer.put("groupBuyList", open);
                return answer;
            }
        });
        server.on("getGroupDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject groupBuy = ProductCalls.find(request, "groupBuys", "promotionUuid", request.param("nowPromotionUuid"));
                PromoState.Group group = PromoState.of(request).group(request.param("grouponNo"));
                if (groupBuy == null || group == null) {
                    return Request.reply("1", "该团不存在");
                }
                String skuNo = groupBuy.get("skuNo").getAsString();
                JsonObject product = CartCalls.product(request, skuNo);
                JsonObject sku = CartCalls.sku(request, skuNo);
                Map<String, Object> skuInfo = new LinkedHashMap<>();
                skuInfo.put("skuNo", skuNo);
                skuInfo.put("productName", product.get("productName").getAsString());
                skuInfo.put("attrName", sku.get("spec").getAsString());
                skuInfo.put("imgKey", product.get("imageKey").getAsString());
                skuInfo.put("price", CartCalls.money(sku.get("price").getAsBigDecimal()));
                skuInfo.put("storeUuid", product.get("storeUuid").getAsString());
                Date now = new Date();
                boolean ended = !now.before(ProductCalls.parse(group.endTime));
                boolean full = group.members.size() >= groupBuy.get("grouponNumber").getAsInt();
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("grouponNO", group.code);
                info.put("grouponPrice", groupBuy.get("grouponPrice").getAsString());
                info.put("grouponType", ended ? "3" : full ? "2" : "1");
                info.put("imageKey", "avatar/" + group.members.get(0) + ".png");
                info.put("grouponSubImageKey", "");
                info.put("endTime", group.endTime);
                info.put("nowTime", ProductCalls.format(now));
                info.put("grouponSaleStock", groupBuy.get("stock").getAsInt());
                Map<String, Object> answer = Request.ok();
                answer.put("skuInfo", skuInfo);
                answer.put("pomotionInfo", info);
                return answer;
            }
        });
        server.on("getGroupGuessLike", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> products = new ArrayList<>();
                for (JsonElement element : request.seedList("products")) {
                    JsonObject product = element.getAsJsonObject();
                    JsonObject sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("skuNo", sku.get("skuNo").getAsString());
                    model.put("productName", product.get("productName").getAsString());
                    model.put("imageKey", product.get("imageKey").getAsString());
                    model.put("salePrice", CartCalls.money(sku.get("price").getAsBigDecimal()));
                    model.put("saleCountNum", product.get("saleCount").getAsString());
                    products.add(model);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                ProductCalls.page(request, products, data, "results");
                Map<String, Object> answer = Request.ok();
                answer.put("data", data);
                return answer;
            }
        });
        // Checkout saves a group order as any other; the customer then joins the order's group.
        server.on("saveGroupBuyOrder", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Object> answer;
                try {
                    answer = CheckoutCalls.save(request, session.customerUuid);
                } catch (CheckoutCalls.Refused e) {
                    return Request.reply("1", e.getMessage());
                }
                JsonObject order = com.google.gson.JsonParser.parseString(request.param("orderJson")).getAsJsonObject();
                String promotionUuid = order.getAsJsonArray("cartList").get(0).getAsJsonObject().get("nowPromotionUuid").getAsString();
                JsonObject groupBuy = ProductCalls.find(request, "groupBuys", "promotionUuid", promotionUuid);
                if (groupBuy != null) {
                    PromoState.of(request).join(promotionUuid, request.param("groupCode"), session.customerUuid,
                            groupBuy.get("endTime").getAsString());
                }
                return answer;
            }
        });
        server.on("getPreSaleList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> promotions = new ArrayList<>();
                for (JsonElement element : request.seedList("preSales")) {
                    JsonObject preSale = element.getAsJsonObject();
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("productUuid", preSale.get("productUuid").getAsString());
                    detail.put("price", preSale.get("price").getAsDouble());
                    detail.put("markPrice", preSale.get("markPrice").getAsDouble());
                    List<Map<String, Object>> details = new ArrayList<>();
                    details.add(detail);
                    Map<String, Object> model = new LinkedHashMap<>();
                    for (String field : new String[]{"uuid", "promotionName", "promotionImage", "beginTime", "endTime"}) {
                        model.put(field, preSale.get(field).getAsString());
                    }
                    model.put("promotionDetail", "");
                    model.put("nowTime", ProductCalls.format(new Date()));
                    model.put("promotionStoreAttendDetailList", details);
                    promotions.add(model);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalPage", 1);
                data.put("promption", promotions);
                Map<String, Object> answer = Request.ok();
                answer.put("data", data);
                return answer;
            }
        });
        server.on("getPreSaleProduct", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                JsonObject preSale = ProductCalls.find(request, "preSales", "uuid", request.param("nowPromotionUuid"));
                if (preSale == null) {
                    return Request.reply("1", "预售活动不存在");
                }
                Date now = new Date();
                Map<String, Object> answer = ProductCalls.product(request, preSale.get("skuNo").getAsString());
                ((Map<String, Object>) answer.get("productDetailInfo")).put("shopPrice",
                        CartCalls.money(preSale.get("price").getAsBigDecimal()));
                answer.put("isStart", now.before(ProductCalls.parse(preSale.get("beginTime").getAsString())) ? "2"
                        : now.before(ProductCalls.parse(preSale.get("endTime").getAsString())) ? "1" : "3");
                answer.put("depositPrice", preSale.get("depositPrice").getAsString());
                answer.put("endTime", preSale.get("finalPayTime").getAsString());
                answer.put("preBuyMembers", preSale.get("members"));
                return answer;
            }
        });
    }

    /**
     * The SKU's price in the group buy, pre-sale or seckill slot of that uuid; null when it has none.
     */
    static BigDecimal price(Request request, String promotionUuid, String skuNo) {
        JsonObject groupBuy = ProductCalls.find(request, "groupBuys", "promotionUuid", promotionUuid);
        if (groupBuy != null && groupBuy.get("skuNo").getAsString().equals(skuNo)) {
            return groupBuy.get("grouponPrice").getAsBigDecimal();
        }
        JsonObject preSale = ProductCalls.find(request, "preSales", "uuid", promotionUuid);
        if (preSale != null && preSale.get("skuNo").getAsString().equals(skuNo)) {
            return preSale.get("price").getAsBigDecimal();
        }
        JsonObject good = ProductCalls.find(request, "seckillGoods", "skuNo", skuNo);
        return good != null && slot(request, promotionUuid) != null ? good.get("seckillPrice").getAsBigDecimal() : null;
    }

    /**
     * The seckill slots of today and tomorrow that have not ended, in time order: the first is
     * the one on now.
     */
    static List<Date[]> slots(Request request, Date now) {
        List<Date[]> slots = new ArrayList<>();
        for (int day = 0; day < 2; day++) {
            for (JsonElement element : request.seedList("seckillSlots")) {
                JsonObject slot = element.getAsJsonObject();
                String[] begin = slot.get("begin").getAsString().split(":");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                calendar.add(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(begin[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(begin[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date start = calendar.getTime();
                calendar.add(Calendar.HOUR_OF_DAY, slot.get("hours").getAsInt());
                if (calendar.getTime().after(now)) {
                    slots.add(new Date[]{start, calendar.getTime()});
                }
            }
        }
        Collections.sort(slots, new Comparator<Date[]>() {
            @Override
            public int compare(Date[] a, Date[] b) {
                return a[0].compareTo(b[0]);
            }
        });
        return slots;
    }

    /**
     * The next time (now or to come) of the slot of that uuid; null for none.
     */
    static Date[] slot(Request request, String uuid) {
        for (Date[] slot : slots(request, new Date())) {
            if (uuid(slot[0]).equals(uuid)) {
                return slot;
            }
        }
        return null;
    }

    private static String uuid(Date begin) {
        return "sk-" + new java.text.SimpleDateFormat("HHmm").format(begin);
    }
}
