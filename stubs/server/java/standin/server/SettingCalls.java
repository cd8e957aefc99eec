package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings area's calls: the wallet gesture and secret question, the profile and its
 * details, the interest tags, cooperation applications, the about pages and logging out.
 */
public class SettingCalls {
    static final List<String> PROFILE_FIELDS = Arrays.asList("nickName", "sex", "birthday", "height", "education",
            "income", "liveWhere", "workType", "consumptionPreferences", "consumer");

    /**
     * A call that needs a logged-in customer.
     */
    abstract static class CustomerCall implements StandInServer.Call {
        @Override
        public Object answer(Request request) {
            State.Session session = request.session();
            return session == null ? Request.notLoggedIn()
                    : answer(request, session.customerUuid, request.state.of(SettingState.class));
        }

        abstract Object answer(Request request, String customer, SettingState state);
    }

    static void register(StandInServer server) {
        server.on("saveGesturePassword", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                String gesture = request.param("gesturePassword");
                // The app sends each point's index 0..8, at least four of them.
                if (!gesture.matches("[0-8]{4,9}")) {
                    return Request.reply("1", "手势密码有误");
                }
                state.gestures.put(customer, gesture);
                return Request.reply("0", "设置手势密码成功");
            }
        });
        server.on("checkGesturePassword", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                return state.gestures.containsKey(customer) ? Request.ok() : Request.reply("1", "未设置手势密码");
            }
        });
        server.on("verifyGesturePassword", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                return request.param("gesturePassword").equals(state.gestures.get(customer)) ? Request.ok()
                        : Request.reply("1", "手势密码错误");
            }
        });
        server.on("querySecretProtection", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                return state.secrets.containsKey(customer) ? Request.ok() : Request.reply("1", "未设置密保");
            }
        });
        server.on("saveSecretProtection", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                if (!request.param("question").matches("\\d+") || request.param("answer").trim().isEmpty()) {
                    return Request.reply("1", "请选择密保问题并输入答案");
                }
                state.secrets.put(customer, new String[]{request.param("question"), request.param("answer").trim()});
                return Request.reply("0", "设置密保成功");
            }
        });
        server.on("checkSecretProtection", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                String[] secret = state.secrets.get(customer);
                if (secret == null) {
                    return Request.reply("1", "未设置密保");
                }
                return secret[0].equals(request.param("question")) && secret[1].equals(request.param("answer").trim())
                        ? Request.ok() : Request.reply("1", "密保问题或答案错误");
            }
        });
        server.on("getUserBaseInfo", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                Map<String, String> profile = profile(request, customer, state);
                Map<String, Object> info = new LinkedHashMap<>(profile);
                JsonObject index = customerIndex(request, customer);
                info.put("image", index == null ? "" : index.get("image").getAsString());
                List<Map<String, Object>> tags = new ArrayList<>();
                for (Map<String, Object> tag : tags(request)) {
                    if (state.interests.get(customer).contains(tag.get("uuid"))) {
                        tag.put("isSelect", true);
                        tags.add(tag);
                    }
                }
                Map<String, Object> answer = Request.ok();
                answer.put("customerInfoModel", info);
                answer.put("tags", tags);
                return answer;
            }
        });
        server.on("updateUserInfo", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                String field = request.param("field");
                String value = request.param("value").trim();
                if (!PROFILE_FIELDS.contains(field)) {
                    return Request.reply("1", "资料项有误");
                }
                if ("nickName".equals(field) && value.isEmpty()) {
                    return Request.reply("1", "昵称不能为空");
                }
                profile(request, customer, state).put(field, value);
                // The My page reads a seed customer's nick name from their index entry (a registered one's from the profile).
                JsonObject index = customerIndex(request, customer);
                if ("nickName".equals(field) && index != null) {
                    index.addProperty("nickName", value);
                }
                return Request.reply("0", "保存成功");
            }
        });
        server.on("getUserInterest", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                profile(request, customer, state);
                List<String> chosen = state.interests.get(customer);
                List<Map<String, Object>> groups = new ArrayList<>();
                int total = 0;
                for (JsonElement element : request.seedList("interestTagGroups")) {
                    JsonObject group = element.getAsJsonObject();
                    List<Map<String, Object>> tags = new ArrayList<>();
                    for (JsonElement tagElement : group.getAsJsonArray("tags")) {
                        Map<String, Object> tag = tag(tagElement.getAsJsonObject());
                        tag.put("isSelect", chosen.contains(tag.get("uuid")));
                        tags.add(tag);
                    }
                    total += tags.size();
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("tagGroupName", group.get("tagGroupName").getAsString());
                    model.put("tagGroupIconKey", group.get("tagGroupIconKey").getAsString());
                    model.put("tags", tags);
                    groups.add(model);
                }
                Map<String, Object> answer = Request.ok();
                answer.put("totalNum", total);
                answer.put("canSelectNum", request.seed.get("interestMaxSelect").getAsInt());
                answer.put("selectedNum", chosen.size());
                answer.put("tagList", groups);
                return answer;
            }
        });
        server.on("saveUserInterest", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                List<String> known = new ArrayList<>();
                for (Map<String, Object> tag : tags(request)) {
                    known.add((String) tag.get("uuid"));
                }
                List<String> chosen = new ArrayList<>();
                for (String uuid : request.param("tagUuids").split(",")) {
                    if (uuid.isEmpty()) {
                        continue;
                    }
                    if (!known.contains(uuid)) {
                        return Request.reply("1", "标签不存在");
                    }
                    if (!chosen.contains(uuid)) {
                        chosen.add(uuid);
                    }
                }
                if (chosen.size() > request.seed.get("interestMaxSelect").getAsInt()) {
                    return Request.reply("1", "最多选择" + request.seed.get("interestMaxSelect").getAsInt() + "个兴趣");
                }
                profile(request, customer, state);
                state.interests.put(customer, chosen);
                return Request.reply("0", "保存成功");
            }
        });
        server.on("applyCooperation", new CustomerCall() {
            @Override
            Object answer(Request request, String customer, SettingState state) {
                if (!Arrays.asList("1", "2", "3").contains(request.param("cooperationType"))) {
                    return Request.reply("1", "合作类型有误");
                }
                if (request.param("name").trim().isEmpty() || !request.param("mobile").matches("1\\d{10}")) {
                    return Request.reply("1", "请填写联系人和正确的手机号");
                }
                Map<String, String> application = new LinkedHashMap<>(request.params);
                application.put("customerUuid", customer);
                state.cooperations.add(application);
                return Request.reply("0", "提交成功");
            }
        });
        server.on("getAboutUs", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                for (JsonElement element : request.seedList("aboutPages")) {
                    JsonObject page = element.getAsJsonObject();
                    if (page.get("type").getAsString().equals(request.param("type"))) {
                        Map<String, Object> answer = Request.ok();
                        answer.put("title", page.get("title").getAsString());
                        answer.put("content", page.get("content").getAsString());
                        return answer;
                    }
                }
                return Request.reply("1", "页面不存在");
            }
        });
        server.on("logout", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                if (request.session() == null) {
                    return Request.notLoggedIn();
                }
                request.state.logout(request.param("sessionId"));
                return Request.ok();
            }
        });
    }

    /**
     * The customer's profile details (and interests), from userProfiles and the index's nick name
     * until edited.
     */
    static Map<String, String> profile(Request request, String customer, SettingState state) {
        Map<String, String> profile = state.profiles.get(customer);
        if (profile == null) {
            profile = new LinkedHashMap<>();
            JsonObject seeded = null;
            for (JsonElement element : request.seedList("userProfiles")) {
                if (element.getAsJsonObject().get("customerUuid").getAsString().equals(customer)) {
                    seeded = element.getAsJsonObject();
                }
            }
            JsonObject index = customerIndex(request, customer);
            List<String> interests = new ArrayList<>();
            for (String field : PROFILE_FIELDS) {
                JsonObject source = "nickName".equals(field) ? index : seeded;
                profile.put(field, source != null && source.has(field) ? source.get(field).getAsString() : "");
            }
            if (seeded != null && seeded.has("interests")) {
                for (JsonElement uuid : seeded.getAsJsonArray("interests")) {
                    interests.add(uuid.getAsString());
                }
            }
            state.profiles.put(customer, profile);
            state.interests.put(customer, interests);
        }
        return profile;
    }

    private static JsonObject customerIndex(Request request, String customer) {
        for (JsonElement element : request.seedList("customerIndex")) {
            if (element.getAsJsonObject().get("customerUuid").getAsString().equals(customer)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Map<String, Object>> tags(Request request) {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (JsonElement group : request.seedList("interestTagGroups")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                tags.add(tag(tag.getAsJsonObject()));
            }
        }
        return tags;
    }

    private static Map<String, Object> tag(JsonObject tag) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("uuid", tag.get("uuid").getAsString());
        model.put("tagName", tag.get("tagName").getAsString());
        return model;
    }
}
