/*
 * A single-method callback that receives a result object together with a CallbackResult state.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result, CallbackResult state);
}
