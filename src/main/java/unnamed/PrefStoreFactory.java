package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one PrefStore per store name, so every user of a name shares its live values.
 */
public class PrefStoreFactory {

    private static final Map<String, PrefStore> STORES = new ConcurrentHashMap<>();

    public static PrefStore getInstance(String name) {
        return STORES.computeIfAbsent(name, n -> new PrefStore(ContextHolder.getInstance().getContext(), n));
    }
}
