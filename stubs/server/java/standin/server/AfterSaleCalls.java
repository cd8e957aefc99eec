package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The after-sale calls, on the applications and complaints AfterSaleState keeps: applying for a
 * refund (a paid order not shipped yet), a return or an exchange (goods of a shipped or received
 * order, no more than were bought), the list by type, cancelling, the detail with its talk,
 * asking the platform to step in, sending goods back, confirming exchanged goods came, and
 * complaints with the customer's answer to how the store handled them.
 */
public class AfterSaleCalls {
    private static final String[][] STATE_NAMES = {{"1", "待商家处理"}, {"2", "商家已拒绝"}, {"3", "平台介入中"},
            {"4", "退款成功"}, {"5", "商家已同意，请寄回商品"}, {"6", "已寄回，待商家收货"}, {"9", "商家已发出换货"},
            {"11", "售后完成"}};
    private static final String[] COMPLAINT_STATE_NAMES = {"待商家处理", "商家已处理", "平台介入中", "投诉已关闭"};

    static void register(StandInServer server) {
        server.on("applyAfterService", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                AfterSaleState state = request.state.of(AfterSaleState.class);
                OrderState.Order order = OrderCalls.find(request, session);
                String type = request.param("afterServiceType");
                AfterSaleState.Application application = null;
                if (!request.param("afterServiceUuid").isEmpty()) {
                    application = state.application(session.customerUuid, request.param("afterServiceUuid"));
                    if (application == null || !application.type.equals(type)) {
                        return Request.reply("1", "售后申请不存在");
                    }
                }
                if (order == null) {
                    return Request.reply("1", "订单不存在");
                }
                int num;
                BigDecimal money;
                if ("1".equals(type)) {
                    if (!"2".equals(order.orderState) && !"3".equals(order.orderState)) {
                        return Request.reply("1", "该订单不能申请退款");
                    }
                    if (application == null && hasType(state, order, "1")) {
                        return Request.reply("1", "该订单已申请退款");
                    }
                    num = 0;
                    for (OrderState.Line line : order.lines) {
                        num += line.buyNum;
                    }
                    money = order.payPrice();
                } else if ("2".equals(type) || "3".equals(type)) {
                    if (!OrderState.SHIPPED.equals(order.orderState) && !OrderState.RECEIVED.equals(order.orderState)) {
                        return Request.reply("1", "2".equals(type) ? "该订单不能申请退货" : "该订单不能申请换货");
                    }
                    OrderState.Line line = line(order, request.param("orderDetailUuid"));
                    if (line == null) {
                        return Request.reply("1", "请选择商品");
                    }
                    num = OrderCalls.number(request.param("num"), 0);
                    if (num < 1) {
                        return Request.reply("1", "请填写申请数量");
                    }
                    if (num + state.applied(line.uuid, type, application) > line.buyNum) {
                        return Request.reply("1", "申请数量不能超过购买数量");
                    }
                    money = "2".equals(type) ? line.price.multiply(new BigDecimal(num)) : BigDecimal.ZERO;
                } else {
                    return Request.reply("1", "售后类型有误");
                }
                if (request.param("reason").isEmpty()) {
                    return Request.reply("1", "请选择原因");
                }
                if (application == null) {
                    application = state.apply(session.customerUuid, order.uuid, request.param("orderDetailUuid"), type);
                } else {
                    application.state = "1";
                }
                if ("1".equals(type)) {
                    application.lineUuid = "";
                    order.refundState = "1";
                } else if ("2".equals(type)) {
                    order.returnState = "1";
                }
                application.num = num;
                application.refundMoney = money;
                application.reason = request.param("reason");
                application.note = request.param("note");
                evidence(request, state.log(application, "2", application.reason, application.note).evidence);
                return Request.ok();
            }
        });
        server.on("getAfterServiceList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (AfterSaleState.Application application : request.state.of(AfterSaleState.class).applications) {
                    if (application.customerUuid.equals(session.customerUuid)
                            && application.type.equals(request.param("afterServiceType"))
                            && (request.param("afterServiceState").isEmpty() || application.state.equals(request.param("afterServiceState")))) {
                        items.add(0, model(request, application));
                    }
                }
                return listAnswer(request, "afterServiceList", items);
            }
        });
        server.on("cancelAfterService", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                AfterSaleState state = request.state.of(AfterSaleState.class);
                AfterSaleState.Application application = state.application(session.customerUuid, request.param("afterServiceUuid"));
                if (application == null || "4".equals(application.state) || "11".equals(application.state)) {
                    return Request.reply("1", "该售后申请不能取消");
                }
                state.applications.remove(application);
                OrderState.Order order = request.state.of(OrderState.class).byUuid(application.orderUuid);
                if (!hasType(state, order, application.type)) {
                    if ("1".equals(application.type)) {
                        order.refundState = "0";
                    } else if ("2".equals(application.type)) {
                        order.returnState = "0";
                    }
                }
                return Request.ok();
            }
        });
        server.on("confirmAfterService", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                AfterSaleState.Application application = application(request);
                if (application == null || !"9".equals(application.state)) {
                    return Request.reply("1", "商家尚未发出换货");
                }
                application.state = "11";
                request.state.of(AfterSaleState.class).log(application, "2", "已收到换货", "");
                return Request.ok();
            }
        });
        server.on("getAfterServiceDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                AfterSaleState.Application application = application(request);
                if (application == null) {
                    return session == null ? Request.notLoggedIn() : Request.reply("1", "售后申请不存在");
                }
                List<Map<String, Object>> logs = new ArrayList<>();
                for (AfterSaleState.Log log : application.logs) {
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("operType", log.operType);
                    model.put("operTypeName", log.operTypeName);
                    model.put("createOpeTime", log.time);
                    model.put("afterContent", log.afterContent);
                    model.put("note", log.note);
                    for (int i = 0; i < log.evidence.size(); i++) {
                        model.put("evidence" + (i + 1), log.evidence.get(i));
                    }
                    logs.add(model);
                }
                Map<String, Object> customer = new LinkedHashMap<>();
                customer.put("image", "");
                Map<String, Object> answer = Request.ok();
                answer.put("afterService", model(request, application));
                answer.put("logs", logs);
                answer.put("customerInfoModel", customer);
                answer.put("logisCompanyName", application.logisCompanyName);
                answer.put("logicNo", application.logicNo);
                return answer;
            }
        });
        server.on("applyPlatform", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                AfterSaleState.Application application = application(request);
                if (application == null || !"2".equals(application.state)) {
                    return Request.reply("1", "商家未拒绝，暂不能申请平台介入");
                }
                application.state = "3";
                evidence(request, request.state.of(AfterSaleState.class).log(application, "2", "申请平台介入", request.param("note")).evidence);
                return Request.ok();
            }
        });
        server.on("sendBackGoods", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                AfterSaleState.Application application = application(request);
                if (application == null || !"5".equals(application.state)) {
                    return Request.reply("1", "商家尚未同意，暂不能寄回");
                }
                if (request.param("logisCompanyName").isEmpty() || request.param("logicNo").isEmpty()) {
                    return Request.reply("1", "请填写物流公司和运单号");
                }
                application.state = "6";
                application.logisCompanyName = request.param("logisCompanyName");
                application.logicNo = request.param("logicNo");
                request.state.of(AfterSaleState.class).log(application, "2", "已寄回商品",
                        application.logisCompanyName + " " + application.logicNo);
                return Request.ok();
            }
        });
        server.on("applyComplaint", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                OrderState.Order order = OrderCalls.find(request, session);
                if (order == null || OrderState.TO_PAY.equals(order.orderState) || OrderState.CLOSED.equals(order.orderState)) {
                    return Request.reply("1", "该订单不能投诉");
                }
                AfterSaleState state = request.state.of(AfterSaleState.class);
                if (state.openComplaint(order.uuid) != null) {
                    return Request.reply("1", "该订单已在投诉处理中");
                }
                if (request.param("content").isEmpty()) {
                    return Request.reply("1", "请填写投诉内容");
                }
                AfterSaleState.Complaint complaint = state.complain(session.customerUuid, order.uuid, request.param("orderDetailUuid"));
                complaint.content = request.param("content");
                evidence(request, complaint.evidence);
                return Request.ok();
            }
        });
        server.on("getComplaintList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (AfterSaleState.Complaint complaint : request.state.of(AfterSaleState.class).complaints) {
                    if (complaint.customerUuid.equals(session.customerUuid)) {
                        items.add(0, complaintModel(request, complaint));
                    }
                }
                return listAnswer(request, "complaintList", items);
            }
        });
        server.on("updateComplaintAgree", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                AfterSaleState.Complaint complaint = complaint(request);
                if (complaint == null || "3".equals(complaint.state)) {
                    return Request.reply("1", "该投诉已关闭");
                }
                complaint.state = "0".equals(request.param("agree")) ? "2" : "3";
                return Request.ok();
            }
        });
        server.on("getComplaintDetail", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                AfterSaleState.Complaint complaint = complaint(request);
                if (complaint == null) {
                    return Request.reply("1", "投诉不存在");
                }
                Map<String, Object> answer = Request.ok();
                answer.put("complaint", complaintModel(request, complaint));
                answer.put("content", complaint.content);
                answer.put("createOpeTime", complaint.time);
                answer.put("replyNote", complaint.replyNote);
                return answer;
            }
        });
    }

    private static AfterSaleState.Application application(Request request) {
        State.Session session = request.session();
        return session == null ? null
                : request.state.of(AfterSaleState.class).application(session.customerUuid, request.param("afterServiceUuid"));
    }

    private static AfterSaleState.Complaint complaint(Request request) {
        State.Session session = request.session();
        return session == null ? null
                : request.state.of(AfterSaleState.class).complaint(session.customerUuid, request.param("complaintUuid"));
    }

    private static boolean hasType(AfterSaleState state, OrderState.Order order, String type) {
        for (AfterSaleState.Application application : state.applications) {
            if (application.orderUuid.equals(order.uuid) && application.type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static OrderState.Line line(OrderState.Order order, String lineUuid) {
        for (OrderState.Line line : order.lines) {
            if (line.uuid.equals(lineUuid)) {
                return line;
            }
        }
        return null;
    }

    private static void evidence(Request request, List<String> evidence) {
        for (int i = 1; i <= 3; i++) {
            if (!request.param("evidence" + i).isEmpty()) {
                evidence.add(request.param("evidence" + i));
            }
        }
    }

    private static Map<String, Object> listAnswer(Request request, String key, List<Map<String, Object>> items) {
        Map<String, Object> page = OrderCalls.page(request, items);
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("totalPage", page.get("totalPage"));
        Map<String, Object> wm = new LinkedHashMap<>();
        wm.put("pager", pager);
        Map<String, Object> answer = Request.ok();
        answer.put(key, page.get("results"));
        answer.put("wm", wm);
        return answer;
    }

    /**
     * An application as the list and the detail show it, with the goods it covers.
     */
    private static Map<String, Object> model(Request request, AfterSaleState.Application application) {
        OrderState.Order order = request.state.of(OrderState.class).byUuid(application.orderUuid);
        List<Map<String, Object>> details = new ArrayList<>();
        for (OrderState.Line line : order.lines) {
            if (application.lineUuid.isEmpty() || application.lineUuid.equals(line.uuid)) {
                Map<String, Object> od = OrderCalls.lineModel(line);
                if (!application.lineUuid.isEmpty()) {
                    od.put("buyNum", application.num);
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("afterServiceUuid", application.uuid);
                detail.put("productName", line.productName);
                detail.put("od", od);
                details.add(detail);
            }
        }
        String stateName = "";
        for (String[] name : STATE_NAMES) {
            stateName = name[0].equals(application.state) ? name[1] : stateName;
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", application.uuid);
        model.put("afterServiceNo", application.afterServiceNo);
        model.put("afterServiceState", application.state);
        model.put("afterServiceStateName", stateName);
        model.put("orderId", order.orderId);
        model.put("orderType", order.orderType);
        model.put("storeUuid", order.storeUuid);
        model.put("storeName", OrderCalls.storeName(request, order));
        model.put("customerUuid", application.customerUuid);
        model.put("refundMoney", application.refundMoney.toPlainString());
        model.put("reason", application.reason);
        model.put("note", application.note);
        model.put("orderReverseDetailModels", details);
        return model;
    }

    private static Map<String, Object> complaintModel(Request request, AfterSaleState.Complaint complaint) {
        OrderState.Order order = request.state.of(OrderState.class).byUuid(complaint.orderUuid);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (OrderState.Line line : order.lines) {
            if (complaint.lineUuid.isEmpty() || complaint.lineUuid.equals(line.uuid)) {
                lines.add(OrderCalls.lineModel(line));
            }
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", complaint.uuid);
        model.put("state", complaint.state);
        model.put("complainStateName", COMPLAINT_STATE_NAMES[Integer.parseInt(complaint.state)]);
        model.put("storeUuid", order.storeUuid);
        model.put("storeName", OrderCalls.storeName(request, order));
        model.put("pim", "");
        model.put("omm", OrderCalls.orderMain(request, order));
        model.put("odm", lines);
        return model;
    }
}
