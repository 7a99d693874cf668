package unnamed;

/**
 * Posted on EventBus2 when the IM server pushes something that screens may show, such as a new
 * visitor.
 */
public class ImEvent {
    public final Object data;

    public ImEvent(Object data) {
        this.data = data;
    }
}
