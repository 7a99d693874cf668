package unnamed;

/**
 * Receives the chat events ChatStateManager raises, each a key and its value.
 */
public interface EventHandler {
    void onEvent(String key, Object value);
}
