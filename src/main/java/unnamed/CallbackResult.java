package unnamed;

/**
 * The state a ResultCallback's result comes with.
 */
public final class CallbackResult {
}
