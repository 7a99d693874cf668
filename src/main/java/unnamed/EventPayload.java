package unnamed;

/**
 * Properties of the gift panel events: where the panel opened, its type and the other user.
 */
public class EventPayload extends EventParams {

    public EventPayload(String from, int type, String toUid) {
        set("from", from);
        set("type", String.valueOf(type));
        set("to_uid", toUid);
    }
}
