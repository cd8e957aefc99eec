package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paying: the ways an order may be paid, the signed Alipay and WeChat orders (their services are
 * stand-ins that never pay), the bound bank card and binding one, and paying orders by card
 * through the card gateway stand-in once the card's SMS code (type 8) was checked.
 */
public class PayCalls {

    static void register(StandInServer server) {
        CheckoutCalls.on(server, "getPayType", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                Map<String, Object> answer = Request.ok();
                for (Map.Entry<String, JsonElement> entry : request.seed.getAsJsonObject("payTypes").entrySet()) {
                    answer.put(entry.getKey(), entry.getValue().getAsString());
                }
                return answer;
            }
        });
        CheckoutCalls.on(server, "aliPay", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String payMainNo = toPay(request, session).payMainNo;
                Map<String, Object> answer = Request.ok();
                answer.put("payType", "1");
                answer.put("signOrderInfo", "out_trade_no=" + payMainNo + "&total_amount=" + toPay(request, session).due);
                answer.put("sellerId", "stand-in");
                answer.put("sellerPassword", "");
                answer.put("trade_no", "");
                answer.put("out_trade_no", payMainNo);
                return answer;
            }
        });
        CheckoutCalls.on(server, "weChatPay", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String payMainNo = toPay(request, session).payMainNo;
                JsonObject payInfo = new JsonObject();
                payInfo.addProperty("appid", "wx-stand-in");
                payInfo.addProperty("partnerid", "stand-in");
                payInfo.addProperty("prepayid", "prepay-" + payMainNo);
                payInfo.addProperty("noncestr", payMainNo);
                payInfo.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payInfo.addProperty("package", "Sign=WXPay");
                // The sign is empty and the appid and partnerid are fixed, unlike a real WeChat
                // Pay app order, which must carry a valid signature for a registered app, so the
                // WeChat app can't pay this order.
                payInfo.addProperty("sign", "");
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("pay_info", payInfo.toString());
                sign.put("sellerId", "stand-in");
                sign.put("sellerPassword", "");
                sign.put("trade_no", "");
                sign.put("out_trade_no", payMainNo);
                Map<String, Object> answer = Request.ok();
                answer.put("payType", "1");
                answer.put("signOrderInfo", sign);
                return answer;
            }
        });
        CheckoutCalls.on(server, "getBankInfo", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                PayState.Card card = request.state.of(PayState.class).cards.get(session.customerUuid);
                Map<String, Object> answer = Request.ok();
                answer.put("data", card == null ? new LinkedHashMap<String, Object>() : card);
                return answer;
            }
        });
        CheckoutCalls.on(server, "getBankList", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                Map<String, Object> answer = Request.ok();
                answer.put("bankList", request.seedList("banks"));
                return answer;
            }
        });
        CheckoutCalls.on(server, "bindBankCard", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject bank = null;
                for (JsonElement element : request.seedList("banks")) {
                    if (element.getAsJsonObject().get("bankNo").getAsString().equals(request.param("bankNo"))) {
                        bank = element.getAsJsonObject();
                    }
                }
                String cardType = request.param("cardType");
                if (bank == null) {
                    throw new CheckoutCalls.Refused("请选择银行");
                } else if (!request.param("bankCardNo").matches("\\d{16,19}")) {
                    throw new CheckoutCalls.Refused("银行卡号有误");
                } else if (!request.param("bankBandMobile").matches("1\\d{10}")) {
                    throw new CheckoutCalls.Refused("手机号码格式不正确");
                } else if ("102".equals(cardType) && !request.param("cvn").matches("\\d{3}")) {
                    throw new CheckoutCalls.Refused("请填写卡背面后三位");
                } else if ("102".equals(cardType) && !request.param("validDate").matches("(0[1-9]|1[0-2])\\d{2}")) {
                    throw new CheckoutCalls.Refused("有效期有误");
                } else if (!"101".equals(cardType) && !"102".equals(cardType)) {
                    throw new CheckoutCalls.Refused("卡类型有误");
                }
                PayState.Card card = new PayState.Card();
                card.bankNo = bank.get("bankNo").getAsString();
                card.bankName = bank.get("bankName").getAsString();
                card.bankCardNo = request.param("bankCardNo");
                card.bankBandMobile = request.param("bankBandMobile");
                card.cardType = cardType;
                request.state.of(PayState.class).cards.put(session.customerUuid, card);
                return Request.ok();
            }
        });
        CheckoutCalls.Checkout byCard = new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                Bill bill = toPay(request, session);
                checkCard(request, session);
                if (!PayState.CardGateway.pay(bill.payMainNo, CartCalls.money(bill.due))) {
                    throw new CheckoutCalls.Refused("支付未完成");
                }
                bill.paid();
                return Request.ok();
            }
        };
        CheckoutCalls.on(server, "submitOrderPay", byCard);
        CheckoutCalls.on(server, "submitCartPay", byCard);
        CheckoutCalls.on(server, "submitStorePay", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                Map<String, Object> order = null;
                for (Map<String, Object> candidate : request.state.of(StorePageState.class).orders) {
                    if (session.customerUuid.equals(candidate.get("customerUuid")) && "1".equals(candidate.get("orderState"))
                            && (request.param("payMainNo").equals(candidate.get("payMainNo"))
                            || request.param("orderId").equals(candidate.get("orderUuid")))) {
                        order = candidate;
                    }
                }
                if (order == null) {
                    throw new CheckoutCalls.Refused("订单状态已改变，请刷新");
                }
                checkCard(request, session);
                if (!PayState.CardGateway.pay(String.valueOf(order.get("payMainNo")), String.valueOf(order.get("payMoney")))) {
                    throw new CheckoutCalls.Refused("支付未完成");
                }
                order.put("orderState", "2");
                return Request.ok();
            }
        });
    }

    /**
     * What a call pays: its pay number, the amount due, and marking it paid (by card).
     */
    abstract static class Bill {
        final String payMainNo;
        final BigDecimal due;

        Bill(String payMainNo, BigDecimal due) {
            this.payMainNo = payMainNo;
            this.due = due;
        }

        abstract void paid();
    }

    /**
     * The customer's orders still to pay under the call's pay number (or its order number): mall
     * orders, else a store order (a package or a preferential bill), else a heating order.
     */
    static Bill toPay(final Request request, State.Session session) throws CheckoutCalls.Refused {
        final List<OrderState.Order> list = new ArrayList<>();
        for (OrderState.Order order : request.state.of(OrderState.class).of(session.customerUuid)) {
            if (OrderState.TO_PAY.equals(order.orderState) && (order.payMainNo.equals(request.param("payMainNo"))
                    || order.orderId.equals(request.param("orderId")) || order.uuid.equals(request.param("orderId")))) {
                list.add(order);
            }
        }
        if (!list.isEmpty()) {
            return new Bill(list.get(0).payMainNo, due(list)) {
                @Override
                void paid() {
                    for (OrderState.Order order : list) {
                        request.state.of(OrderState.class).pay(order, order.payType.isEmpty() ? "5" : order.payType, order.smallChange);
                    }
                }
            };
        }
        for (final Map<String, Object> order : request.state.of(StorePageState.class).orders) {
            if (session.customerUuid.equals(order.get("customerUuid")) && "1".equals(order.get("orderState"))
                    && (request.param("payMainNo").equals(order.get("payMainNo"))
                    || request.param("orderId").equals(order.get("orderUuid")))) {
                return new Bill((String) order.get("payMainNo"), (BigDecimal) order.get("payMoney")) {
                    @Override
                    void paid() {
                        order.put("orderState", "2");
                    }
                };
            }
        }
        for (final ThermalState.Order order : request.state.of(ThermalState.class).orders) {
            if (session.customerUuid.equals(order.customerUuid) && !order.paid
                    && (request.param("payMainNo").equals(order.payMainNo) || request.param("orderId").equals(order.orderId))) {
                return new Bill(order.payMainNo, order.payMoney) {
                    @Override
                    void paid() {
                        request.state.of(ThermalState.class).paid(order.orderId);
                    }
                };
            }
        }
        throw new CheckoutCalls.Refused("订单状态已改变，请刷新");
    }

    static BigDecimal due(List<OrderState.Order> orders) {
        BigDecimal due = BigDecimal.ZERO;
        for (OrderState.Order order : orders) {
            due = due.add(order.payPrice().subtract(order.smallChange));
        }
        return due;
    }

    /**
     * A card is bound and the code sent to its mobile for a card payment was checked; the code is
     * used up.
     */
    static void checkCard(Request request, State.Session session) throws CheckoutCalls.Refused {
        PayState.Card card = request.state.of(PayState.class).cards.get(session.customerUuid);
        if (card == null) {
            throw new CheckoutCalls.Refused("请先绑定银行卡");
        }
        LoginState.Code code = LoginState.of(request).codes.get(card.bankBandMobile);
        if (code == null || !code.checked || !"8".equals(code.type)) {
            throw new CheckoutCalls.Refused("请先验证短信验证码");
        }
        LoginState.of(request).codes.remove(card.bankBandMobile);
    }
}
