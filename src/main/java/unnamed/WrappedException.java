/*
 * Passes an exception and an int unchanged to ExceptionWrapper's constructor.
 */
package unnamed;

public final class WrappedException extends ExceptionWrapper {
    public WrappedException(Exception exc, int i) {
        super(exc, i);
    }
}
