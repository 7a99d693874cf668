/*
 * Fluent builder for a map of event parameters under fixed keys such as action, from, to_uid and
 * room_id. The typed setters for those keys turn numbers into strings before storing, while the
 * generic setParam overloads store values as given, so one key may hold a String or a boxed number
 * depending on the setter used. build returns the live map itself, so later setter calls still
 * change a map already handed out.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamBuilder {

    public Map<String, Object> params;

    /**
     * Private so instances come only from newBuilder, which always assigns params.
     */
    private ParamBuilder() {
        // Private
    }

    public static ParamBuilder newBuilder() {
        final ParamBuilder builder = new ParamBuilder();
        builder.params = new HashMap<>();
        return builder;
    }

    public static ParamBuilder newBuilder(Map<String, Object> params) {
        final ParamBuilder builder = new ParamBuilder();
        // A supplied map is used as is, not copied, so setters write into the caller's map; null
        // gets a new HashMap.
        builder.params = params == null ? new HashMap<>() : params;
        return builder;
    }

    public Map<String, Object> build() {
        return params;
    }

    public int paramSize() {
        // Returns 0 instead of throwing if params was set to null through the public field.
        return params != null ? params.size() : 0;
    }

    public ParamBuilder setAction(int action) {
        // Example: setAction(3) stores the string "3" under action, not an Integer.
        return setAction(String.valueOf(action));
    }

    public ParamBuilder setDiamond(int diamond) {
        return setDiamond(String.valueOf(diamond));
    }

    public ParamBuilder setDuration(int duration) {
        return setDuration(String.valueOf(duration));
    }

    public ParamBuilder setFrom(int from) {
        return setFrom(String.valueOf(from));
    }

    public ParamBuilder setParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Stored boxed as an Integer, unlike the typed int setters, which store strings.
     */
    public ParamBuilder setParam(String key, int value) {
        params.put(key, value);
        return this;
    }

    public ParamBuilder setParam(String key, long value) {
        params.put(key, value);
        return this;
    }

    public ParamBuilder setParam(String key, List<Object> value) {
        params.put(key, value);
        return this;
    }

    public ParamBuilder setResult(int result) {
        return setResult(String.valueOf(result));
    }

    /**
     * A room id of 1024 is stored as "1024" under room_id.
     */
    public ParamBuilder setRoomId(long roomId) {
        return setRoomId(String.valueOf(roomId));
    }

    public ParamBuilder setSource(int source) {
        return setSource(String.valueOf(source));
    }

    public ParamBuilder setStatus(int status) {
        return setStatus(String.valueOf(status));
    }

    public ParamBuilder setToUid(long toUid) {
        return setToUid(String.valueOf(toUid));
    }

    public ParamBuilder setToUserType(int toUserType) {
        return setToUserType(String.valueOf(toUserType));
    }

    public ParamBuilder setType(int type) {
        return setType(String.valueOf(type));
    }

    /**
     * Private: diamond and duration can be set from outside only as int, through the public int
     * overloads.
     */
    private ParamBuilder setDiamond(String diamond) {
        params.put("diamond", diamond);
        return this;
    }

    private ParamBuilder setDuration(String duration) {
        params.put("duration", duration);
        return this;
    }

    public ParamBuilder setAction(String action) {
        params.put("action", action);
        return this;
    }

    public ParamBuilder setFrom(String from) {
        params.put("from", from);
        return this;
    }

    public ParamBuilder setResult(String result) {
        params.put("result", result);
        return this;
    }

    public ParamBuilder setRoomId(String roomId) {
        params.put("room_id", roomId);
        return this;
    }

    public ParamBuilder setSource(String source) {
        params.put("source", source);
        return this;
    }

    public ParamBuilder setStatus(String status) {
        params.put("status", status);
        return this;
    }

    public ParamBuilder setToUid(String toUid) {
        params.put("to_uid", toUid);
        return this;
    }

    public ParamBuilder setToUserType(String toUserType) {
        params.put("to_userType", toUserType);
        return this;
    }

    public ParamBuilder setType(String type) {
        params.put("type", type);
        return this;
    }
}
