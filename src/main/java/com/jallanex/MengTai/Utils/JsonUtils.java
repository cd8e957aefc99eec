/*
 * Wraps one shared Gson instance, created in the static initializer, for turning objects into JSON
 * strings and JSON back into lists, maps, typed objects and org.json JSONObjects. Each method
 * returns null when gson is null, and toMapFromObject and toJsonObject pass through an
 * intermediate JSON string.
 */
package com.jallanex.MengTai.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtils() {

    }

    /**
     * 将object对象转成json字符串
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成list
     * <p/>
     * 解决泛型问题
     */

    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> typeToken) {
        List<T> list = null;

        if (gson != null) {

            list = gson.fromJson(json, typeToken.getType());
        }

        return list;
    }

    /**
     * 转成list
     * <p/>
     * 解决泛型问题
     */
    public static List<?> fromJsonListType(String json, Type listType) {
        List<?> list = null;
        if (gson != null) {
            list = gson.fromJson(json, listType);
        }
        return list;
    }

    /**
     * 转成map的
     * <p/>
     * 解决泛型问题
     */
    public static Map<?, ?> toMap(String json) {
        Map<?, ?> map = null;
        if (gson != null) {
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();
            map = gson.fromJson(json, type);
        }
        return map;
    }

    /**
     * Round-trips through JSON, so field names become keys and numeric fields become Double, as in
     * toMap.
     */
    public static Map<?, ?> toMapFromObject(Object object) {
        String json = toJson(object);
        return toMap(json);
    }

    /**
     * Serialises the map with Gson and parses the result again with org.json. Returns null if that
     * second parse throws JSONException.
     */
    public static JSONObject toJsonObject(Map<?, ?> map) {
        if (gson != null) {
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();

            String json = gson.toJson(map, type);
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 安全地把 Json 转化为 Java对象
     * 如果解析出错，返回值为 null
     */
    public static <T> T fromJsonSafe(String json, Class<T> cls) {
        T t = null;
        if (gson != null) {
            try {
                t = gson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * Json 转 Java 对象
     * 如果解析出错，将会抛出异常，程序需要 catch
     */
    public static <T> T fromJson(String json, Class<T> cls) throws JsonSyntaxException {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(json, cls);
        }
        return t;
    }

}
