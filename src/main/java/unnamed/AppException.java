/*
 * Checked exception that is either empty or wraps a cause.
 */
package unnamed;

public final class AppException extends Exception {
    public AppException() {
    }

    public AppException(Throwable th) {
        super(th);
    }
}
