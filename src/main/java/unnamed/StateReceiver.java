/*
 * Single-method callback that receives an int state value.
 */
package unnamed;

/**
 * Told of a new state.
 */
public interface StateReceiver {
    void onStateChanged(int state);
}
