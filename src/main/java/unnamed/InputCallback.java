package unnamed;

/**
 * Hears the chat input box. Each method does nothing unless the listener overrides it.
 */
public interface InputCallback {

    /** The send button with the box's text. */
    default void onSendText(String text) {
    }

    /** The text changed and is not empty. */
    default void onInputting(String text) {
    }

    default void onFocusChanged(boolean focused) {
    }

    /** A voice message was recorded to path, lasting duration. */
    default void onSpeakFinished(String path, int duration) {
    }

    /** Typing started (true) or ended (false). */
    default void onInputAction(boolean isStart) {
    }

    default void onClickEmoji() {
    }
}
