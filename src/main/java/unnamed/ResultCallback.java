/*
 * Abstract callback that receives a CallbackResult; subclasses return a boolean from callback.
 */
package unnamed;

public abstract class ResultCallback {
    public abstract boolean callback(CallbackResult result);
}
