package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the app makes at start: the WAP site address, the version check and the stations of a
 * city.
 */
public class AppCalls {

    static void register(StandInServer server) {
        server.on("getWapSiteUrl", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                if (request.session() == null) {
                    return Request.notLoggedIn();
                }
                Map<String, Object> answer = Request.ok();
                answer.put("wapSiteUrl", request.link(request.seed.get("wapSitePath").getAsString()));
                return answer;
            }
        });
        server.on("/app/checkVersion", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                int version;
                try {
                    version = Integer.parseInt(request.param("version"));
                } catch (NumberFormatException e) {
                    return Request.reply("1", "版本号有误");
                }
                JsonObject newest = null;
                for (JsonElement element : request.seedList("appVersions")) {
                    JsonObject release = element.getAsJsonObject();
                    if (release.get("appType").getAsString().equals(request.param("appType"))
                            && (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                        newest = release;
                    }
                }
                if (newest == null) {
                    return Request.reply("1", "未知的应用类型");
                }
                // 0: up to date, 1: a newer version may be installed, 2: it must be.
                String updateFlag = version >= newest.get("versionCode").getAsInt() ? "0"
                        : version < newest.get("minVersionCode").getAsInt() ? "2" : "1";
                Map<String, Object> answer = Request.ok();
                answer.put("updateFlag", updateFlag);
                answer.put("currentVersion", newest.get("versionName").getAsString());
                answer.put("downUrl", request.link(newest.get("downPath").getAsString()));
                answer.put("updateNote", newest.get("updateNote").getAsString());
                return answer;
            }
        });
        server.on("/station/byCityCode", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                List<Map<String, Object>> stations = new ArrayList<>();
                for (JsonElement element : request.seedList("stations")) {
                    JsonObject station = element.getAsJsonObject();
                    if (station.get("cityCode").getAsString().equals(request.param("cityCode"))) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("uuid", station.get("uuid").getAsString());
                        model.put("stationName", station.get("stationName").getAsString());
                        stations.add(model);
                    }
                }
                Map<String, Object> answer = Request.ok();
                // The city's first station is the one the app settles on.
                answer.put("station", stations.isEmpty() ? null : stations.get(0));
                answer.put("stationModelList", stations);
                return answer;
            }
        });
    }
}
