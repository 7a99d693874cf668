package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON through Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Null for a null or empty string.
     */
    public static <T> List<T> jsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
