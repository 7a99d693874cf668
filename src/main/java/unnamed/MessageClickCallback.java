package unnamed;

/**
 * The chat screen's handler of taps on message rows.
 */
public interface MessageClickCallback extends ItemClickCallback {
}
