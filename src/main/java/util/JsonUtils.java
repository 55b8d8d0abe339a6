package util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text to and from objects, with gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object the JSON describes as the given type; null for null text.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
