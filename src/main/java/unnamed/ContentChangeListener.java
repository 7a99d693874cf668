/*
 * Callback contract notified with the id of a message whose content changed.
 */
package unnamed;

public interface ContentChangeListener {
    void onContentChangedByOuterProcess(String msgId);
}
