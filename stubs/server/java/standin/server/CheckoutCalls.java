package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout: the order preview for each source (the cart's chosen lines, buy now, pre-sale,
 * seckill, group), count and small-change changes, the pay password, saving the orders (one a
 * store, into OrderState), and the customer's addresses with the areas they lie in.
 */
public class CheckoutCalls {

    /** One SKU to order and how many. */
    static class Item {
        final String skuNo;
        final int quantity;
        /** The price in a seckill, group buy or pre-sale; null for none. */
        BigDecimal price;

        Item(String skuNo, int quantity) {
            this.skuNo = skuNo;
            this.quantity = quantity;
        }

        BigDecimal price(Request request) {
            return price != null ? price : CartCalls.sku(request, skuNo).get("price").getAsBigDecimal();
        }
    }

    /** A call refused with its message. */
    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    interface Checkout {
        Object answer(Request request, State.Session session) throws Refused;
    }

    static void on(StandInServer server, String method, final Checkout checkout) {
        server.on(method, new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                try {
                    return checkout.answer(request, session);
                } catch (Refused e) {
                    return Request.reply("1", e.getMessage());
                }
            }
        });
    }

    static void register(StandInServer server) {
        on(server, "getCartOrder", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                return preview(request, session.customerUuid, cartItems(request, session.customerUuid), true, false);
            }
        });
        on(server, "changeCartOrderNum", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                CartState.Line line = request.state.of(CartState.class).line(session.customerUuid, request.param("skuNo"));
                if (line == null) {
                    throw new Refused("购物车中没有该商品");
                }
                int quantity = quantity(request, request.param("skuNo"), request.param("buyNum"));
                line.quantity = quantity;
                return preview(request, session.customerUuid, cartItems(request, session.customerUuid), true, false);
            }
        });
        Checkout single = new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                return preview(request, session.customerUuid, singleItem(request), false,
                        request.param("method").equals("getSecKillOrder") || request.param("method").equals("getGroupBuyOrder"));
            }
        };
        on(server, "getBuyNowOrder", single);
        on(server, "getPreOrder", single);
        on(server, "getSecKillOrder", single);
        on(server, "getGroupBuyOrder", single);
        on(server, "checkPayPasswordSet", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                Map<String, Object> answer = Request.ok();
                answer.put("code", String.valueOf(user != null && !user.get("payPassword").getAsString().isEmpty()));
                return answer;
            }
        });
        on(server, "checkPayPassword", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                if (user == null || user.get("payPassword").getAsString().isEmpty()) {
                    throw new Refused("暂未设置支付密码");
                }
                if (!user.get("payPassword").getAsString().equals(request.param("payPassword"))) {
                    throw new Refused("支付密码错误");
                }
                return Request.ok();
            }
        });
        Checkout save = new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                return save(request, session.customerUuid);
            }
        };
        on(server, "saveCartOrder", save);
        on(server, "savePreOrder", save);
        on(server, "saveSecKillOrder", save);
        on(server, "getAddressList", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (CheckoutState.Address address : CheckoutState.of(request).addresses(session.customerUuid)) {
                    list.add(consignee(request, address));
                }
                Map<String, Object> answer = Request.ok();
                answer.put("addressList", list);
                return answer;
            }
        });
        on(server, "saveAddress", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                CheckoutState state = CheckoutState.of(request);
                CheckoutState.Address address = state.address(session.customerUuid, request.param("uuid"));
                if (!request.param("uuid").isEmpty() && address == null) {
                    throw new Refused("地址不存在");
                }
                if (request.param("consignee").trim().isEmpty()) {
                    throw new Refused("请填写收货人");
                }
                if (!request.param("mobile").matches("1\\d{10}")) {
                    throw new Refused("手机号码格式不正确");
                }
                if (request.param("address").trim().isEmpty()) {
                    throw new Refused("请填写详细地址");
                }
                JsonObject district = area(request, request.param("areaCode"));
                if (address == null && (district == null || area(request, district.get("parentCode").getAsString()) == null)) {
                    throw new Refused("请选择所在地区");
                }
                boolean first = state.addresses(session.customerUuid).isEmpty();
                if (address == null) {
                    address = state.add(session.customerUuid);
                }
                address.consignee = request.param("consignee").trim();
                address.mobile = request.param("mobile");
                address.address = request.param("address").trim();
                if (district != null) {
                    address.areaCode = district.get("areaCode").getAsString();
                }
                if (first || "1".equals(request.param("isDefault"))) {
                    state.makeDefault(address);
                }
                return Request.ok();
            }
        });
        on(server, "deleteAddress", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                CheckoutState state = CheckoutState.of(request);
                CheckoutState.Address address = state.address(session.customerUuid, request.param("uuid"));
                if (address == null) {
                    throw new Refused("地址不存在");
                }
                state.remove(address);
                // Another address becomes the default when the default goes.
                List<CheckoutState.Address> left = state.addresses(session.customerUuid);
                if (address.isDefault && !left.isEmpty()) {
                    state.makeDefault(left.get(0));
                }
                return Request.ok();
            }
        });
        on(server, "setDefaultAddress", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws Refused {
                CheckoutState state = CheckoutState.of(request);
                CheckoutState.Address address = state.address(session.customerUuid, request.param("uuid"));
                if (address == null) {
                    throw new Refused("地址不存在");
                }
                state.makeDefault(address);
                return Request.ok();
            }
        });
        on(server, "getAreaList", new Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement element : request.seedList("areas")) {
                    JsonObject area = element.getAsJsonObject();
                    if (area.get("parentCode").getAsString().equals(request.param("parentCode"))) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("areaCode", area.get("areaCode").getAsString());
                        model.put("areaName", area.get("areaName").getAsString());
                        list.add(model);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("areaList", list);
                return answer;
            }
        });
    }

    /**
     * The cart's chosen lines.
     */
    static List<Item> cartItems(Request request, String customerUuid) throws Refused {
        List<Item> items = new ArrayList<>();
        for (CartState.Line line : request.state.of(CartState.class).lines(customerUuid)) {
            if (line.chosen) {
                items.add(new Item(line.skuNo, line.quantity));
            }
        }
        if (items.isEmpty()) {
            throw new Refused("请选择要结算的商品");
        }
        return items;
    }

    static List<Item> singleItem(Request request) throws Refused {
        Item item = new Item(request.param("skuNo"), quantity(request, request.param("skuNo"), request.param("number")));
        item.price = PromoCalls.price(request, request.param("nowPromotionUuid"), item.skuNo);
        return Collections.singletonList(item);
    }

    /**
     * A count of a SKU, at least 1 and not past its stock.
     */
    static int quantity(Request request, String skuNo, String count) throws Refused {
        JsonObject sku = CartCalls.sku(request, skuNo);
        if (sku == null || CartCalls.product(request, skuNo) == null) {
            throw new Refused("商品不存在");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) {
            throw new Refused("购买数量有误");
        }
        if (quantity > sku.get("stock").getAsInt()) {
            throw new Refused("库存不足");
        }
        return quantity;
    }

    /**
     * One store's part of an order: its goods, subtotal, promotion (the cart's only), freight and
     * what it costs.
     */
    static class Part {
        final JsonObject store;
        final List<Item> items = new ArrayList<>();
        BigDecimal subtotal = BigDecimal.ZERO;
        JsonObject promotion;
        BigDecimal offer = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;

        Part(JsonObject store) {
            this.store = store;
        }

        BigDecimal payMoney() {
            return subtotal.subtract(offer).add(freight);
        }
    }

    static List<Part> parts(Request request, String customerUuid, List<Item> items, boolean cart) {
        Map<String, Part> parts = new LinkedHashMap<>();
        for (Item item : items) {
            String storeUuid = CartCalls.product(request, item.skuNo).get("storeUuid").getAsString();
            Part part = parts.get(storeUuid);
            if (part == null) {
                part = new Part(CartCalls.store(request, storeUuid));
                parts.put(storeUuid, part);
            }
            part.items.add(item);
            part.subtotal = part.subtotal.add(item.price(request)
                    .multiply(new BigDecimal(item.quantity)));
        }
        JsonObject freight = request.seed.getAsJsonObject("freight");
        for (Part part : parts.values()) {
            if (cart) {
                part.promotion = CartCalls.usedPromotion(request, customerUuid, part.store.get("uuid").getAsString());
                part.offer = CartCalls.offer(part.promotion, part.subtotal);
            }
            // Free from freeOver on, after the promotion.
            if (part.subtotal.subtract(part.offer).compareTo(freight.get("freeOver").getAsBigDecimal()) < 0) {
                part.freight = freight.get("amount").getAsBigDecimal();
            }
        }
        return new ArrayList<>(parts.values());
    }

    /**
     * What the small change chosen pays of an order total: the cash part (smallChange "1") or the
     * balance part (wealSmallChange "1"), up to the total.
     */
    static BigDecimal smallChange(CheckoutState.Wallet wallet, String smallChange, String wealSmallChange, BigDecimal total) {
        if ("1".equals(smallChange)) {
            return wallet.cash.min(total);
        } else if ("1".equals(wealSmallChange)) {
            return wallet.balance.min(total);
        }
        return BigDecimal.ZERO;
    }

    static Map<String, Object> preview(Request request, String customerUuid, List<Item> items, boolean cart, boolean singleStore) {
        List<Part> parts = parts(request, customerUuid, items, cart);
        BigDecimal productTotal = BigDecimal.ZERO;
        BigDecimal orderTotal = BigDecimal.ZERO;
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Part part : parts) {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Item item : part.items) {
                JsonObject product = CartCalls.product(request, item.skuNo);
                JsonObject sku = CartCalls.sku(request, item.skuNo);
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("name", "规格");
                spec.put("value", sku.get("spec").getAsString());
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("uuid", item.skuNo);
                model.put("skuNo", item.skuNo);
                model.put("productName", product.get("productName").getAsString());
                model.put("productImg", product.get("imageKey").getAsString());
                model.put("specList", Collections.singletonList(spec));
                model.put("basePrice", CartCalls.money(sku.get("price").getAsBigDecimal()));
                model.put("nowPrice", CartCalls.money(item.price(request)));
                model.put("buyNum", item.quantity);
                model.put("soldNum", sku.get("stock").getAsInt());
                goods.add(model);
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("uuid", part.store.get("uuid").getAsString());
            store.put("storeUuid", part.store.get("uuid").getAsString());
            store.put("storeName", part.store.get("storeName").getAsString());
            store.put("nowPromotionUuid", part.promotion == null ? "" : part.promotion.get("uuid").getAsString());
            store.put("promotionOfferMoney", CartCalls.money(part.offer));
            store.put("affix", CartCalls.money(part.freight));
            store.put("totalMoney", CartCalls.money(part.subtotal));
            store.put("payMoney", CartCalls.money(part.payMoney()));
            store.put("cartManagerDetailList", goods);
            stores.add(store);
            productTotal = productTotal.add(part.subtotal);
            orderTotal = orderTotal.add(part.payMoney());
        }
        CheckoutState state = CheckoutState.of(request);
        CheckoutState.Wallet wallet = state.wallet(customerUuid);
        BigDecimal used = smallChange(wallet, request.param("smallChange"), request.param("wealSmallChange"), orderTotal);
        CheckoutState.Address address = state.address(customerUuid, request.param("addressUuid"));
        List<CheckoutState.Address> addresses = state.addresses(customerUuid);
        if (address == null && !addresses.isEmpty()) {
            address = addresses.get(0);
        }
        Map<String, Object> answer = Request.ok();
        answer.put("address", address == null ? null : consignee(request, address));
        answer.put("cart", singleStore ? stores.get(0) : stores);
        answer.put("productTotalMoney", productTotal);
        answer.put("orderTotalMoney", orderTotal);
        answer.put("accountBalance", wallet.cash);
        answer.put("noAccountBalance", wallet.balance);
        answer.put("remainPayMoney", CartCalls.money(orderTotal.subtract(used)));
        return answer;
    }

    /**
     * Saves the order the app sends (orderJson: each store's SKUs and counts, the remark and
     * delivery time, and the small change flags) at the server's prices: one order a store, all
     * under the first one's pay number. The small change is taken from the wallet at once; an
     * order it pays in full is paid. Ordered cart lines leave the cart and the stock is held.
     */
    static Map<String, Object> save(Request request, String customerUuid) throws Refused {
        JsonObject order = JsonParser.parseString(request.param("orderJson")).getAsJsonObject();
        CheckoutState state = CheckoutState.of(request);
        CheckoutState.Address address = state.address(customerUuid, request.param("addressUuid"));
        if (address == null) {
            throw new Refused("未选择收货地址");
        }
        List<Item> items = new ArrayList<>();
        Map<String, JsonObject> storeNotes = new LinkedHashMap<>();
        JsonArray cartList = order.has("cartList") ? order.getAsJsonArray("cartList") : new JsonArray();
        for (JsonElement element : cartList) {
            JsonObject part = element.getAsJsonObject();
            storeNotes.put(part.get("storeUuid").getAsString(), part);
            for (JsonElement detail : part.getAsJsonArray("detials")) {
                String skuNo = detail.getAsJsonObject().get("skuNo").getAsString();
                Item item = new Item(skuNo, quantity(request, skuNo, detail.getAsJsonObject().get("buyNum").getAsString()));
                item.price = part.has("nowPromotionUuid") ? PromoCalls.price(request, part.get("nowPromotionUuid").getAsString(), skuNo) : null;
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new Refused("订单中没有商品");
        }
        // Buy now saves through saveCartOrder too: an order is the cart's when its SKUs are the
        // cart's chosen lines.
        boolean cart = "saveCartOrder".equals(request.param("method"));
        for (Item item : items) {
            CartState.Line line = request.state.of(CartState.class).line(customerUuid, item.skuNo);
            cart &= line != null && line.chosen && line.quantity == item.quantity;
        }
        List<Part> parts = parts(request, customerUuid, items, cart);
        BigDecimal total = BigDecimal.ZERO;
        for (Part part : parts) {
            total = total.add(part.payMoney());
        }
        CheckoutState.Wallet wallet = state.wallet(customerUuid);
        String smallChange = order.has("smallChange") ? order.get("smallChange").getAsString() : "0";
        String wealSmallChange = order.has("wealSmallChange") ? order.get("wealSmallChange").getAsString() : "0";
        BigDecimal used = smallChange(wallet, smallChange, wealSmallChange, total);
        if ("1".equals(smallChange)) {
            wallet.cash = wallet.cash.subtract(used);
        } else {
            wallet.balance = wallet.balance.subtract(used);
        }

        OrderState orders = request.state.of(OrderState.class);
        JsonObject user = LoginState.of(request).userByUuid(customerUuid);
        List<String> orderIds = new ArrayList<>();
        String payMainNo = null;
        BigDecimal overage = BigDecimal.ZERO;
        for (Part part : parts) {
            OrderState.Order saved = orders.add(customerUuid, part.store.get("uuid").getAsString());
            payMainNo = payMainNo == null ? saved.payMainNo : payMainNo;
            saved.payMainNo = payMainNo;
            saved.customerName = user == null ? "" : user.get("customerName").getAsString();
            saved.storeName = part.store.get("storeName").getAsString();
            saved.totalPrice = part.subtotal;
            saved.freight = part.freight;
            saved.freePrice = part.offer;
            saved.receiver = address.consignee;
            saved.mobile = address.mobile;
            saved.address = areaText(request, address.areaCode) + address.address;
            JsonObject notes = storeNotes.get(part.store.get("uuid").getAsString());
            saved.note = notes != null && notes.has("remark") ? notes.get("remark").getAsString() : "";
            for (Item item : part.items) {
                JsonObject product = CartCalls.product(request, item.skuNo);
                JsonObject sku = CartCalls.sku(request, item.skuNo);
                OrderState.Line line = orders.addLine(saved);
                line.skuNo = item.skuNo;
                line.productUuid = product.get("uuid").getAsString();
                line.productName = product.get("productName").getAsString();
                line.imageKey = product.get("imageKey").getAsString();
                line.spec = sku.get("spec").getAsString();
                line.price = item.price(request);
                line.buyNum = item.quantity;
                sku.addProperty("stock", sku.get("stock").getAsInt() - item.quantity);
            }
            // The small change goes to the orders in turn.
            BigDecimal share = used.min(saved.payPrice());
            used = used.subtract(share);
            saved.smallChange = share;
            saved.payMoney = saved.payPrice().subtract(share);
            // The pay type the order's detail reads: "1" the cash small change, "6" the balance
            // (kept when a card pays the rest).
            saved.payType = share.signum() == 0 ? "" : "1".equals(smallChange) ? "1" : "6";
            if (saved.payMoney.signum() == 0) {
                orders.pay(saved, "1".equals(smallChange) ? "1" : "6", share);
            }
            overage = overage.add(saved.payMoney);
            orderIds.add(saved.orderId);
        }
        if (cart) {
            Iterator<CartState.Line> lines = request.state.of(CartState.class).lines(customerUuid).iterator();
            while (lines.hasNext()) {
                CartState.Line line = lines.next();
                for (Item item : items) {
                    if (line.chosen && line.skuNo.equals(item.skuNo)) {
                        lines.remove();
                        break;
                    }
                }
            }
        }
        Map<String, Object> answer = Request.ok();
        answer.put("orderIds", orderIds);
        answer.put("orderId", orderIds.get(0));
        answer.put("payMainNo", payMainNo);
        answer.put("overageMoney", overage);
        return answer;
    }

    static JsonObject area(Request request, String areaCode) {
        for (JsonElement element : request.seedList("areas")) {
            if (element.getAsJsonObject().get("areaCode").getAsString().equals(areaCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The province, city and district of a district's code, as one text.
     */
    static String areaText(Request request, String areaCode) {
        String text = "";
        for (JsonObject area = area(request, areaCode); area != null; area = area(request, area.get("parentCode").getAsString())) {
            text = area.get("areaName").getAsString() + text;
        }
        return text;
    }

    static Map<String, Object> consignee(Request request, CheckoutState.Address address) {
        JsonObject district = area(request, address.areaCode);
        JsonObject city = district == null ? null : area(request, district.get("parentCode").getAsString());
        JsonObject province = city == null ? null : area(request, city.get("parentCode").getAsString());
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", address.uuid);
        model.put("consignee", address.consignee);
        model.put("mobile", address.mobile);
        model.put("provinceName", province == null ? "" : province.get("areaName").getAsString());
        model.put("cityName", city == null ? "" : city.get("areaName").getAsString());
        model.put("regionName", district == null ? "" : district.get("areaName").getAsString());
        model.put("area", areaText(request, address.areaCode));
        model.put("address", address.address);
        model.put("isDefault", address.isDefault ? "1" : "0");
        return model;
    }
}
