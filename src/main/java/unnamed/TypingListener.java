/*
 * Single callback with no arguments or result, called through onTyping.
 */
package unnamed;

public interface TypingListener {
    void onTyping();
}
