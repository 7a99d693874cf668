package unnamed;

/**
 * The message tab's badge changed: avatar is the last sender's, empty once the tab was seen.
 */
public class RefreshEvent {
    public final String avatar;

    public RefreshEvent(String avatar) {
        this.avatar = avatar;
    }
}
