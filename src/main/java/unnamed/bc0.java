package unnamed;

/**
 * Argument failures of the encoding alphabets.
 */
public final class bc0 {
    /** Throws an IllegalArgumentException with the message. */
    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
