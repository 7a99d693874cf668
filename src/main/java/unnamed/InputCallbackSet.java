package unnamed;

/**
 * One listener for the input box, its menu buttons and the blocked bar.
 */
public interface InputCallbackSet extends InputCallback, MenuCallback, BlockActionCallback {
}
