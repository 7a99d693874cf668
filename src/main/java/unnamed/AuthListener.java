package unnamed;

/**
 * Result of signing in to the IM server.
 */
public interface AuthListener {
    void onAuthSuccess();

    void onAuthFailure(int errorCode, String errorMsg);
}
