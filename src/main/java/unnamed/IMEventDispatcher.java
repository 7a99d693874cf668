package unnamed;

/**
 * Reports a click in the chat input by its type.
 */
public interface IMEventDispatcher {
    void dispatchIMClickEvent(String type);
}
