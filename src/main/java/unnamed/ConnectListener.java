package unnamed;

/**
 * Follows the connection to the IM server. Called on the main thread.
 */
public interface ConnectListener {
    void onConnectFailed(String reason);

    void onConnected();

    void onConnecting();
}
