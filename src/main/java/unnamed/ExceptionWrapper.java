/*
 * Checked exception that carries another exception as its cause and drops the int argument.
 */
package unnamed;

/**
 * An exception that wraps another; the int (a kind of failure) is not kept.
 */
public class ExceptionWrapper extends Exception {
    public ExceptionWrapper(Exception cause, int kind) {
        super(cause);
    }
}
