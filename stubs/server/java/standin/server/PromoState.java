package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of the group buys: each with its code, promotion, members (the opener first) and end;
 * seeded from groupBuyGroups on first use. A group order joins the customer to its group, or opens
 * one when it names none.
 */
public class PromoState {
    public static class Group {
        public final String code;
        public final String promotionUuid;
        public final List<String> members = new ArrayList<>();
        public final String endTime;

        Group(String code, String promotionUuid, String endTime) {
            this.code = code;
            this.promotionUuid = promotionUuid;
            this.endTime = endTime;
        }
    }

    public final List<Group> groups = new ArrayList<>();
    private boolean seeded;

    static PromoState of(Request request) {
        PromoState state = request.state.of(PromoState.class);
        if (!state.seeded) {
            state.seeded = true;
            for (JsonElement element : request.seedList("groupBuyGroups")) {
                JsonObject seed = element.getAsJsonObject();
                Group group = new Group(seed.get("groupCode").getAsString(), seed.get("promotionUuid").getAsString(),
                        seed.get("endTime").getAsString());
                for (JsonElement member : seed.getAsJsonArray("members")) {
                    group.members.add(member.getAsString());
                }
                state.groups.add(group);
            }
        }
        return state;
    }

    public Group group(String code) {
        for (Group group : groups) {
            if (group.code.equals(code)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Adds the customer to the group of that code (once), or opens a group of the promotion for
     * the customer when the code is empty or unknown.
     */
    public Group join(String promotionUuid, String code, String customerUuid, String endTime) {
        Group group = group(code);
        if (group == null) {
            group = new Group("gc-" + (groups.size() + 1), promotionUuid, endTime);
            groups.add(group);
        }
        if (!group.members.contains(customerUuid)) {
            group.members.add(customerUuid);
        }
        return group;
    }
}
