package unnamed;

/**
 * A greeting to userId was sent (success) or failed, for lists that show that user.
 */
public class ProfileRefreshEvent {
    private final long userId;
    private final boolean success;

    public ProfileRefreshEvent(long userId, boolean success) {
        this.userId = userId;
        this.success = success;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSuccess() {
        return success;
    }
}
