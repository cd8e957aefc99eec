package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The customers by mobile (the seed's users, then those who register), the SMS codes sent, and
 * the one-time grants that a code or the security answers give.
 */
public class LoginState {
    public static class Code {
        public final String code;
        public final String type;
        public boolean checked;

        Code(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The last code sent to each mobile. */
    public final Map<String, Code> codes = new HashMap<>();
    /** Passwords set for a mobile that has not registered yet. */
    final Map<String, String> pendingPasswords = new HashMap<>();
    /** Customers whose security answers were right, until they set a new password. */
    final Set<String> resetAllowed = new HashSet<>();
    /** One-time passwords that log in a mobile after a third-party binding. */
    final Map<String, String> bindSecrets = new HashMap<>();

    static LoginState of(Request request) {
        LoginState login = request.state.of(LoginState.class);
        if (login.users.isEmpty()) {
            for (JsonElement element : request.seedList("users")) {
                JsonObject user = element.getAsJsonObject().deepCopy();
                login.users.put(user.get("mobile").getAsString(), user);
            }
        }
        return login;
    }

    JsonObject userByUuid(String uuid) {
        for (JsonObject user : users.values()) {
            if (user.get("uuid").getAsString().equals(uuid)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The code sent to mobile for type, if it is the one given.
     */
    Code validCode(String mobile, String code, String type) {
        Code sent = codes.get(mobile);
        return sent != null && sent.code.equals(code) && sent.type.equals(type) ? sent : null;
    }

    /**
     * The customer as a login answers it: no password.
     */
    public static Map<String, Object> customer(JsonObject user) {
        Map<String, Object> customer = new LinkedHashMap<>();
        for (String key : new String[]{"uuid", "customerId", "customerName", "mobile"}) {
            customer.put(key, user.get(key).getAsString());
        }
        return customer;
    }
}
