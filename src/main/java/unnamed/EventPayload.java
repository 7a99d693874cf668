package unnamed;

/**
 * Properties of the gift panel events: where the panel opened, its type and the other user.
 */
public class EventPayload extends EventParams {

    public EventPayload(String from, int type, String toUid) {
        this(from, String.valueOf(type), toUid);
    }

    public EventPayload(String from, String type, String toUid) {
        set("from", from);
        set("type", type);
        set("to_uid", toUid);
    }
}
