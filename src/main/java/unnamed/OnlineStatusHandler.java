package unnamed;

/**
 * The online status listener under the name most screens register it by.
 */
public interface OnlineStatusHandler extends OnlineStatusListener {
}
