package unnamed;

/**
 * An action a layout binds to a view event; the binding adapter calls execute.
 */
public class BindingCommand<T> {

    private final Action execute;

    public BindingCommand(Action execute) {
        this.execute = execute;
    }

    public void execute() {
        execute.call();
    }
}
