package standin.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls of the web pages the app shows: the signed WeChat order a store's pay page asks for
 * through the JS bridge (WeChat, a stand-in, never pays it), and the pages themselves as plain
 * HTML.
 */
public class LinkCalls {

    static void register(StandInServer server) {
        server.on("/pay/storeWeixinAppPay", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                if (request.session() == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Object> order = StoreOrderCalls.order(request, "payMainNo", request.param("payMainNo"));
                if (order == null || !request.param("storeUuid").equals(order.get("storeUuid"))) {
                    return Request.reply("1", "订单不存在");
                }
                if (!"1".equals(order.get("orderState"))) {
                    return Request.reply("1", "订单已支付");
                }
                JsonObject payInfo = new JsonObject();
                payInfo.addProperty("appid", "wx-stand-in");
                payInfo.addProperty("partnerid", "stand-in");
                payInfo.addProperty("prepayid", "prepay-" + order.get("payMainNo"));
                payInfo.addProperty("noncestr", (String) order.get("payMainNo"));
                payInfo.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payInfo.addProperty("package", "Sign=WXPay");
                // Unlike real WeChat app-pay parameters, whose sign is computed over the other
                // fields, this stub sends an empty sign and a fixed appid and partnerid.
                payInfo.addProperty("sign", "");
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("pay_info", payInfo.toString());
                Map<String, Object> answer = Request.ok();
                answer.put("signOrderInfo", sign);
                return answer;
            }
        });
        page(server, "/h5/wallet/index.html", "钱包");
        page(server, "/h5/travel/index.html", "出行管家");
        page(server, "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/gongre.html", "供热缴费");
        page(server, "/h5/CustomerH5/WebContent/h5/templet/personal/gongre/paySuccess.html", "支付成功");
    }

    private static void page(StandInServer server, String path, final String title) {
        server.on(path, new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3></body></html>";
            }
        });
    }
}
