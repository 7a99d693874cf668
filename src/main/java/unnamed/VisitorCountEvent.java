package unnamed;

/**
 * The number of new visitors, 0 once they were seen.
 */
public class VisitorCountEvent {
    public final int count;

    public VisitorCountEvent(int count) {
        this.count = count;
    }
}
