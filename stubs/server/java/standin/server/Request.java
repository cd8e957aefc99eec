package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call as a handler sees it: its parameters, the seed data, the server's state, the session
 * it carries, and the address it was sent to (for links the answer gives back).
 */
public class Request {
    public final Map<String, String> params;
    public final JsonObject seed;
    public final State state;
    private final String host;

    Request(StandInServer server, Map<String, String> params, String host) {
        this.params = params;
        this.seed = server.seed;
        this.state = server.state;
        this.host = host;
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /**
     * The session named by the call's sessionId and token, or null when they name none.
     */
    public State.Session session() {
        return state.session(param("sessionId"), param("token"));
    }

    /**
     * A link to this server.
     */
    public String link(String path) {
        return "http://" + host + path;
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    public static Map<String, Object> ok() {
        return reply("0", "成功");
    }

    public static Map<String, Object> reply(String returnCode, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("return_code", returnCode);
        answer.put("message", message);
        return answer;
    }

    public static Map<String, Object> notLoggedIn() {
        return reply("2", "请先登录");
    }
}
