/*
 * Callback reporting that something was closed, with a boolean outcome flag.
 */
package unnamed;

public interface DismissListener {
    void onDismiss(boolean dismissed);
}
