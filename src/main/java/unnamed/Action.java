package unnamed;

/**
 * A no-argument callback returning nothing, usable as a lambda target.
 */
public interface Action {

    /** Call an action. */
    void call();
}
