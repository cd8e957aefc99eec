package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Heating bill payment: the bill system (/thermal/bill: an account's periods and amounts for a
 * heating code, or retrieving the code from its holder's details), the help text, the cashback
 * ratio, paying a bill (small change behind the pay password), the order with its cashback and
 * e-invoices, the must-see notice and its referrer reward, and binding a phone number.
 */
public class ThermalCalls {

    static void register(StandInServer server) {
        server.on("/thermal/bill", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                // A retrieval sends the form's householder, village and house number as telNO,
                // idNumber and address; an account query sends the code as userflag.
                if (request.params.containsKey("idNumber")) {
                    for (JsonElement element : request.seedList("heatAccounts")) {
                        JsonObject account = element.getAsJsonObject();
                        if (account.get("yhmc").getAsString().equals(request.param("telNO").trim())
                                && account.get("village").getAsString().equals(request.param("idNumber").trim())
                                && account.get("houseNumber").getAsString().equals(request.param("address").trim())) {
                            return bill("0200", "查询成功", "code", account.get("code").getAsString());
                        }
                    }
                    return bill("0201", "未找到对应的缴费编码，请核对信息", "code", "");
                }
                JsonObject account = account(request, request.param("userflag"));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("account", account == null ? bill("0101", "缴费编码不存在", "yhbh", 0)
                        : account(request, account));
                return answer;
            }
        });
        server.on("/thermal/helpLanguage", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> answer = Request.ok();
                answer.put("data", request.seed.get("thermalHelp").getAsString());
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalReturnRatio", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject account = known(request, request.param("code"));
                BigDecimal total = owed(request, account);
                CheckoutState.Wallet wallet = CheckoutState.of(request).wallet(session.customerUuid);
                Map<String, Object> answer = Request.ok();
                answer.put("code", request.param("code"));
                answer.put("ysje", total.doubleValue());
                answer.put("percent", account.get("percent").getAsString());
                answer.put("fxje", cashback(account, total).doubleValue());
                answer.put("freeMoney", cashback(account, total).doubleValue());
                answer.put("accountBalance", wallet.cash.doubleValue());
                answer.put("noAccountBalance", wallet.balance.doubleValue());
                answer.put("smallChange", wallet.cash.min(total).doubleValue());
                answer.put("wealSmallChange", wallet.balance.min(total).doubleValue());
                answer.put("realFreeMoney", 0d);
                answer.put("isHaveMobile", ThermalState(request).boundMobiles.containsKey(session.customerUuid) ? "1" : "0");
                return answer;
            }
        });
        CheckoutCalls.on(server, "checkThermalPayment", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                if (owed(request, known(request, request.param("code"))).signum() == 0) {
                    throw new CheckoutCalls.Refused("该账户暂无欠费");
                }
                return Request.ok();
            }
        });
        CheckoutCalls.on(server, "submitThermalPay", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject account = known(request, request.param("code"));
                BigDecimal total = owed(request, account);
                if (total.signum() == 0) {
                    throw new CheckoutCalls.Refused("该账户暂无欠费");
                }
                CheckoutState.Wallet wallet = CheckoutState.of(request).wallet(session.customerUuid);
                BigDecimal smallChange = BigDecimal.ZERO;
                if ("1".equals(request.param("preferentialType"))) {
                    JsonObject user = LoginState.of(request).userByUuid(session.customerUuid);
                    if (user == null || !user.get("payPassword").getAsString().equals(request.param("payPassword"))) {
                        throw new CheckoutCalls.Refused("支付密码错误");
                    }
                    boolean cash = !"1".equals(request.param("smallChangeFlag"));
                    smallChange = (cash ? wallet.cash : wallet.balance).min(total);
                    if (cash) {
                        wallet.cash = wallet.cash.subtract(smallChange);
                    } else {
                        wallet.balance = wallet.balance.subtract(smallChange);
                    }
                }
                ThermalState state = ThermalState(request);
                ThermalState.Order order = state.newOrder();
                order.customerUuid = session.customerUuid;
                order.code = account.get("code").getAsString();
                order.total = total;
                order.smallChange = smallChange;
                order.payMoney = total.subtract(smallChange);
                order.cashback = cashback(account, total);
                order.percent = account.get("percent").getAsString();
                order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                if (order.payMoney.signum() == 0) {
                    state.paid(order.orderId);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("orderId", order.orderId);
                answer.put("payMainNo", order.payMainNo);
                answer.put("payMoney", order.payMoney.doubleValue());
                answer.put("remark", request.param("remark"));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalOrderUser", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                ThermalState.Order order = order(request, session);
                JsonObject account = account(request, order.code);
                Map<String, Object> heat = new LinkedHashMap<>();
                heat.put("heatNo", order.code);
                heat.put("heatName", account.get("yhmc").getAsString());
                heat.put("xiaoqu", account.get("village").getAsString());
                heat.put("orderId", order.orderId);
                heat.put("createOpeTime", order.createTime);
                heat.put("shouldPay", order.total.doubleValue());
                List<Map<String, Object>> details = new ArrayList<>();
                for (JsonElement periodElement : account.getAsJsonArray("periods")) {
                    JsonObject period = periodElement.getAsJsonObject();
                    for (JsonElement feeElement : period.getAsJsonArray("fees")) {
                        JsonObject fee = feeElement.getAsJsonObject();
                        Map<String, Object> detail = new LinkedHashMap<>();
                        detail.put("heatTime", period.get("cnq").getAsString());
                        detail.put("heatType", "heating_money");
                        detail.put("heatState", period.get("gnzt").getAsString());
                        detail.put("area", fee.get("sl").getAsString());
                        detail.put("price", fee.get("dj").getAsString());
                        detail.put("heatMoney", fee.get("ysje").getAsDouble());
                        details.add(detail);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("heat", heat);
                answer.put("heatDetailList", details);
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalOrderDetail", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                ThermalState.Order order = order(request, session);
                Map<String, Object> answer = Request.ok();
                if (order.cashback.signum() > 0) {
                    Map<String, Object> cashback = new LinkedHashMap<>();
                    cashback.put("freeMoney", CartCalls.money(order.cashback));
                    cashback.put("freePoint", order.percent);
                    answer.put("cashbackModel", cashback);
                }
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalInvoices", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                List<Map<String, Object>> invoices = invoices(request, session.customerUuid, request.param("heatUserCode"));
                Map<String, Object> answer = Request.ok();
                answer.put("fpsl", String.valueOf(invoices.size()));
                answer.put("fpsllist", invoices);
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalInvoice", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                // The invoice codes by heating period, for the period or invoice code asked for.
                Map<String, String> map = new LinkedHashMap<>();
                for (Map<String, Object> invoice : invoices(request, session.customerUuid, null)) {
                    String billTime = request.param("billTime");
                    if (billTime.isEmpty() || billTime.equals(invoice.get("cnq")) || billTime.equals(invoice.get("fpdm"))) {
                        map.put((String) invoice.get("cnq"), (String) invoice.get("fpdm"));
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("map", map);
                return answer;
            }
        });
        CheckoutCalls.on(server, "checkThermalReminder", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) {
                Map<String, Object> answer = Request.ok();
                answer.put("data", String.valueOf(request.seedList("thermalNotices").size()));
                return answer;
            }
        });
        CheckoutCalls.on(server, "getThermalReminder", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonArray notices = request.seedList("thermalNotices");
                if (notices.size() == 0) {
                    throw new CheckoutCalls.Refused("暂无公告");
                }
                Map<String, Object> answer = Request.ok();
                answer.put("data", notices.get(0).getAsString());
                return answer;
            }
        });
        CheckoutCalls.on(server, "rewardThermalGold", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                JsonObject referrer = LoginState.of(request).users.get(request.param("mobile"));
                if (referrer == null) {
                    throw new CheckoutCalls.Refused("推荐人不存在");
                } else if (referrer.get("uuid").getAsString().equals(session.customerUuid)) {
                    throw new CheckoutCalls.Refused("推荐人不能是自己");
                }
                ThermalState.Order order = order(request, session);
                if (!order.paid) {
                    throw new CheckoutCalls.Refused("订单未支付");
                } else if (order.referrer != null) {
                    throw new CheckoutCalls.Refused("该订单已填写推荐人");
                }
                order.referrer = request.param("mobile");
                return Request.reply("0", "推荐成功");
            }
        });
        CheckoutCalls.on(server, "sendBindPhoneCode", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String mobile = request.param("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw new CheckoutCalls.Refused("手机号码格式不正确");
                }
                // There is no SMS here: the code is kept with the login codes, for the one who checks it.
                LoginState.of(request).codes.put(mobile, new LoginState.Code(
                        String.format("%06d", (int) (Math.random() * 1000000)), "thermal"));
                String token = UUID.randomUUID().toString();
                ThermalState(request).bindTokens.put(token, mobile);
                Map<String, Object> answer = Request.ok();
                answer.put("bindToken", token);
                return answer;
            }
        });
        CheckoutCalls.on(server, "bindPhone", new CheckoutCalls.Checkout() {
            @Override
            public Object answer(Request request, State.Session session) throws CheckoutCalls.Refused {
                String mobile = request.param("mobile");
                if (!mobile.equals(ThermalState(request).bindTokens.get(request.param("bindToken")))) {
                    throw new CheckoutCalls.Refused("请先获取验证码");
                } else if (LoginState.of(request).validCode(mobile, request.param("code"), "thermal") == null) {
                    throw new CheckoutCalls.Refused("验证码错误");
                }
                ThermalState(request).bindTokens.remove(request.param("bindToken"));
                ThermalState(request).boundMobiles.put(session.customerUuid, mobile);
                return Request.reply("0", "绑定成功");
            }
        });
    }

    private static ThermalState ThermalState(Request request) {
        return request.state.of(ThermalState.class);
    }

    private static Map<String, Object> bill(String resultcode, String resultmsg, String key, Object value) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("resultcode", resultcode);
        bill.put("resultmsg", resultmsg);
        bill.put(key, value);
        return bill;
    }

    static JsonObject account(Request request, String code) {
        return FavouriteCalls.find(request, "heatAccounts", "code", code);
    }

    private static JsonObject known(Request request, String code) throws CheckoutCalls.Refused {
        JsonObject account = account(request, code);
        if (account == null) {
            throw new CheckoutCalls.Refused("缴费编码不存在");
        }
        return account;
    }

    /**
     * What the account still owes: its periods' fees, none once paid.
     */
    private static BigDecimal owed(Request request, JsonObject account) {
        BigDecimal total = BigDecimal.ZERO;
        if (!ThermalState(request).paidCodes.contains(account.get("code").getAsString())) {
            for (JsonElement period : account.getAsJsonArray("periods")) {
                for (JsonElement fee : period.getAsJsonObject().getAsJsonArray("fees")) {
                    total = total.add(fee.getAsJsonObject().get("ysje").getAsBigDecimal());
                }
            }
        }
        return total;
    }

    private static BigDecimal cashback(JsonObject account, BigDecimal total) {
        String percent = account.get("percent").getAsString();
        return percent.isEmpty() ? BigDecimal.ZERO
                : total.multiply(new BigDecimal(percent)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    /**
     * The account as the bill system gives it: the periods owed with their fees, none once paid.
     */
    private static Map<String, Object> account(Request request, JsonObject account) {
        boolean paid = ThermalState(request).paidCodes.contains(account.get("code").getAsString());
        List<Map<String, Object>> periods = new ArrayList<>();
        for (JsonElement periodElement : paid ? new JsonArray() : account.getAsJsonArray("periods")) {
            JsonObject period = periodElement.getAsJsonObject();
            BigDecimal periodTotal = BigDecimal.ZERO;
            List<Map<String, Object>> fees = new ArrayList<>();
            for (JsonElement feeElement : period.getAsJsonArray("fees")) {
                JsonObject fee = feeElement.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"fylb", "sl", "dj", "ysje"}) {
                    row.put(key, fee.get(key).getAsString());
                }
                row.put("qfje", fee.get("ysje").getAsString());
                row.put("zkje", "0.00");
                row.put("znje", "0.00");
                row.put("dw", "元/平方米");
                row.put("gnzt", period.get("gnzt").getAsString());
                fees.add(row);
                periodTotal = periodTotal.add(fee.get("ysje").getAsBigDecimal());
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cnq", period.get("cnq").getAsString());
            info.put("zqfje", CartCalls.money(periodTotal));
            info.put("mxsl", String.valueOf(fees.size()));
            info.put("cnqqflist", fees);
            periods.add(info);
        }
        Map<String, Object> answer = bill("0100", "查询成功", "yhbh", account.get("yhbh").getAsLong());
        answer.put("yhdz", account.get("yhdz").getAsString());
        answer.put("yhmc", account.get("yhmc").getAsString());
        answer.put("qfzje", CartCalls.money(owed(request, account)));
        answer.put("qfsl", String.valueOf(periods.size()));
        answer.put("accountinfo", periods);
        return answer;
    }

    private static ThermalState.Order order(Request request, State.Session session) throws CheckoutCalls.Refused {
        ThermalState.Order order = ThermalState(request).order(request.param("orderId"));
        if (order == null || !order.customerUuid.equals(session.customerUuid)) {
            throw new CheckoutCalls.Refused("订单不存在");
        }
        return order;
    }

    /**
     * An e-invoice per fee of each paid order of the customer (of that heating code, if given).
     */
    private static List<Map<String, Object>> invoices(Request request, String customerUuid, String code) {
        List<Map<String, Object>> invoices = new ArrayList<>();
        for (ThermalState.Order order : ThermalState(request).orders) {
            if (!order.paid || !order.customerUuid.equals(customerUuid) || (code != null && !order.code.equals(code))) {
                continue;
            }
            int n = 1;
            for (JsonElement periodElement : account(request, order.code).getAsJsonArray("periods")) {
                JsonObject period = periodElement.getAsJsonObject();
                for (JsonElement fee : period.getAsJsonArray("fees")) {
                    Map<String, Object> invoice = new LinkedHashMap<>();
                    invoice.put("fpdm", "FP" + order.orderId.substring(2) + n);
                    invoice.put("fphm", order.orderId + "-" + n++);
                    invoice.put("cnq", period.get("cnq").getAsString());
                    invoice.put("fylb", fee.getAsJsonObject().get("fylb").getAsString());
                    invoice.put("url", request.link("/files/invoice/" + invoice.get("fphm") + ".pdf"));
                    invoices.add(invoice);
                }
            }
        }
        return invoices;
    }
}
