package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each customer's points (from the seed's "customerIndex" jf) with their history (the seed's
 * "pointsHistory", then a row for each change), the days signed in (the seed's "signIns", then
 * today's), the ads whose reward each customer had and what they gave, and each ad's views so
 * far (from the seed's "ads").
 */
public class MakeMoneyState {
    final Map<String, Integer> points = new HashMap<>();
    final List<JsonObject> pointsHistory = new ArrayList<>();
    final Map<String, List<String>> signDays = new HashMap<>();
    final Map<String, Set<String>> watched = new HashMap<>();
    final Map<String, BigDecimal> adEarnings = new HashMap<>();
    final Map<String, Integer> adViews = new HashMap<>();
    private boolean seeded;

    static MakeMoneyState of(Request request) {
        MakeMoneyState state = request.state.of(MakeMoneyState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("customerIndex")) {
                JsonObject index = element.getAsJsonObject();
                state.points.put(index.get("customerUuid").getAsString(), index.get("jf").getAsInt());
            }
            for (JsonElement element : request.seedList("pointsHistory")) {
                state.pointsHistory.add(element.getAsJsonObject().deepCopy());
            }
            for (JsonElement element : request.seedList("signIns")) {
                JsonObject signIn = element.getAsJsonObject();
                state.days(signIn.get("customerUuid").getAsString()).add(signIn.get("day").getAsString());
            }
            for (JsonElement element : request.seedList("ads")) {
                JsonObject ad = element.getAsJsonObject();
                state.adViews.put(ad.get("uuid").getAsString(), ad.get("adPNowNum").getAsInt());
            }
        }
        return state;
    }

    List<String> days(String customerUuid) {
        List<String> days = signDays.get(customerUuid);
        if (days == null) {
            days = new ArrayList<>();
            signDays.put(customerUuid, days);
        }
        return days;
    }

    Set<String> watched(String customerUuid) {
        Set<String> ads = watched.get(customerUuid);
        if (ads == null) {
            ads = new HashSet<>();
            watched.put(customerUuid, ads);
        }
        return ads;
    }

    /**
     * Adds the points to the customer's and a row of that type to their history.
     */
    void addPoints(String customerUuid, String typeName, int count) {
        points.put(customerUuid, points(customerUuid) + count);
        JsonObject row = new JsonObject();
        row.addProperty("customerUuid", customerUuid);
        row.addProperty("typeName", typeName);
        row.addProperty("intergralType", "1");
        row.addProperty("intergralCount", String.valueOf(count));
        row.addProperty("createTime", OrderState.time(System.currentTimeMillis()));
        pointsHistory.add(row);
    }

    int points(String customerUuid) {
        Integer held = points.get(customerUuid);
        return held == null ? 0 : held;
    }

    BigDecimal adEarnings(String customerUuid) {
        BigDecimal earned = adEarnings.get(customerUuid);
        return earned == null ? BigDecimal.ZERO : earned;
    }
}
