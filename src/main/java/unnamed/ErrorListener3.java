package unnamed;

/**
 * Receives a failed request's error.
 */
public interface ErrorListener3 extends ErrorCallback {
}
