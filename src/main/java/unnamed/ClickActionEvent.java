package unnamed;

/**
 * A tap on a home tab entry, sent over EventBus2: 1 and 2 dream lover, 3 and 7 messages, 4 chat,
 * 5 and 6 me.
 */
public class ClickActionEvent {
    public final int action;

    public ClickActionEvent(int action) {
        this.action = action;
    }
}
