/*
 * Keeps typed values in one SharedPreferences file and mirrors chosen keys into LiveData. save
 * picks a put method by the value's runtime type, storing ints and longs alike as longs and other
 * objects as Gson JSON, then hands the value to publish. The live getters create one slot per key
 * on first request, seeded from storage. Later save, remove and clear calls reach that slot
 * through publish.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One named store of preferences over SharedPreferences. Whole numbers are kept as longs, so a
 * value saved as an int reads back through getLong too; objects, lists and maps are kept as JSON.
 */
public class PrefStore {

    /**
     * One writer thread keeps async saves in the order they were made.
     */
    private static final Executor WRITER = Executors.newSingleThreadExecutor();
    /**
     * Numbers inside maps read back as Long when whole, else Double.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final SharedPreferences prefs;
    /**
     * One slot per key, made on the first live request; save and clear notify only keys found
     * here.
     */
    private final Map<String, LiveSlot> liveSlots = new ConcurrentHashMap<>();

    PrefStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Long) {
            // Both types share putLong, so save(k, 7) is readable by getInt, by getLong and by an
            // Integer slot alike.
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Anything else, including Float, Double, lists and maps, becomes a JSON string for
            // the JSON getters.
            editor.putString(key, GSON.toJson(value));
        }
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after save sees the new value.
        editor.apply();
        publish(key, value);
    }

    public void saveAsync(String key, Object value) {
        // Everything in save, including publish, runs on the writer thread, so observers get the
        // value through postValue.
        WRITER.execute(() -> save(key, value));
    }

    public void remove(String key) {
        save(key, null);
    }

    public void clear() {
        prefs.edit().clear().apply();
        // Each key that has a slot receives null, whether or not it held a value.
        for (String key : liveSlots.keySet()) {
            publish(key, null);
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // The stored long is cast to int, which keeps its low 32 bits, so a stored 4294967297L
        // reads back as 1.
        return (int) prefs.getLong(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public <T> T getSerializable(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        // SharedPreferences throws ClassCastException if the key holds a boolean or long instead
        // of a string.
        return json == null ? null : GSON.fromJson(json, clazz);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        return json == null ? null : GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> getMap(String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : (Map<K, V>) GSON.fromJson(json, Map.class);
    }

    /**
     * Holds the stored int and follows every later save of the key.
     */
    @SuppressWarnings("unchecked")
    public LiveData<Integer> getIntLiveData(String key) {
        return (LiveData<Integer>) (LiveData<?>) liveSlot(key, Integer.class, false).data;
    }

    /**
     * Holds the stored object and follows every later save of the key. With distinct, a save
     * whose JSON equals the current value's is not passed on.
     */
    @SuppressWarnings("unchecked")
    public <T> LiveData<T> getSerializableLiveData(String key, Class<T> clazz, boolean distinct) {
        return (LiveData<T>) (LiveData<?>) liveSlot(key, clazz, distinct).data;
    }

    private LiveSlot liveSlot(String key, Class<?> clazz, boolean distinct) {
        // The first request for a key fixes its slot's class and distinct flag for all later
        // requests on that key.
        return liveSlots.computeIfAbsent(key, k -> {
            LiveSlot slot = new LiveSlot(clazz, distinct);
            // For an absent key the LiveData stays unset until the first save.
            if (prefs.contains(k)) {
                Object initial = clazz == Integer.class ? getInt(k) : getSerializable(k, clazz);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    slot.data.setValue(initial);
                } else {
                    slot.data.postValue(initial);
                }
            }
            return slot;
        });
    }

    private void publish(String key, Object value) {
        LiveSlot slot = liveSlots.get(key);
        if (slot == null) {
            return;
        }
        Object newValue = value;
        // An Integer slot narrows any Number, so a saved Long 5L reaches observers as 5.
        if (value != null && slot.type == Integer.class) {
            newValue = ((Number) value).intValue();
        } else if (value != null && !slot.type.isInstance(value)) {
            // Other mismatched types go through a JSON round trip, so, for example, a saved Map
            // becomes the slot's class.
            newValue = GSON.fromJson(GSON.toJson(value), slot.type);
        }
        // With distinct, values are compared as JSON text, so objects with equal content count as
        // repeats; a null saved into an unset slot gives "null" twice and is dropped.
        if (slot.distinct && Objects.equals(GSON.toJson(slot.data.getValue()), GSON.toJson(newValue))) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            slot.data.setValue(newValue);
        } else {
            slot.data.postValue(newValue);
        }
    }

    /**
     * Holds one key's LiveData, the class that publish converts to, and the repeat filter.
     */
    private static class LiveSlot {
        final MutableLiveData<Object> data = new MutableLiveData<>();
        final Class<?> type;
        final boolean distinct;

        LiveSlot(Class<?> type, boolean distinct) {
            this.type = type;
            this.distinct = distinct;
        }
    }
}
