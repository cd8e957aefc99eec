package standin.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre's calls: the latest message of each type, and one type's messages by page
 * (which reads them). The unread counts are MineCalls' getMessageNum, from MessageState.
 */
public class MessageCalls {
    private static final String[] LATEST_KEYS = {"systemMessage", "promotionMessage", "deliveryMessage", "moneyMessage"};

    static void register(StandInServer server) {
        server.on("getMessageList", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                MessageState messages = MessageState.of(request, session.customerUuid);
                Map<String, Object> answer = Request.ok();
                for (int i = 0; i < LATEST_KEYS.length; i++) {
                    List<JsonObject> list = messages.list(session.customerUuid, MessageState.TYPES[i]);
                    if (!list.isEmpty()) {
                        answer.put(LATEST_KEYS[i], list.get(0));
                    }
                }
                return answer;
            }
        });
        server.on("getMessagesByType", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                State.Session session = request.session();
                if (session == null) {
                    return Request.notLoggedIn();
                }
                MessageState messages = MessageState.of(request, session.customerUuid);
                List<JsonObject> list = messages.list(session.customerUuid, request.param("type"));
                messages.read(session.customerUuid, request.param("type"));
                Map<String, Object> answer = Request.ok();
                answer.put("pager", pager(request, list));
                return answer;
            }
        });
    }

    /**
     * One page of the list, by the call's "page" (from 1) and "pageShow" (10 if not given):
     * results and totalPage.
     */
    static Map<String, Object> pager(Request request, List<?> all) {
        int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
        int show = request.param("pageShow").isEmpty() ? 10 : Integer.parseInt(request.param("pageShow"));
        int from = Math.min((page - 1) * show, all.size());
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("results", all.subList(from, Math.min(from + show, all.size())));
        pager.put("totalPage", (all.size() + show - 1) / show);
        return pager;
    }
}
