package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Compares lists by content.
 */
public class ListUtils {

    private static final Gson GSON = new Gson();

    /**
     * True when both lists hold the same items in the same order, items compared by their JSON
     * form. Two nulls are the same; a null and a list are not.
     */
    public static <T> boolean compare2List(List<T> first, List<T> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return GSON.toJson(first).equals(GSON.toJson(second));
    }

    public static <T> boolean compare2List2(List<T> first, List<T> second) {
        return compare2List(first, second);
    }
}
