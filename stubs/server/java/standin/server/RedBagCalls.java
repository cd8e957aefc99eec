package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Red packets and small change: the running shake activity (the seed's "shakeActivity": its mac,
 * the shakes a draw takes, the draws a customer has a day and what the draws of a day give in
 * turn), its ad and winners, a draw (a win adds to the customer's red packets), the shake
 * records, the red-packet and small-change balances with their records, withdrawing small change
 * to the bound card, and changing the pay password.
 */
public class RedBagCalls {

    static void register(StandInServer server) {
        CheckoutCalls.on(server, "getShakeActivity", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                JsonObject activity = request.seed.getAsJsonObject("shakeActivity");
                Map<String, Object> data = new LinkedHashMap<>();
                if (activity.get("running").getAsBoolean()) {
                    data.put("mac", activity.get("mac").getAsString());
                    data.put("shakeNum", activity.get("shakeNum").getAsInt());
                }
                return data(data);
            }
        });
        CheckoutCalls.on(server, "getShakeAd", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                JsonObject activity = request.seed.getAsJsonObject("shakeActivity");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ISSHOW", String.valueOf(!activity.get("adPath").getAsString().isEmpty()));
                data.put("URL", request.link(activity.get("adPath").getAsString()));
                data.put("PICTUREPATH", request.link(activity.get("adPicture").getAsString()));
                return data(data);
            }
        });
        CheckoutCalls.on(server, "getShakeWinners", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> winners = RedBagState.of(request).winners;
                return data(new ArrayList<>(winners.subList(0, Math.min(10, winners.size()))));
            }
        });
        CheckoutCalls.on(server, "shakeRedPacket", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject activity = request.seed.getAsJsonObject("shakeActivity");
                if (!activity.get("running").getAsBoolean() || !activity.get("mac").getAsString().equals(request.param("mac"))) {
                    throw new CheckoutCalls.Refused("活动暂未开启");
                }
                RedBagState state = RedBagState.of(request);
                String today = OrderState.time(System.currentTimeMillis()).substring(0, 10);
                int drawn = today.equals(state.drawDay.get(session.customerUuid)) ? state.drawsToday.get(session.customerUuid) : 0;
                if (drawn >= activity.get("drawsPerDay").getAsInt()) {
                    throw new CheckoutCalls.Refused("今天的摇奖次数已用完，明天再来吧");
                }
                state.drawDay.put(session.customerUuid, today);
                state.drawsToday.put(session.customerUuid, drawn + 1);
                JsonArray draws = activity.getAsJsonArray("draws");
                BigDecimal amount = draws.get(drawn % draws.size()).getAsBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP);
                if (amount.signum() > 0) {
                    long now = System.currentTimeMillis();
                    state.redMoney.put(session.customerUuid, state.redMoney(session.customerUuid).add(amount));
                    Map<String, Object> shake = new LinkedHashMap<>();
                    shake.put("packet_amount", amount.toPlainString());
                    shake.put("title", activity.get("title").getAsString());
                    shake.put("use_time", String.valueOf(now / 1000));
                    RedBagState.list(state.shakeRecords, session.customerUuid).add(0, shake);
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("inOrOut", "1");
                    record.put("amount", amount.toPlainString());
                    record.put("opeTime", OrderState.time(now));
                    record.put("businessTypeStr", activity.get("title").getAsString());
                    RedBagState.list(state.redRecords, session.customerUuid).add(0, record);
                    state.winners.add(0, RedBagState.winner(LoginState.of(request).userByUuid(session.customerUuid), amount));
                    MessageState.of(request, session.customerUuid).leaveMoney(session.customerUuid, "红包到账",
                            activity.get("title").getAsString() + amount.toPlainString() + "元已到账", amount, true, "红包");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("amount", amount.doubleValue());
                return data(data);
            }
        });
        CheckoutCalls.on(server, "getShakeRecords", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                Map<String, Object> pager = MessageCalls.pager(request,
                        RedBagState.list(RedBagState.of(request).shakeRecords, session.customerUuid));
                Map<String, Object> answer = data(pager.get("results"));
                answer.put("totalPage", pager.get("totalPage"));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getShakeTotal", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> records = RedBagState.list(RedBagState.of(request).shakeRecords, session.customerUuid);
                BigDecimal total = BigDecimal.ZERO;
                for (Map<String, Object> record : records) {
                    total = total.add(new BigDecimal((String) record.get("packet_amount")));
                }
                Map<String, Object> top = new LinkedHashMap<>();
                top.put("num", String.valueOf(records.size()));
                top.put("total", total.toPlainString());
                List<Object> data = new ArrayList<>();
                data.add(top);
                return data(data);
            }
        });
        CheckoutCalls.on(server, "getRedBags", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                RedBagState state = RedBagState.of(request);
                return balances(request, session, RedBagState.list(state.redRecords, session.customerUuid));
            }
        });
        CheckoutCalls.on(server, "getSmallChange", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                RedBagState state = RedBagState.of(request);
                return balances(request, session, RedBagState.list(state.smallChangeRecords, session.customerUuid));
            }
        });
        CheckoutCalls.on(server, "withdraw", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                CheckoutState.Wallet wallet = CheckoutState.of(request).wallet(session.customerUuid);
                PayState.Card card = request.state.of(PayState.class).cards.get(session.customerUuid);
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                BigDecimal amount;
                try {
                    amount = new BigDecimal(request.param("amount")).setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (NumberFormatException e) {
                    throw new CheckoutCalls.Refused("请输入正确的提现金额");
                }
                if (card == null || !card.bankNo.equals(request.param("bankNo"))) {
                    throw new CheckoutCalls.Refused("请先绑定银行卡");
                } else if (!user.get("payPassword").getAsString().equals(request.param("payPassword"))
                        || request.param("payPassword").isEmpty()) {
                    throw new CheckoutCalls.Refused("支付密码错误");
                } else if (amount.signum() <= 0) {
                    throw new CheckoutCalls.Refused("请输入正确的提现金额");
                } else if (amount.compareTo(wallet.cash) > 0) {
                    throw new CheckoutCalls.Refused("提现金额不能大于零钱余额");
                }
                wallet.cash = wallet.cash.subtract(amount);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("inOrOut", "0");
                record.put("amount", amount.toPlainString());
                record.put("withdrawalAmount", amount.toPlainString());
                record.put("opeTime", OrderState.time(System.currentTimeMillis()));
                record.put("businessTypeStr", "提现");
                record.put("bankName", card.bankName);
                record.put("bankAccount", card.bankCardNo);
                RedBagState.list(RedBagState.of(request).smallChangeRecords, session.customerUuid).add(0, record);
                MessageState.of(request, session.customerUuid).leaveMoney(session.customerUuid, "零钱提现",
                        "提现" + amount.toPlainString() + "元至" + card.bankName, amount, false, "提现");
                return Request.ok();
            }
        });
        CheckoutCalls.on(server, "modifyPayPassword", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                if (!request.param("payPassword").matches("\\d{6}")) {
                    throw new CheckoutCalls.Refused("支付密码为6位数字");
                }
                LoginState.of(request).userByUuid(session.customerUuid).addProperty("payPassword", request.param("payPassword"));
                return Request.ok();
            }
        });
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = Request.ok();
        answer.put("data", data);
        return answer;
    }

    /**
     * The red-packet balance (accountRedBlance), the small change (data.redEnvelope) and a page
     * of the records given.
     */
    private static Map<String, Object> balances(Request request, State.Session session, List<Map<String, Object>> records) {
        Map<String, Object> smallChange = new LinkedHashMap<>();
        smallChange.put("redEnvelope", CheckoutState.of(request).wallet(session.customerUuid).cash.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        Map<String, Object> answer = data(smallChange);
        answer.put("accountRedBlance", RedBagState.of(request).redMoney(session.customerUuid).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        answer.put("pager", MessageCalls.pager(request, records));
        return answer;
    }
}
