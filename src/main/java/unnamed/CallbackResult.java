package unnamed;

/**
 * What a ResultCallback is handed.
 */
public class CallbackResult {
}
