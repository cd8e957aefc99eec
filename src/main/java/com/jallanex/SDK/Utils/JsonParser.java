package com.jallanex.SDK.Utils;

import com.jallanex.MengTai.Utils.JsonUtils;

/**
 * Gson parsing for server answers, through MengTai's JsonUtils. A malformed answer throws
 * JsonSyntaxException.
 */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> cls) {
        return JsonUtils.fromJson(json, cls);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return JsonUtils.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }
}
