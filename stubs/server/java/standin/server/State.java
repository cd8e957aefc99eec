package standin.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What calls change on the server. Sessions are issued at login as a sessionId and a token; a
 * call carries both.
 */
public class State {
    public static class Session {
        public final String sessionId;
        public final String token;
        public final String customerUuid;

        Session(String sessionId, String token, String customerUuid) {
            this.sessionId = sessionId;
            this.token = token;
            this.customerUuid = customerUuid;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    /**
     * The state one area's calls keep (cart, orders...), in a class of that area with a no-argument
     * constructor: one instance per server.
     */
    public synchronized <T> T of(Class<T> type) {
        Object area = areas.get(type);
        if (area == null) {
            try {
                area = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, area);
        }
        return type.cast(area);
    }

    public synchronized Session login(String customerUuid) {
        Session session = new Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), customerUuid);
        sessions.put(session.sessionId, session);
        return session;
    }

    /**
     * Ends the session (a log out).
     */
    public synchronized void logout(String sessionId) {
        sessions.remove(sessionId);
    }

    public synchronized Session session(String sessionId, String token) {
        Session session = sessions.get(sessionId);
        return session != null && session.token.equals(token) ? session : null;
    }
}
