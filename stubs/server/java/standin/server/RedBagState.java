package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each customer's red packets (balance from the seed's "customerIndex" redMoney, and records),
 * shake draws (records, and how many were drawn on which day), small-change records (the balance
 * is CheckoutState's wallet cash), and the shake winners the marquee shows (the seed's
 * "homeRedPackets", then the wins). Records are newest first.
 */
public class RedBagState {
    final Map<String, BigDecimal> redMoney = new HashMap<>();
    final Map<String, List<Map<String, Object>>> redRecords = new HashMap<>();
    final Map<String, List<Map<String, Object>>> shakeRecords = new HashMap<>();
    final Map<String, List<Map<String, Object>>> smallChangeRecords = new HashMap<>();
    final Map<String, String> drawDay = new HashMap<>();
    final Map<String, Integer> drawsToday = new HashMap<>();
    final List<Map<String, Object>> winners = new ArrayList<>();
    private boolean seeded;

    static RedBagState of(Request request) {
        RedBagState state = request.state.of(RedBagState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("customerIndex")) {
                JsonObject index = element.getAsJsonObject();
                state.redMoney.put(index.get("customerUuid").getAsString(), index.get("redMoney").getAsBigDecimal());
            }
            state.load(request, "redBagRecords", state.redRecords);
            state.load(request, "shakeRecords", state.shakeRecords);
            state.load(request, "smallChangeRecords", state.smallChangeRecords);
            for (JsonElement element : request.seedList("homeRedPackets")) {
                JsonObject packet = element.getAsJsonObject();
                state.winners.add(0, winner(LoginState.of(request).userByUuid(packet.get("customerUuid").getAsString()),
                        packet.get("amount").getAsBigDecimal()));
            }
        }
        return state;
    }

    static Map<String, Object> winner(JsonObject user, BigDecimal amount) {
        Map<String, Object> winner = new HashMap<>();
        winner.put("mobile", mask(user));
        winner.put("packet_amount", amount.doubleValue());
        return winner;
    }

    /**
     * The user's mobile with its middle four digits hidden.
     */
    static String mask(JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    BigDecimal redMoney(String customerUuid) {
        BigDecimal money = redMoney.get(customerUuid);
        return money == null ? BigDecimal.ZERO : money;
    }

    static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> lists, String customerUuid) {
        List<Map<String, Object>> list = lists.get(customerUuid);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(customerUuid, list);
        }
        return list;
    }

    private void load(Request request, String key, Map<String, List<Map<String, Object>>> lists) {
        for (JsonElement element : request.seedList(key)) {
            Map<String, Object> record = new HashMap<>();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                record.put(field.getKey(), field.getValue().getAsString());
            }
            list(lists, (String) record.remove("customerUuid")).add(record);
        }
    }
}
