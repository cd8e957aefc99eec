package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Make money: the numbers the make-money page shows (the profile's share filled in, what the
 * invited bought), the goods to share (the seed's
 * "shareGoods") with their rewards, the invite code and the invited (the seed's "invites"),
 * signing in (once a day, the seed's "signInPoints" each time), the ads to watch (the seed's
 * "ads") and the reward for watching one (once an ad, into the small change), and the prize
 * questionnaires (the seed's "questionnaires").
 */
public class MakeMoneyCalls {

    static void register(StandInServer server) {
        CheckoutCalls.on(server, "getMakeMoneyNumbers", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                BigDecimal shareTop = BigDecimal.ZERO;
                for (JsonElement element : request.seedList("shareGoods")) {
                    shareTop = shareTop.max(element.getAsJsonObject().get("shareReward").getAsBigDecimal());
                }
                // The profile's fields filled in.
                int filled = 0;
                for (String value : SettingCalls.profile(request, session.customerUuid, request.state.of(SettingState.class)).values()) {
                    filled += value.isEmpty() ? 0 : 1;
                }
                // What the invited customers' orders cost, once paid.
                BigDecimal friendsBuy = BigDecimal.ZERO;
                for (JsonElement element : request.seedList("invites")) {
                    JsonObject invite = element.getAsJsonObject();
                    if (invite.get("inviterUuid").getAsString().equals(session.customerUuid)) {
                        for (OrderState.Order order : request.state.of(OrderState.class).of(invite.get("customerUuid").getAsString())) {
                            if (!OrderState.TO_PAY.equals(order.orderState) && !OrderState.CLOSED.equals(order.orderState)) {
                                friendsBuy = friendsBuy.add(order.payPrice());
                            }
                        }
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("share", "最高赚" + shareTop.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
                answer.put("invitation", "已邀请" + invited(request, session.customerUuid).size() + "人");
                answer.put("answer", request.seedList("questionnaires").size() + "份");
                answer.put("percentage", filled * 100 / SettingCalls.PROFILE_FIELDS.size() + "%");
                answer.put("completedata", "+" + request.seed.get("profilePoints").getAsInt() + "积分");
                answer.put("watchads", MakeMoneyState.of(request).adEarnings(session.customerUuid).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                answer.put("frirndsbuy", friendsBuy.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                return answer;
            }
        });
        CheckoutCalls.on(server, "getShareGoods", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonElement element : request.seedList("shareGoods")) {
                    JsonObject share = element.getAsJsonObject();
                    for (JsonElement productElement : request.seedList("products")) {
                        JsonObject product = productElement.getAsJsonObject();
                        for (JsonElement skuElement : product.getAsJsonArray("skus")) {
                            JsonObject sku = skuElement.getAsJsonObject();
                            if (sku.get("skuNo").getAsString().equals(share.get("skuNo").getAsString())) {
                                Map<String, Object> good = new LinkedHashMap<>();
                                good.put("skuNo", sku.get("skuNo").getAsString());
                                good.put("productName", product.get("productName").getAsString());
                                good.put("price", sku.get("price").getAsString());
                                good.put("shareReward", share.get("shareReward").getAsString());
                                good.put("shareUrl", request.link("/h5/share/goods.html?skuNo=" + sku.get("skuNo").getAsString()
                                        + "&customerUuid=" + session.customerUuid));
                                goods.add(good);
                            }
                        }
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("pager", MessageCalls.pager(request, goods));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getInviteInfo", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                String code = "YQ" + user.get("customerId").getAsString();
                Map<String, Object> answer = Request.ok();
                answer.put("inviteCode", code);
                answer.put("inviteUrl", request.link("/h5/invite/register.html?inviteCode=" + code));
                answer.put("invitedList", invited(request, session.customerUuid));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getSignInInfo", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                return signIn(request, session.customerUuid);
            }
        });
        CheckoutCalls.on(server, "signIn", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                MakeMoneyState state = MakeMoneyState.of(request);
                List<String> days = state.days(session.customerUuid);
                if (days.contains(LocalDate.now().toString())) {
                    throw new CheckoutCalls.Refused("今天已经签到过了");
                }
                days.add(LocalDate.now().toString());
                state.addPoints(session.customerUuid, "签到", request.seed.get("signInPoints").getAsInt());
                return signIn(request, session.customerUuid);
            }
        });
        CheckoutCalls.on(server, "getAdList", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                MakeMoneyState state = MakeMoneyState.of(request);
                List<Map<String, Object>> ads = new ArrayList<>();
                for (JsonElement element : request.seedList("ads")) {
                    JsonObject seed = element.getAsJsonObject();
                    Map<String, Object> ad = new LinkedHashMap<>();
                    for (String key : new String[]{"uuid", "adName", "adPicKey", "reward"}) {
                        ad.put(key, seed.get(key).getAsString());
                    }
                    ad.put("adPNum", seed.get("adPNum").getAsInt());
                    ad.put("adPNowNum", state.adViews.get(seed.get("uuid").getAsString()));
                    ads.add(ad);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("pager", MessageCalls.pager(request, ads));
                answer.put("balance", CheckoutState.of(request).wallet(session.customerUuid).cash.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                return answer;
            }
        });
        CheckoutCalls.on(server, "watchAdReward", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject ad = FavouriteCalls.find(request, "ads", "uuid", request.param("storeAdUuid"));
                MakeMoneyState state = MakeMoneyState.of(request);
                if (ad == null) {
                    throw new CheckoutCalls.Refused("广告不存在");
                } else if (state.watched(session.customerUuid).contains(request.param("storeAdUuid"))) {
                    throw new CheckoutCalls.Refused("该广告的奖励已领取");
                } else if (state.adViews.get(request.param("storeAdUuid")) >= ad.get("adPNum").getAsInt()) {
                    throw new CheckoutCalls.Refused("该广告的观看人次已满");
                }
                BigDecimal reward = ad.get("reward").getAsBigDecimal();
                state.watched(session.customerUuid).add(request.param("storeAdUuid"));
                state.adViews.put(request.param("storeAdUuid"), state.adViews.get(request.param("storeAdUuid")) + 1);
                state.adEarnings.put(session.customerUuid, state.adEarnings(session.customerUuid).add(reward));
                CheckoutState.Wallet wallet = CheckoutState.of(request).wallet(session.customerUuid);
                wallet.cash = wallet.cash.add(reward);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("inOrOut", "1");
                record.put("amount", reward.toPlainString());
                record.put("opeTime", OrderState.time(System.currentTimeMillis()));
                record.put("businessTypeStr", "看广告");
                RedBagState.list(RedBagState.of(request).smallChangeRecords, session.customerUuid).add(0, record);
                MessageState.of(request, session.customerUuid).leaveMoney(session.customerUuid, "看广告奖励",
                        "观看" + ad.get("adName").getAsString() + "获得零钱" + reward.toPlainString() + "元", reward, true, "看广告");
                return Request.ok();
            }
        });
        CheckoutCalls.on(server, "getQuestionnaireList", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement element : request.seedList("questionnaires")) {
                    list.add(element);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("pager", MessageCalls.pager(request, list));
                return answer;
            }
        });
    }

    /**
     * The customers the customer invited: masked mobile and when they registered.
     */
    private static List<Map<String, Object>> invited(Request request, String customerUuid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : request.seedList("invites")) {
            JsonObject invite = element.getAsJsonObject();
            if (invite.get("inviterUuid").getAsString().equals(customerUuid)) {
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("mobile", RedBagState.mask(LoginState.of(request).userByUuid(invite.get("customerUuid").getAsString())));
                friend.put("registerTime", invite.get("registerTime").getAsString());
                list.add(friend);
            }
        }
        return list;
    }

    /**
     * Whether the customer signed in today, the days signed in a row up to today (or yesterday),
     * the points held, and what a sign-in gives.
     */
    private static Map<String, Object> signIn(Request request, String customerUuid) {
        MakeMoneyState state = MakeMoneyState.of(request);
        List<String> days = state.days(customerUuid);
        LocalDate day = LocalDate.now();
        boolean today = days.contains(day.toString());
        if (!today) {
            day = day.minusDays(1);
        }
        int run = 0;
        while (days.contains(day.toString())) {
            run++;
            day = day.minusDays(1);
        }
        Map<String, Object> answer = Request.ok();
        answer.put("signedToday", today ? "1" : "0");
        answer.put("signDays", run);
        answer.put("points", state.points(customerUuid));
        answer.put("signPoints", request.seed.get("signInPoints").getAsInt());
        return answer;
    }
}
