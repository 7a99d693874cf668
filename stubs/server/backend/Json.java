// Stands in for the backend API server: shared JSON helpers (the BaseResponse envelope, objects, pages).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** BaseResponse: code (0 on success), message and data. */
    static JsonObject envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** An object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], tree(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    /** The page'th slice (counted from 1) of items, size per page. */
    static <T> List<T> slice(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, page - 1) * Math.max(1, size));
        return items.subList(from, Math.min(items.size(), from + Math.max(1, size)));
    }

    /** A paged feed as the app reads it: records, current, size, pages and total. */
    static JsonObject page(List<?> items, int page, int size) {
        int pages = (items.size() + Math.max(1, size) - 1) / Math.max(1, size);
        return obj("records", arr(slice(items, page, size)), "current", page, "size", size, "pages", pages,
                "total", items.size());
    }

    static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static long num(JsonObject o, String name, long fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsLong();
    }
}
