package unnamed;

/**
 * Closes the screens of a moment, for example after it was deleted.
 */
public class MomentFinishEvent {
    public final long momentId;

    public MomentFinishEvent(long momentId) {
        this.momentId = momentId;
    }
}
